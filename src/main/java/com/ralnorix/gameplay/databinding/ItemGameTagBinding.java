/*
 * Holds the item_game_tag layout's LinearLayout root and its one TextView as typed fields. Callers
 * obtain an instance through inflate, which hands the new root to bind, or by calling bind on an
 * existing root; bind throws when the text view cannot be found.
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

public final class ItemGameTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameTagText;

  private ItemGameTagBinding(@NonNull LinearLayout rootView, @NonNull TextView gameTagText) {
    this.rootView = rootView;
    this.gameTagText = gameTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; the one-argument inflate passes null, so its root gets no params from a parent.
    View root = inflater.inflate(R.layout.item_game_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block through the break skips the constructor and reaches the throw with id set
    // to game_tag_text.
    missingId: {
      id = R.id.game_tag_text;
      TextView gameTagText = ViewBindings.findChildViewById(rootView, id);
      if (gameTagText == null) {
        break missingId;
      }

      return new ItemGameTagBinding((LinearLayout) rootView, gameTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
