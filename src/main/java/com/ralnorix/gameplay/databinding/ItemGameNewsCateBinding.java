/*
 * Binds the item_game_news_cate layout, a LinearLayout whose only required child is the
 * game_tag_text view, giving callers typed access to it through a binding.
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

public final class ItemGameNewsCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameTagText;

  private ItemGameNewsCateBinding(@NonNull LinearLayout rootView, @NonNull TextView gameTagText) {
    this.rootView = rootView;
    this.gameTagText = gameTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameNewsCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameNewsCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached by the addView below, and only
    // when requested.
    View root = inflater.inflate(R.layout.item_game_news_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameNewsCateBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: the check throws at once, naming game_tag_text
    // by its resource name when it is absent.
    int id = R.id.game_tag_text;
    TextView gameTagText = ViewBindings.findChildViewById(rootView, id);
    if (gameTagText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout; any other root type ends in a
    // ClassCastException.
    return new ItemGameNewsCateBinding((LinearLayout) rootView, gameTagText);
  }
}
