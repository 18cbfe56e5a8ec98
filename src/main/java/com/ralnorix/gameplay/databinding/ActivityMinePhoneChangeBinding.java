/*
 * Looks up the six required views of the phone-change screen once and holds them as final fields,
 * so callers reach views through this object and not through repeated lookups. Callers start at
 * inflate, which builds the layout and hands its root to bind; bind can also be called on a root
 * that is already inflated. bind searches each id in turn and fails fast with a
 * NullPointerException naming the first id it cannot find, so a layout edit that drops or renames
 * a view breaks here and not later.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.hjq.bar.TitleBar;

/**
 * Binds activity_mine_phone_change: the new phone number, its code and the confirm button.
 */
public final class ActivityMinePhoneChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView phoneInputCancel;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMinePhoneChangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText codeInput, @NonNull TextView getCodeBtn, @NonNull EditText phoneInput,
      @NonNull ImageView phoneInputCancel, @NonNull TextView sureButton,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.getCodeBtn = getCodeBtn;
    this.phoneInput = phoneInput;
    this.phoneInputCancel = phoneInputCancel;
    this.sureButton = sureButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The layout params still come from
    // parent, the view is added explicitly below, and the root passed to bind is the inflated view
    // itself, not the parent.
    View root = inflater.inflate(R.layout.activity_mine_phone_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePhoneChangeBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.get_code_btn;
      TextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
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

      id = R.id.sure_button;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityMinePhoneChangeBinding((LinearLayout) rootView, codeInput, getCodeBtn,
          phoneInput, phoneInputCancel, sureButton, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
