/*
 * Binds the dialog_choose_sex layout, giving typed access to four TextViews under a LinearLayout
 * root. inflate builds the tree and delegates to bind, which looks up tv_box, tv_cancel, tv_girl
 * and tv_secret in that order. It returns a binding only when all four are found. A missing view
 * ends the lookup immediately and becomes a NullPointerException naming its resource.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

public final class DialogChooseSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvSecret;

  private DialogChooseSexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBox,
      @NonNull TextView tvCancel, @NonNull TextView tvGirl, @NonNull TextView tvSecret) {
    this.rootView = rootView;
    this.tvBox = tvBox;
    this.tvCancel = tvCancel;
    this.tvGirl = tvGirl;
    this.tvSecret = tvSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSexBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break occurs it names exactly the view that
    // failed. For example, if tv_girl is absent, tv_box and tv_cancel were already found, id is
    // R.id.tv_girl, and tv_secret is never searched.
    missingId: {
      id = R.id.tv_box;
      TextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      return new DialogChooseSexBinding((LinearLayout) rootView, tvBox, tvCancel, tvGirl, tvSecret);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
