/*
 * Wires RegisterActivity's fields and click handlers to the views of its layout, and undoes that
 * wiring in unbind. The constructor looks up every view by id and stores it into the matching
 * activity field. It also attaches click listeners that call back, sengCode and register. The
 * three clicked views are kept in this object's own fields so unbind can detach their listeners
 * after clearing the activity's references.
 */
package com.example.administrator.moonlightland.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.moonlightland.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131624264;

  private View view2131624152;

  private View view2131624156;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type, naming the
    // quoted field in the message.
    target.userName = Utils.findRequiredViewAsType(source, R.id.edit_input_mobile, "field 'userName'", EditText.class);
    target.edit_input_yanzhengma = Utils.findRequiredViewAsType(source, R.id.edit_input_yanzhengma, "field 'edit_input_yanzhengma'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'password'", EditText.class);
    target.repassword = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'repassword'", EditText.class);
    target.pushCode = Utils.findRequiredViewAsType(source, R.id.push_code, "field 'pushCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "field 'topback' and method 'back'");
    target.topback = Utils.castView(view, R.id.image_top_back, "field 'topback'", ImageView.class);
    view2131624264 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a burst of taps reaches back only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_yanzhengma, "field 'bt_yanzhengma' and method 'sengCode'");
    target.bt_yanzhengma = Utils.castView(view, R.id.bt_yanzhengma, "field 'bt_yanzhengma'", TextView.class);
    view2131624152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sengCode();
      }
    });
    // btn_register has no matching field, so its view is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
    view2131624156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.edit_input_yanzhengma = null;
    target.password = null;
    target.repassword = null;
    target.pushCode = null;
    target.topback = null;
    target.text_top_title = null;
    target.bt_yanzhengma = null;

    // Removing the listeners stops these views from holding callbacks into the activity.
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624152.setOnClickListener(null);
    view2131624152 = null;
    view2131624156.setOnClickListener(null);
    view2131624156 = null;
  }
}
