/*
 * Connects MyDataActivity's fields and click handlers to the views in its layout. Each lookup
 * fails if the id is missing or, for fields, if the view has another type. Three views get
 * debounced click listeners: the right-hand title text calls saveNickname, the avatar row calls
 * setHeadPhoto and the back button calls back. unbind clears the four view fields and detaches
 * those three listeners, and it may run only once.
 */
package com.example.administrator.moonlightland.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.moonlightland.R;

public class MyDataActivity_ViewBinding implements Unbinder {
  private MyDataActivity target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their listeners;
   * photo_head has no matching field in the activity.
   */
  private View view2131624265;

  private View view2131624146;

  private View view2131624264;

  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // An activity is bound against its window's decor view, so ids anywhere in its content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_top_right, "field 'text_top_right' and method 'saveNickname'");
    target.text_top_right = Utils.castView(view, R.id.text_top_right, "field 'text_top_right'", TextView.class);
    view2131624265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveNickname();
      }
    });
    target.mImageUserAvatar = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'mImageUserAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo_head, "method 'setHeadPhoto'");
    view2131624146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setHeadPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'back'");
    view2131624264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.userName = null;
    target.text_top_right = null;
    target.mImageUserAvatar = null;

    view2131624265.setOnClickListener(null);
    view2131624265 = null;
    view2131624146.setOnClickListener(null);
    view2131624146 = null;
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
  }
}
