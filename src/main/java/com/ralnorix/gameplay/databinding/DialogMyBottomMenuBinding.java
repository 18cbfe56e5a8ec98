/*
 * Binds the dialog_my_bottom_menu layout, a LinearLayout root holding a cancel TextView and a
 * RecyclerView, so callers reach both views without lookups. inflate creates the view tree and
 * hands it to bind. bind resolves each child in a fixed order and either returns a complete
 * binding or throws.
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

public final class DialogMyBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView menuRecycler;

  private DialogMyBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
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
  public static DialogMyBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root from the parent's layout
    // params; the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_my_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in declaration order, so if both are missing the exception names
    // cancel_btn, the first one checked.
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogMyBottomMenuBinding((LinearLayout) rootView, cancelBtn, menuRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
