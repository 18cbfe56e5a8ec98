/*
 * Collects the views of the item_my_comment layout, a LinearLayout root with a RichEditor, a
 * ScaleRatingBar, image views and text views, into typed fields. The inflate overloads hand the
 * new root to bind, which resolves eight children by id in order and stops at the first missing
 * one with an exception naming it. itemCommentLayout is not looked up but taken from the root
 * itself, so it and getRoot() return the same view.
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
import com.willy.ratingbar.ScaleRatingBar;

import jp.wasabeef.richeditor.RichEditor;

public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RichEditor, so the view found under game_comment_content is cast to that class on
   * assignment in bind and fails if the layout declares a different type.
   */
  @NonNull
  public final RichEditor gameCommentContent;

  @NonNull
  public final ImageView gameCommentMore;

  @NonNull
  public final ScaleRatingBar gameCommentStar;

  @NonNull
  public final TextView gameCreateTime;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final TextView gameName;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout itemCommentLayout;

  @NonNull
  public final TextView tvPinglunCount;

  @NonNull
  public final TextView tvZanOunt;

  private ItemMyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RichEditor gameCommentContent, @NonNull ImageView gameCommentMore,
      @NonNull ScaleRatingBar gameCommentStar, @NonNull TextView gameCreateTime,
      @NonNull ImageView gameLogo, @NonNull TextView gameName,
      @NonNull LinearLayout itemCommentLayout, @NonNull TextView tvPinglunCount,
      @NonNull TextView tvZanOunt) {
    this.rootView = rootView;
    this.gameCommentContent = gameCommentContent;
    this.gameCommentMore = gameCommentMore;
    this.gameCommentStar = gameCommentStar;
    this.gameCreateTime = gameCreateTime;
    this.gameLogo = gameLogo;
    this.gameName = gameName;
    this.itemCommentLayout = itemCommentLayout;
    this.tvPinglunCount = tvPinglunCount;
    this.tvZanOunt = tvZanOunt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that a break leaves it pointing at the view that was
    // not found; for example, if game_logo is missing, the four earlier lookups succeed and the
    // message names game_logo.
    missingId: {
      id = R.id.game_comment_content;
      RichEditor gameCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentContent == null) {
        break missingId;
      }

      id = R.id.game_comment_more;
      ImageView gameCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentMore == null) {
        break missingId;
      }

      id = R.id.game_comment_star;
      ScaleRatingBar gameCommentStar = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentStar == null) {
        break missingId;
      }

      id = R.id.game_create_time;
      TextView gameCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (gameCreateTime == null) {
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

      // This field is filled from the root itself rather than by id, so it needs no null check and
      // cannot lead to the exception below.
      LinearLayout itemCommentLayout = (LinearLayout) rootView;

      id = R.id.tv_pinglun_count;
      TextView tvPinglunCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPinglunCount == null) {
        break missingId;
      }

      id = R.id.tv_zan_ount;
      TextView tvZanOunt = ViewBindings.findChildViewById(rootView, id);
      if (tvZanOunt == null) {
        break missingId;
      }

      return new ItemMyCommentBinding((LinearLayout) rootView, gameCommentContent, gameCommentMore,
          gameCommentStar, gameCreateTime, gameLogo, gameName, itemCommentLayout, tvPinglunCount,
          tvZanOunt);
    }
    // Only reached after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
