/*
 * Binds the item_simple_game1 layout, a RelativeLayout row for a game entry holding a logo, a
 * name, a level, a star rating bar with its text, a tag list and a DownloadBtn. The static inflate
 * methods build the tree and pass it to bind. bind resolves all seven children by id and hands
 * them to the private constructor, so a holder exists only when every child was found. Callers
 * then fill the public fields directly, and the binding keeps no other state.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.ralnorix.gameplay.app.widget.DownloadBtn;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemSimpleGame1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DownloadBtn gameDownload;

  @NonNull
  public final TextView gameLevel;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ScaleRatingBar gameStar;

  @NonNull
  public final TextView gameStarText;

  @NonNull
  public final RecyclerView gameTag;

  private ItemSimpleGame1Binding(@NonNull RelativeLayout rootView,
      @NonNull DownloadBtn gameDownload, @NonNull TextView gameLevel, @NonNull ImageView gameLogo,
      @NonNull TextView gameName, @NonNull ScaleRatingBar gameStar,
      @NonNull TextView gameStarText, @NonNull RecyclerView gameTag) {
    this.rootView = rootView;
    this.gameDownload = gameDownload;
    this.gameLevel = gameLevel;
    this.gameLogo = gameLogo;
    this.gameName = gameName;
    this.gameStar = gameStar;
    this.gameStarText = gameStarText;
    this.gameTag = gameTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleGame1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleGame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_simple_game1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleGame1Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups follow field order and the first null breaks out with id still set: if game_logo is
    // absent, game_name and the later ids are never searched and the message names game_logo.
    missingId: {
      id = R.id.game_download;
      DownloadBtn gameDownload = ViewBindings.findChildViewById(rootView, id);
      if (gameDownload == null) {
        break missingId;
      }

      id = R.id.game_level;
      TextView gameLevel = ViewBindings.findChildViewById(rootView, id);
      if (gameLevel == null) {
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

      id = R.id.game_star;
      // The generic lookup's result is cast to ScaleRatingBar on assignment, so a view of another
      // class under game_star throws ClassCastException rather than being treated as missing.
      ScaleRatingBar gameStar = ViewBindings.findChildViewById(rootView, id);
      if (gameStar == null) {
        break missingId;
      }

      id = R.id.game_star_text;
      TextView gameStarText = ViewBindings.findChildViewById(rootView, id);
      if (gameStarText == null) {
        break missingId;
      }

      id = R.id.game_tag;
      RecyclerView gameTag = ViewBindings.findChildViewById(rootView, id);
      if (gameTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemSimpleGame1Binding((RelativeLayout) rootView, gameDownload, gameLevel,
          gameLogo, gameName, gameStar, gameStarText, gameTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
