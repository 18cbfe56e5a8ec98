/*
 * Binds the dialog_custom_comment layout: a LinearLayout root holding a TextView button, a
 * RichEditor, a ScaleRatingBar, a second TextView and a TitleBar. Callers inflate or bind, and
 * bind checks commit_btn, game_comment_edit, game_comment_star, game_comment_star_pro and
 * title_bar in that order before building the binding. Any absent view aborts construction with a
 * NullPointerException, so no partially filled binding is ever returned.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.hjq.bar.TitleBar;
import com.willy.ratingbar.ScaleRatingBar;

import jp.wasabeef.richeditor.RichEditor;

public final class DialogCustomCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final RichEditor gameCommentEdit;

  @NonNull
  public final ScaleRatingBar gameCommentStar;

  @NonNull
  public final TextView gameCommentStarPro;

  @NonNull
  public final TitleBar titleBar;

  private DialogCustomCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView commitBtn,
      @NonNull RichEditor gameCommentEdit, @NonNull ScaleRatingBar gameCommentStar,
      @NonNull TextView gameCommentStarPro, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.gameCommentEdit = gameCommentEdit;
    this.gameCommentStar = gameCommentStar;
    this.gameCommentStarPro = gameCommentStarPro;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_comment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one exit. break jumps to the code after
    // the block, where id still holds the lookup that failed, e.g. R.id.game_comment_star when
    // only the rating bar is missing.
    missingId: {
      id = R.id.commit_btn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.game_comment_edit;
      RichEditor gameCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentEdit == null) {
        break missingId;
      }

      id = R.id.game_comment_star;
      ScaleRatingBar gameCommentStar = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentStar == null) {
        break missingId;
      }

      id = R.id.game_comment_star_pro;
      TextView gameCommentStarPro = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentStarPro == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new DialogCustomCommentBinding((LinearLayout) rootView, commitBtn, gameCommentEdit,
          gameCommentStar, gameCommentStarPro, titleBar);
    }
    // The resource name is resolved only on the failure path, so a successful bind does no
    // resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
