/*
 * Maps the item_my_downgame layout, a LinearLayout root with a logo image, three text views and a
 * nested LinearLayout, onto typed fields. The inflate overloads feed bind, which checks the five
 * children in declaration order and throws with the resource name of the first missing one, so a
 * constructed binding never holds a null field.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

public final class ItemMyDowngameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameStarText;

  @NonNull
  public final LinearLayout llGameBtn;

  @NonNull
  public final TextView tvReviewCount;

  private ItemMyDowngameBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameLogo,
      @NonNull TextView gameName, @NonNull TextView gameStarText, @NonNull LinearLayout llGameBtn,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.gameLogo = gameLogo;
    this.gameName = gameName;
    this.gameStarText = gameStarText;
    this.llGameBtn = llGameBtn;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDowngameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDowngameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching separately keeps the parent's layout params on the
    // root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_downgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDowngameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any of the five checks skips the constructor and lands on the throw with id set
    // to the failed lookup; for example, a missing tv_review_count is reported only after the
    // first four have been found.
    missingId: {
      id = R.id.game_logo;
      ImageView gameLogo = ViewBindings.findChildViewById(rootView, id);
      if (gameLogo == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_star_text;
      TextView gameStarText = ViewBindings.findChildViewById(rootView, id);
      if (gameStarText == null) {
        break missingId;
      }

      id = R.id.ll_game_btn;
      // The found view is cast to LinearLayout on assignment, so a view with this id of another
      // type gives a ClassCastException rather than the missing-view exception.
      LinearLayout llGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (llGameBtn == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      return new ItemMyDowngameBinding((LinearLayout) rootView, gameLogo, gameName, gameStarText,
          llGameBtn, tvReviewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
