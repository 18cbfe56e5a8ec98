/*
 * Binds the item_my_game layout, a LinearLayout root holding a DownloadBtn, two image views, three
 * text views and a nested LinearLayout, to typed fields. Callers obtain it through inflate, which
 * passes the new root to bind, or by calling bind on an existing root. bind resolves seven
 * children in order, starting with game_download, and throws naming the first that is absent.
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
import com.ralnorix.gameplay.app.widget.DownloadBtn;

public final class ItemMyGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own DownloadBtn widget, so the view under game_download must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final DownloadBtn gameDownload;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameStarText;

  @NonNull
  public final ImageView ivGameCollect;

  @NonNull
  public final LinearLayout llGameBtn;

  @NonNull
  public final TextView tvReviewCount;

  private ItemMyGameBinding(@NonNull LinearLayout rootView, @NonNull DownloadBtn gameDownload,
      @NonNull ImageView gameLogo, @NonNull TextView gameName, @NonNull TextView gameStarText,
      @NonNull ImageView ivGameCollect, @NonNull LinearLayout llGameBtn,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.gameDownload = gameDownload;
    this.gameLogo = gameLogo;
    this.gameName = gameName;
    this.gameStarText = gameStarText;
    this.ivGameCollect = ivGameCollect;
    this.llGameBtn = llGameBtn;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // for that parent; attaching, when asked, is done right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so the throw below always reports the view that ended
    // the search; for instance, if iv_game_collect is absent, game_download through game_star_text
    // were found and the message names iv_game_collect.
    missingId: {
      id = R.id.game_download;
      DownloadBtn gameDownload = ViewBindings.findChildViewById(rootView, id);
      if (gameDownload == null) {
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

      id = R.id.game_star_text;
      TextView gameStarText = ViewBindings.findChildViewById(rootView, id);
      if (gameStarText == null) {
        break missingId;
      }

      id = R.id.iv_game_collect;
      ImageView ivGameCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCollect == null) {
        break missingId;
      }

      id = R.id.ll_game_btn;
      LinearLayout llGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (llGameBtn == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast unchecked, so it must be a LinearLayout.
      return new ItemMyGameBinding((LinearLayout) rootView, gameDownload, gameLogo, gameName,
          gameStarText, ivGameCollect, llGameBtn, tvReviewCount);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
