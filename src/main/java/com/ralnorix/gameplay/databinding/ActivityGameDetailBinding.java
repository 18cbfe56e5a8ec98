/*
 * Binds the activity_game_detail layout, a CoordinatorLayout root holding app bar, image, text,
 * button, indicator, list and pager views plus a title sub-layout wrapped as
 * LayoutGameDetailTitleBinding. inflate creates the tree and bind resolves each id beneath the
 * root in field order, returning a complete binding or throwing NullPointerException that names
 * the first missing id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ralnorix.gameplay.R;
import com.ralnorix.gameplay.app.widget.DownloadBtn;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding for activity_game_detail layout
 */
public final class ActivityGameDetailBinding implements ViewBinding {
  
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView gameCommentBtn;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameDescribe;

  @NonNull
  public final DownloadBtn gameDownloadBtn;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final RelativeLayout gameTopInfoLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Same object as rootView: bind takes it by casting the root instead of looking up a child, so
   * getRoot() and parentLayout always return the same view.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerViewGameImg;

  /**
   * Holds the nested binding for the title sub-layout rather than the raw View found under
   * title_bar.
   */
  @NonNull
  public final LayoutGameDetailTitleBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityGameDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView gameCommentBtn,
      @NonNull ImageView gameCover, @NonNull TextView gameDescribe,
      @NonNull DownloadBtn gameDownloadBtn, @NonNull ImageView gameLogo,
      @NonNull TextView gameName, @NonNull RelativeLayout gameTopInfoLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull CoordinatorLayout parentLayout,
      @NonNull RecyclerView recyclerViewGameImg, @NonNull LayoutGameDetailTitleBinding titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.gameCommentBtn = gameCommentBtn;
    this.gameCover = gameCover;
    this.gameDescribe = gameDescribe;
    this.gameDownloadBtn = gameDownloadBtn;
    this.gameLogo = gameLogo;
    this.gameName = gameName;
    this.gameTopInfoLayout = gameTopInfoLayout;
    this.magicIndicator = magicIndicator;
    this.parentLayout = parentLayout;
    this.recyclerViewGameImg = recyclerViewGameImg;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes layout params; with true, parent.addView
    // attaches the root, which throws NullPointerException if parent is null, as the one-argument
    // overload passes.
    View view = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Twelve child ids are checked in the order below; the first null jumps to the throw with id
    // unchanged from that step, so later views are never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.game_comment_btn;
      ImageView gameCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentBtn == null) {
        break missingId;
      }

      id = R.id.game_cover;
      ImageView gameCover = ViewBindings.findChildViewById(rootView, id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.game_describe;
      TextView gameDescribe = ViewBindings.findChildViewById(rootView, id);
      if (gameDescribe == null) {
        break missingId;
      }

      id = R.id.game_download_btn;
      // findChildViewById is generic, so a view under this id that is not a DownloadBtn fails at
      // this assignment with ClassCastException.
      DownloadBtn gameDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameDownloadBtn == null) {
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

      id = R.id.game_top_info_layout;
      RelativeLayout gameTopInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTopInfoLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // parentLayout needs no lookup because it is the root; the cast sits mid-sequence, so a root
      // that is not a CoordinatorLayout throws ClassCastException only after the first nine
      // lookups succeed.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.recycler_view_game_img;
      RecyclerView recyclerViewGameImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGameImg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is fetched as a plain View and wrapped at the next step; a null here reports
      // title_bar before the nested bind runs.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutGameDetailTitleBinding binding_titleBar = LayoutGameDetailTitleBinding.bind(titleBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGameDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          gameCommentBtn, gameCover, gameDescribe, gameDownloadBtn, gameLogo, gameName,
          gameTopInfoLayout, magicIndicator, parentLayout, recyclerViewGameImg, binding_titleBar,
          viewPager);
    }
    // Example: if game_download_btn is missing, the four lookups before it succeed, id stays
    // R.id.game_download_btn, and the message ends in :id/game_download_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
