/*
 * Binds the activity_game_comment_list layout, whose RelativeLayout root contains a commit
 * TextView, a RecyclerView, a SwipeRefreshLayout, a TitleBar and a sub-layout wrapped as
 * LayoutSimpleGameInfo2Binding. The two inflate overloads build the tree and delegate to bind,
 * which resolves the five ids in sequence and returns a binding only when all are present.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.hjq.bar.TitleBar;

/**
 * A view binding for activity_game_comment_list layout
 */
public final class ActivityGameCommentListBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final RecyclerView gameCommentList;

  @NonNull
  public final LayoutSimpleGameInfo2Binding layoutSimpleGameInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityGameCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commitBtn, @NonNull RecyclerView gameCommentList,
      @NonNull LayoutSimpleGameInfo2Binding layoutSimpleGameInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.gameCommentList = gameCommentList;
    this.layoutSimpleGameInfo = layoutSimpleGameInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false a non-null parent only shapes layout params; attachToParent true
    // with a null parent throws at addView.
    View view = inflater.inflate(R.layout.activity_game_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityGameCommentListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The labeled block is the single failure exit: every null lookup breaks here and skips
    // construction, leaving id set to the absent view.
    missingId: {
      id = R.id.commit_btn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.game_comment_list;
      RecyclerView gameCommentList = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentList == null) {
        break missingId;
      }

      id = R.id.layout_simple_game_info;
      View layoutSimpleGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleGameInfo == null) {
        break missingId;
      }
      // The View is wrapped only after it is known to exist, and the nested binding is what the
      // layoutSimpleGameInfo field holds.
      LayoutSimpleGameInfo2Binding binding_layoutSimpleGameInfo = LayoutSimpleGameInfo2Binding.bind(layoutSimpleGameInfo);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // bind accepts any View, so a root of another type fails here with ClassCastException even
      // when every child id was found.
      return new ActivityGameCommentListBinding((RelativeLayout) rootView, commitBtn,
          gameCommentList, binding_layoutSimpleGameInfo, swipeRefreshLayout, titleBar);
    }
    // Example: if swipe_refresh_layout is absent, commit_btn, game_comment_list and the sub-layout
    // succeed first, and the message ends in :id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
