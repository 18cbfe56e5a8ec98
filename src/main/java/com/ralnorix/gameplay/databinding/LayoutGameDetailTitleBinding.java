/*
 * Gives typed access to the title bar from the layout_game_detail_title layout, whose root must be
 * a Toolbar. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, then call bind. bind finds eight children by id in a fixed order, takes the root itself
 * as the title bar, and then finds the title text. The first missing id aborts with a
 * NullPointerException that names it; otherwise one holder of final fields is returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

public final class LayoutGameDetailTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final ImageView backBtnBlack;

  @NonNull
  public final ImageView backBtnWhite;

  @NonNull
  public final ImageView collectionLayout;

  @NonNull
  public final ImageView gameLoveBtn;

  @NonNull
  public final ImageView gameLoveBtnBlack;

  @NonNull
  public final ImageView gameShareBtn;

  @NonNull
  public final ImageView gameShareBtnBlack;

  /**
   * This field holds the same Toolbar instance as rootView, so it and getRoot return one object.
   */
  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView titleText;

  private LayoutGameDetailTitleBinding(@NonNull Toolbar rootView, @NonNull RelativeLayout backBtn,
      @NonNull ImageView backBtnBlack, @NonNull ImageView backBtnWhite,
      @NonNull ImageView collectionLayout, @NonNull ImageView gameLoveBtn,
      @NonNull ImageView gameLoveBtnBlack, @NonNull ImageView gameShareBtn,
      @NonNull ImageView gameShareBtnBlack, @NonNull Toolbar titleBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnBlack = backBtnBlack;
    this.backBtnWhite = backBtnWhite;
    this.collectionLayout = collectionLayout;
    this.gameLoveBtn = gameLoveBtn;
    this.gameLoveBtnBlack = gameLoveBtnBlack;
    this.gameShareBtn = gameShareBtn;
    this.gameShareBtnBlack = gameShareBtnBlack;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only after bind's input is fixed keeps root as the Toolbar itself; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailTitleBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // The labeled block lets each null lookup jump straight to the error path with id still set to
    // the view that failed.
    missingId: {
      id = R.id.back_btn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn_black;
      ImageView backBtnBlack = ViewBindings.findChildViewById(rootView, id);
      if (backBtnBlack == null) {
        break missingId;
      }

      id = R.id.back_btn_white;
      ImageView backBtnWhite = ViewBindings.findChildViewById(rootView, id);
      if (backBtnWhite == null) {
        break missingId;
      }

      id = R.id.collection_layout;
      ImageView collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.game_love_btn;
      ImageView gameLoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameLoveBtn == null) {
        break missingId;
      }

      id = R.id.game_love_btn_black;
      ImageView gameLoveBtnBlack = ViewBindings.findChildViewById(rootView, id);
      if (gameLoveBtnBlack == null) {
        break missingId;
      }

      id = R.id.game_share_btn;
      ImageView gameShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameShareBtn == null) {
        break missingId;
      }

      id = R.id.game_share_btn_black;
      ImageView gameShareBtnBlack = ViewBindings.findChildViewById(rootView, id);
      if (gameShareBtnBlack == null) {
        break missingId;
      }

      // The root is not looked up because findChildViewById searches only below the root, never
      // the root itself; this step cannot fail, but it throws ClassCastException if the root is
      // not a Toolbar.
      Toolbar titleBar = (Toolbar) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All ten lookups and the cast have succeeded by this point.
      return new LayoutGameDetailTitleBinding((Toolbar) rootView, backBtn, backBtnBlack,
          backBtnWhite, collectionLayout, gameLoveBtn, gameLoveBtnBlack, gameShareBtn,
          gameShareBtnBlack, titleBar, titleText);
    }
    // For example, if game_love_btn is missing, the four earlier lookups pass and the message
    // names game_love_btn's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
