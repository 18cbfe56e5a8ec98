/*
 * Gives typed access to the item_game_tag3 layout: its LinearLayout root and the TextView inside
 * it. The one-argument inflate delegates to the three-argument one, whose new root goes to bind;
 * bind resolves the child by id and either returns a fully populated binding or throws.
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

public final class ItemGameTag3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameTagText;

  private ItemGameTag3Binding(@NonNull LinearLayout rootView, @NonNull TextView gameTagText) {
    this.rootView = rootView;
    this.gameTagText = gameTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTag3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTag3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_tag3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTag3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw below with id still holding the
    // identifier that was not found, so the exception message names game_tag_text's resource.
    missingId: {
      id = R.id.game_tag_text;
      TextView gameTagText = ViewBindings.findChildViewById(rootView, id);
      if (gameTagText == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ItemGameTag3Binding((LinearLayout) rootView, gameTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
