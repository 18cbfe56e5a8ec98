/*
 * Binds the login screen layout to typed fields, so callers reach each view without doing their
 * own lookups. A caller either inflates R.layout.activity_login through one of the inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up fifteen child views by id in a fixed order and fails on the first one that is absent.
 * Only after all fifteen are found does it call the private constructor, so a returned binding has
 * every field filled. An instance holds nothing beyond these final view references and the
 * RelativeLayout that getRoot returns.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.ralnorix.gameplay.app.widget.codeedit.VerificationCodeEditText;
import com.hjq.bar.TitleBar;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so a layout whose top element is not a RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementText;

  /**
   * Typed as the app's own VerificationCodeEditText, so the element with id code_input must be
   * that class or a subclass; otherwise the generic lookup in bind fails with ClassCastException
   * on assignment.
   */
  @NonNull
  public final VerificationCodeEditText codeInput;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final TextView getCodeBtnRe;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView loginWelcomeText;

  @NonNull
  public final TextView phoneCodeLoginText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView phoneInputCancel;

  @NonNull
  public final RelativeLayout phoneInputLayout;

  @NonNull
  public final ImageView qqBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView wxBtn;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agreementCheck,
      @NonNull LinearLayout agreementLayout, @NonNull TextView agreementText,
      @NonNull VerificationCodeEditText codeInput, @NonNull TextView getCodeBtn,
      @NonNull TextView getCodeBtnRe, @NonNull TextView loginBtn, @NonNull TextView loginWelcomeText,
      @NonNull TextView phoneCodeLoginText, @NonNull EditText phoneInput,
      @NonNull ImageView phoneInputCancel, @NonNull RelativeLayout phoneInputLayout,
      @NonNull ImageView qqBtn, @NonNull TitleBar titleBar, @NonNull ImageView wxBtn) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.agreementLayout = agreementLayout;
    this.agreementText = agreementText;
    this.codeInput = codeInput;
    this.getCodeBtn = getCodeBtn;
    this.getCodeBtnRe = getCodeBtnRe;
    this.loginBtn = loginBtn;
    this.loginWelcomeText = loginWelcomeText;
    this.phoneCodeLoginText = phoneCodeLoginText;
    this.phoneInput = phoneInput;
    this.phoneInputCancel = phoneInputCancel;
    this.phoneInputLayout = phoneInputLayout;
    this.qqBtn = qqBtn;
    this.titleBar = titleBar;
    this.wxBtn = wxBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is held back here. It is done just below, and only when requested; with the
    // one-argument overload's null parent, the root is returned with no parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Falling off the end
    // of the block cannot happen, because its last statement returns.
    missingId: {
      // id is set before every lookup, so after a break it names the view that was missing.
      // Lookups run in this order, so only the first absent view is reported even when several are
      // missing.
      id = R.id.agreement_check;
      CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.code_input;
      VerificationCodeEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.get_code_btn;
      TextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.get_code_btn_re;
      TextView getCodeBtnRe = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtnRe == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_welcome_text;
      TextView loginWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (loginWelcomeText == null) {
        break missingId;
      }

      id = R.id.phone_code_login_text;
      TextView phoneCodeLoginText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeLoginText == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_input_cancel;
      ImageView phoneInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputCancel == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      RelativeLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.qq_btn;
      ImageView qqBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wx_btn;
      ImageView wxBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxBtn == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, agreementCheck, agreementLayout,
          agreementText, codeInput, getCodeBtn, getCodeBtnRe, loginBtn, loginWelcomeText,
          phoneCodeLoginText, phoneInput, phoneInputCancel, phoneInputLayout, qqBtn, titleBar,
          wxBtn);
    }
    // For example, if agreement_check is found but agreement_layout is not, id still holds
    // R.id.agreement_layout, and the message ends with its full resource name in the
    // package:id/agreement_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
