/*
 * Binds the layout_custom_reply_bottom layout, a LinearLayout with one text view, dialogEdit.
 * inflate builds the tree and passes it to bind, which looks up that single child and either
 * returns the holder or throws naming its id.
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

public final class LayoutCustomReplyBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogEdit;

  private LayoutCustomReplyBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogEdit) {
    this.rootView = rootView;
    this.dialogEdit = dialogEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomReplyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomReplyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachToParent decides attachment, and a true
    // value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_custom_reply_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomReplyBottomBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // With one required child, the only way out of this block other than the return is a missing
    // dialog_edit, so the exception always names that id.
    missingId: {
      id = R.id.dialog_edit;
      TextView dialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit == null) {
        break missingId;
      }

      return new LayoutCustomReplyBottomBinding((LinearLayout) rootView, dialogEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
