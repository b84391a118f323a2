/*
 * Binds ModifySecretActivity to its layout. The title, the account field and both password fields
 * are looked up under the source view and assigned. The back and submit views get click handlers
 * that call back() and submit(). unbind reverses every assignment and handler and may run once per
 * binding.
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

public class ModifySecretActivity_ViewBinding implements Unbinder {
  private ModifySecretActivity target;

  private View view2131624264;

  private View view2131624171;

  @UiThread
  public ModifySecretActivity_ViewBinding(ModifySecretActivity target) {
    // Searching from the decor view covers the whole window, including the top bar's title and
    // back arrow.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySecretActivity_ViewBinding(final ModifySecretActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or its view has another type, naming the field in
    // the message, so a mismatched layout fails at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'account'", EditText.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'back'");
    view2131624264 = view;
    // Debouncing makes a rapid double tap run back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view2131624171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySecretActivity target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.account = null;
    target.oldPassword = null;
    target.newPassword = null;

    // Removing the listeners drops their references to the activity along with the view fields.
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624171.setOnClickListener(null);
    view2131624171 = null;
  }
}
