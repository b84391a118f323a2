/*
 * Connects KaMiActivity's fields and click handlers to the views of its layout, and later
 * disconnects them. The constructor looks up three views into the activity's fields, then finds
 * six clickable views and gives each a listener that calls the matching method on the activity.
 * Each clickable view is kept in a field so unbind can remove its listener. unbind must follow
 * construction and can run only once, because a second call throws.
 */
package com.example.administrator.moonlightland;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KaMiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null marks the bindings as already released.
   */
  private KaMiActivity target;

  /**
   * Holds the view wired to kami so unbind can detach its listener. The five fields after it do
   * the same for yueka, jika, nianka, zhongshen and back, in that order.
   */
  private View view2131624126;

  private View view2131624127;

  private View view2131624128;

  private View view2131624129;

  private View view2131624130;

  private View view2131624264;

  @UiThread
  public KaMiActivity_ViewBinding(KaMiActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaMiActivity_ViewBinding(final KaMiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the ID is missing or the view has
    // the wrong type. A layout change therefore fails here at bind time rather than later on first
    // use.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
    target.textViewWeixin = Utils.findRequiredViewAsType(source, R.id.textViewWeixin, "field 'textViewWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kami, "method 'kami'");
    view2131624126 = view;
    // The debouncing listener drops clicks that arrive before its reset has run on the main
    // thread, so a fast double tap calls kami once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kami();
      }
    });
    view = Utils.findRequiredView(source, R.id.yueka, "method 'yueka'");
    view2131624127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yueka();
      }
    });
    view = Utils.findRequiredView(source, R.id.jika, "method 'jika'");
    view2131624128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jika();
      }
    });
    view = Utils.findRequiredView(source, R.id.nianka, "method 'nianka'");
    view2131624129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nianka();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhongshenka, "method 'zhongshen'");
    view2131624130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhongshen();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'back'");
    view2131624264 = view;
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
    KaMiActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners drops the references between the views and
    // the activity, so neither keeps the other alive after release.
    target.etNumber = null;
    target.topTitle = null;
    target.textViewWeixin = null;

    view2131624126.setOnClickListener(null);
    view2131624126 = null;
    view2131624127.setOnClickListener(null);
    view2131624127 = null;
    view2131624128.setOnClickListener(null);
    view2131624128 = null;
    view2131624129.setOnClickListener(null);
    view2131624129 = null;
    view2131624130.setOnClickListener(null);
    view2131624130 = null;
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
  }
}
