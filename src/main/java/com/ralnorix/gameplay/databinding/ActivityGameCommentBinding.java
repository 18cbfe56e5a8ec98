/*
 * Binds the activity_game_comment layout: a LinearLayout root holding text, editor, rating and
 * title views plus a sub-layout exposed as its own LayoutSimpleGameInfo2Binding. Creation always
 * ends in bind, which checks each id in field order and either returns a binding with every field
 * set or throws NullPointerException naming the first view it could not find.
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

/**
 * A view binding for activity_game_comment layout
 */
public final class ActivityGameCommentBinding implements ViewBinding {
  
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
  public final LayoutSimpleGameInfo2Binding layoutSimpleGameInfo;

  @NonNull
  public final TitleBar titleBar;

  private ActivityGameCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView commitBtn,
      @NonNull RichEditor gameCommentEdit, @NonNull ScaleRatingBar gameCommentStar,
      @NonNull TextView gameCommentStarPro,
      @NonNull LayoutSimpleGameInfo2Binding layoutSimpleGameInfo, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.gameCommentEdit = gameCommentEdit;
    this.gameCommentStar = gameCommentStar;
    this.gameCommentStarPro = gameCommentStarPro;
    this.layoutSimpleGameInfo = layoutSimpleGameInfo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is null from the one-argument overload; when non-null it only provides layout params,
    // since attachment is left to the addView call guarded below.
    View view = inflater.inflate(R.layout.activity_game_comment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityGameCommentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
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

      // The sub-layout is found as a plain View by its own id and only then wrapped, so a failed
      // lookup is reported as layout_simple_game_info itself.
      id = R.id.layout_simple_game_info;
      View layoutSimpleGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleGameInfo == null) {
        break missingId;
      }
      // The nested binding is built before title_bar is checked, so a missing title bar still
      // throws after this step; the field stores this nested binding, not the raw view.
      LayoutSimpleGameInfo2Binding binding_layoutSimpleGameInfo = LayoutSimpleGameInfo2Binding.bind(layoutSimpleGameInfo);

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityGameCommentBinding((LinearLayout) rootView, commitBtn, gameCommentEdit,
          gameCommentStar, gameCommentStarPro, binding_layoutSimpleGameInfo, titleBar);
    }
    // Reached only through a break, with id holding the failing lookup; getResourceName turns it
    // into a package:id/name string, so a missing editor reports a name ending in
    // :id/game_comment_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
