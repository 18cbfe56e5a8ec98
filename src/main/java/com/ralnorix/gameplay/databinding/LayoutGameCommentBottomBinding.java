/*
 * Gives typed access to seven child views of layout_game_comment_bottom, three ImageViews, three
 * TextViews and an inner LinearLayout, plus the LinearLayout root returned by getRoot. inflate
 * builds the tree and hands its root to bind, or bind can be run on a tree built elsewhere; bind
 * resolves the ids in a fixed order and constructs the binding only when all are found, otherwise
 * it throws naming the missing id. Unlike the empty and error bindings, no field here aliases the
 * root.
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

public final class LayoutGameCommentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gameCommentShare;

  @NonNull
  public final TextView gameCreateTime;

  @NonNull
  public final ImageView gameReplyImg;

  @NonNull
  public final TextView gameReplyNum;

  @NonNull
  public final TextView gameZanNum;

  @NonNull
  public final ImageView zanImage;

  /**
   * Looked up by its own id, not taken from the root, so it is a separate LinearLayout from the
   * one getRoot returns.
   */
  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Private; only bind calls it, with all seven views already found.
   */
  private LayoutGameCommentBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gameCommentShare, @NonNull TextView gameCreateTime,
      @NonNull ImageView gameReplyImg, @NonNull TextView gameReplyNum,
      @NonNull TextView gameZanNum, @NonNull ImageView zanImage,
      @NonNull LinearLayout zanLayout) {
    this.rootView = rootView;
    this.gameCommentShare = gameCommentShare;
    this.gameCreateTime = gameCreateTime;
    this.gameReplyImg = gameReplyImg;
    this.gameReplyNum = gameReplyNum;
    this.gameZanNum = gameZanNum;
    this.zanImage = zanImage;
    this.zanLayout = zanLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.layout_game_comment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameCommentBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      // The order here decides what is reported: if game_reply_num and zan_layout were both
      // absent, game_reply_num is named since it is checked fourth and zan_layout last.
      id = R.id.game_comment_share;
      ImageView gameCommentShare = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentShare == null) {
        break missingId;
      }

      id = R.id.game_create_time;
      TextView gameCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (gameCreateTime == null) {
        break missingId;
      }

      id = R.id.game_reply_img;
      ImageView gameReplyImg = ViewBindings.findChildViewById(rootView, id);
      if (gameReplyImg == null) {
        break missingId;
      }

      id = R.id.game_reply_num;
      TextView gameReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (gameReplyNum == null) {
        break missingId;
      }

      id = R.id.game_zan_num;
      TextView gameZanNum = ViewBindings.findChildViewById(rootView, id);
      if (gameZanNum == null) {
        break missingId;
      }

      id = R.id.zan_image;
      ImageView zanImage = ViewBindings.findChildViewById(rootView, id);
      if (zanImage == null) {
        break missingId;
      }

      id = R.id.zan_layout;
      LinearLayout zanLayout = ViewBindings.findChildViewById(rootView, id);
      if (zanLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing id is reported before a root
      // of the wrong type causes ClassCastException.
      return new LayoutGameCommentBottomBinding((LinearLayout) rootView, gameCommentShare,
          gameCreateTime, gameReplyImg, gameReplyNum, gameZanNum, zanImage, zanLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
