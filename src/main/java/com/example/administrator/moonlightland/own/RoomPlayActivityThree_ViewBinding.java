/*
 * Binds RoomPlayActivityThree to its layout. The title and video views are assigned from the
 * source view, and the back arrow gets a handler that calls back(). unbind releases both fields
 * and the handler, and may run only once.
 */
package com.example.administrator.moonlightland.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.moonlightland.R;

public class RoomPlayActivityThree_ViewBinding implements Unbinder {
  private RoomPlayActivityThree target;

  private View view2131624264;

  @UiThread
  public RoomPlayActivityThree_ViewBinding(RoomPlayActivityThree target) {
    // The decor view is the root of the whole window, so the top bar's ids are found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomPlayActivityThree_ViewBinding(final RoomPlayActivityThree target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
    // Throws at bind time if video_view is missing or is not a VideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'back'");
    view2131624264 = view;
    // Debouncing makes a rapid double tap on the arrow call back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomPlayActivityThree target = this.target;
    // Clearing target before the views makes a repeated unbind fail loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.videoView = null;

    view2131624264.setOnClickListener(null);
    view2131624264 = null;
  }
}
