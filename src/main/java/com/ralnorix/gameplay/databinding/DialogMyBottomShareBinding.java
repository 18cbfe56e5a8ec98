/*
 * Binds the dialog_my_bottom_share layout to typed fields: its LinearLayout root, a cancel
 * TextView and a RecyclerView. It has the same field names, types and ids as the bottom-menu
 * binding but inflates its own layout resource. inflate produces the tree and bind checks it,
 * throwing if either child is absent.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

public final class DialogMyBottomShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView menuRecycler;

  private DialogMyBottomShareBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull RecyclerView menuRecycler) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.menuRecycler = menuRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached with the parent's layout params; the branch below adds it to
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_my_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyBottomShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null stores its id and breaks to the error path, skipping the
    // constructor, so a partial binding is never returned.
    missingId: {
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancel_btn);
      if (cancelBtn == null) {
        id = R.id.cancel_btn;
        break missingId;
      }

      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, R.id.menu_recycler);
      if (menuRecycler == null) {
        id = R.id.menu_recycler;
        break missingId;
      }

      return new DialogMyBottomShareBinding((LinearLayout) rootView, cancelBtn, menuRecycler);
    }
    // For example, a layout lacking menu_recycler but holding cancel_btn gets past the first check
    // and fails here with menu_recycler's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
