/*
 * Binds the dialog_comment_card_share layout, whose RelativeLayout root contains a CardView, a
 * ScaleRatingBar, two ImageViews, a TextView and a RichEditor. The inflate overloads build the
 * tree and give its root to bind, which resolves the six children in declaration order. The
 * binding is constructed only if every lookup succeeds. The fields are final and public, so
 * holders read views directly without further lookups, and each binding refers to one inflated
 * tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.willy.ratingbar.ScaleRatingBar;

import jp.wasabeef.richeditor.RichEditor;

public final class DialogCommentCardShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ScaleRatingBar commentStar;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RichEditor richEditor;

  private DialogCommentCardShareBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ScaleRatingBar commentStar,
      @NonNull ImageView gameCover, @NonNull ImageView headImg, @NonNull TextView nickName,
      @NonNull RichEditor richEditor) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commentStar = commentStar;
    this.gameCover = gameCover;
    this.headImg = headImg;
    this.nickName = nickName;
    this.richEditor = richEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container; use the three-argument overload when the
    // root should take layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false, so the returned view is this layout's RelativeLayout
    // root, which bind later casts.
    View root = inflater.inflate(R.layout.dialog_comment_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentCardShareBinding bind(@NonNull View rootView) {
    int id;
    // Six sequential lookups share one id variable, and the first null breaks out with id
    // unchanged. A layout lacking head_img fails with a message naming head_img, even if nick_name
    // or rich_editor are missing too.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comment_star;
      ScaleRatingBar commentStar = ViewBindings.findChildViewById(rootView, id);
      if (commentStar == null) {
        break missingId;
      }

      id = R.id.game_cover;
      ImageView gameCover = ViewBindings.findChildViewById(rootView, id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rich_editor;
      RichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout root has that type.
      return new DialogCommentCardShareBinding((RelativeLayout) rootView, cardView, commentStar,
          gameCover, headImg, nickName, richEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
