/*
 * Gives typed access to the game name, logo, score and comment-count views of
 * layout_simple_game_info2, whose root must be a RelativeLayout. The inflate overloads inflate
 * without attaching, optionally add the root to the parent, then call bind. bind finds five
 * required children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it returns a holder with final fields.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

public final class LayoutSimpleGameInfo2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gameCommentPeople;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final LinearLayout scoreLayout;

  private LayoutSimpleGameInfo2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView gameCommentPeople, @NonNull ImageView gameLogo,
      @NonNull TextView gameName, @NonNull TextView gameScore,
      @NonNull LinearLayout scoreLayout) {
    this.rootView = rootView;
    this.gameCommentPeople = gameCommentPeople;
    this.gameLogo = gameLogo;
    this.gameName = gameName;
    this.gameScore = gameScore;
    this.scoreLayout = scoreLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleGameInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleGameInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the layout's root, not the parent, because the view is added only after
    // inflation; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_game_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleGameInfo2Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block with id still set, so the throw below can name
    // the missing view.
    missingId: {
      // The order of lookups decides which id is reported when several are missing.
      id = R.id.game_comment_people;
      TextView gameCommentPeople = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentPeople == null) {
        break missingId;
      }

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

      id = R.id.game_score;
      TextView gameScore = ViewBindings.findChildViewById(rootView, id);
      if (gameScore == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      // The cast happens only after all five children are found, so a non-RelativeLayout root
      // fails here with ClassCastException.
      return new LayoutSimpleGameInfo2Binding((RelativeLayout) rootView, gameCommentPeople, gameLogo,
          gameName, gameScore, scoreLayout);
    }
    // For example, if game_name is absent, game_comment_people and game_logo are found first, and
    // the message names game_name's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
