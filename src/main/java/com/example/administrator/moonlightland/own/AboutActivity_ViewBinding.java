/*
 * Wires AboutActivity's fields to views found by id under the given root, by default the window's
 * decor view, and attaches one click listener to the back view. Each lookup throws if the view is
 * missing or of the wrong type, and the message names the field or methods. unbind clears the
 * fields and the listener and may run only once; a second call throws IllegalStateException.
 */
package com.example.administrator.moonlightland.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.moonlightland.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept so that unbind can detach the listener from the back view.
   */
  private View view2131624264;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.info, "field 'versionName'", TextView.class);
    target.bodyEditText = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'bodyEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'backto' and method 'back'");
    view2131624264 = view;
    // The listener is debounced, so repeated taps are dropped until the current one is handled.
    // One tap runs both handlers bound to this id, in order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backto();
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.versionName = null;
    target.bodyEditText = null;

    view2131624264.setOnClickListener(null);
    view2131624264 = null;
  }
}
