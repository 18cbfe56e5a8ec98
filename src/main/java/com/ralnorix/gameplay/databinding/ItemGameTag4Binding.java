/*
 * Exposes the two children of the item_game_tag4 layout, an ImageFilterView and a TextView, under
 * a RelativeLayout root. Both inflate overloads end in bind, which looks each child up by id and
 * returns a binding only when both are present.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

public final class ItemGameTag4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView labelCheck;

  @NonNull
  public final TextView labelText;

  private ItemGameTag4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView labelCheck, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelCheck = labelCheck;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTag4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTag4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_tag4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTag4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is reassigned before each, so the throw reports the
    // first missing one: with label_check present but label_text absent, id holds R.id.label_text
    // when the block is left.
    missingId: {
      id = R.id.label_check;
      ImageFilterView labelCheck = ViewBindings.findChildViewById(rootView, id);
      if (labelCheck == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The unchecked cast requires the bound root to be a RelativeLayout; any other root type
      // raises a ClassCastException.
      return new ItemGameTag4Binding((RelativeLayout) rootView, labelCheck, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
