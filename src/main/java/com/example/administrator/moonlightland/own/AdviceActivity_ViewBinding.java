/*
 * Binds AdviceActivity's two text fields and two click targets by id under the root view, by
 * default the decor view. The back view gets one debounced listener that calls backto and then
 * back, and the confirm view calls commitAdvice. A missing or mistyped view makes the lookup
 * throw, naming the field or method. unbind nulls both fields, detaches both listeners, and throws
 * IllegalStateException if the target was already cleared.
 */
package com.example.administrator.moonlightland.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.moonlightland.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  /**
   * These two fields hold the back and confirm views so that unbind can remove their listeners.
   */
  private View view2131624264;

  private View view2131624113;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    target.advice = Utils.findRequiredViewAsType(source, R.id.advice, "field 'advice'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'backto' and method 'back'");
    view2131624264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backto();
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.certain, "method 'commitAdvice'");
    view2131624113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitAdvice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.advice = null;
    target.topTitle = null;

    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624113.setOnClickListener(null);
    view2131624113 = null;
  }
}
