/*
 * Binds the item_game_star layout, a LinearLayout that pairs a ProgressBar with a ScaleRatingBar.
 * inflate creates the tree and calls bind. bind finds both children and builds the binding, or
 * throws a NullPointerException naming the first missing id.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemGameStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemGameProgress;

  /**
   * Third-party rating widget. The XML must declare this class under item_game_star for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ScaleRatingBar itemGameStar;

  private ItemGameStarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemGameProgress, @NonNull ScaleRatingBar itemGameStar) {
    this.rootView = rootView;
    this.itemGameProgress = itemGameProgress;
    this.itemGameStar = itemGameStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.item_game_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameStarBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_game_progress;
      ProgressBar itemGameProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemGameProgress == null) {
        break missingId;
      }

      id = R.id.item_game_star;
      ScaleRatingBar itemGameStar = ViewBindings.findChildViewById(rootView, id);
      if (itemGameStar == null) {
        break missingId;
      }

      return new ItemGameStarBinding((LinearLayout) rootView, itemGameProgress, itemGameStar);
    }
    // id still holds the failed lookup. The progress bar is checked first, so with both views
    // missing the message names item_game_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
