/*
 * Binds the dialog_custom_reply layout, giving its EditText and TextView as fields under a
 * LinearLayout root. inflate builds the tree and passes the root to bind, which looks up
 * dialog_edit and then sure_button. It returns the binding only if both are present; otherwise it
 * throws with the missing id's name.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

public final class DialogCustomReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogEdit;

  @NonNull
  public final TextView sureButton;

  private DialogCustomReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText dialogEdit,
      @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.dialogEdit = dialogEdit;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; when attachToParent is set,
    // the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_custom_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomReplyBinding bind(@NonNull View rootView) {
    int id;
    // If dialog_edit is missing, the break leaves id at R.id.dialog_edit and sure_button is not
    // looked up.
    missingId: {
      id = R.id.dialog_edit;
      EditText dialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit == null) {
        break missingId;
      }

      id = R.id.sure_button;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new DialogCustomReplyBinding((LinearLayout) rootView, dialogEdit, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
