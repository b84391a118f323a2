/*
 * Connects an AnimationActivity to its layout: the constructor looks up the required image view
 * and five click targets under the source view, keeps each target in its own field and routes its
 * click to one activity method, and unbind releases all of it. The lookups need the content view
 * to be set already, since a required id that is absent makes the lookup throw. One binding can be
 * unbound only once.
 */
package com.example.administrator.moonlightland.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.moonlightland.R;

public class AnimationActivity_ViewBinding implements Unbinder {
  private AnimationActivity target;

  private View view2131624116;

  private View view2131624117;

  private View view2131624118;

  private View view2131624119;

  private View view2131624120;

  @UiThread
  public AnimationActivity_ViewBinding(AnimationActivity target) {
    // With only the activity given, the window's decor view is the search root, so any id in the
    // whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationActivity_ViewBinding(final AnimationActivity target, View source) {
    this.target = target;

    View view;
    target.imageShow = Utils.findRequiredViewAsType(source, R.id.imageShow, "field 'imageShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.randomAnimation, "method 'showAnimationDrawable'");
    view2131624116 = view;
    // The debouncing listener ignores a click that arrives while another such click is still being
    // dispatched in the same main-thread pass, so a quick double tap runs showAnimationDrawable
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnimationDrawable();
      }
    });
    view = Utils.findRequiredView(source, R.id.alpha, "method 'alpha'");
    view2131624117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alpha();
      }
    });
    view = Utils.findRequiredView(source, R.id.scale, "method 'scale'");
    view2131624118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scale();
      }
    });
    // The view with id translate calls transparent(), not a method named after the id.
    view = Utils.findRequiredView(source, R.id.translate, "method 'transparent'");
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transparent();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate, "method 'rotate'");
    view2131624120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationActivity target = this.target;
    // Clearing target first means a second unbind throws here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field and every listener drops the references between the views and the activity
    // in both directions.
    target.imageShow = null;

    view2131624116.setOnClickListener(null);
    view2131624116 = null;
    view2131624117.setOnClickListener(null);
    view2131624117 = null;
    view2131624118.setOnClickListener(null);
    view2131624118 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
    view2131624120.setOnClickListener(null);
    view2131624120 = null;
  }
}
