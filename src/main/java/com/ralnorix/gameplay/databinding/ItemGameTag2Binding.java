/*
 * Wraps the views of the item_game_tag2 layout, a LinearLayout root holding one TextView, as typed
 * fields so callers skip repeated id lookups. Both inflate overloads end in bind, and bind can
 * also be called on a root inflated elsewhere; it finds the text view by id and throws if it is
 * absent, so a returned binding has both fields set.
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

public final class ItemGameTag2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameTagText;

  private ItemGameTag2Binding(@NonNull LinearLayout rootView, @NonNull TextView gameTagText) {
    this.rootView = rootView;
    this.gameTagText = gameTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it;
    // attaching is done on the next lines instead, and asking to attach with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_game_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTag2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.game_tag_text;
      TextView gameTagText = ViewBindings.findChildViewById(rootView, id);
      if (gameTagText == null) {
        break missingId;
      }

      return new ItemGameTag2Binding((LinearLayout) rootView, gameTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
