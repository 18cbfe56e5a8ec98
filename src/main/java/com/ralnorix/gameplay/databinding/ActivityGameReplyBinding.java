/*
 * Binds the activity_game_reply layout: a LinearLayout root with a SwipeRefreshLayout, a TitleBar
 * and four sub-layouts, each held as its own binding type. bind looks up each id in field order,
 * wraps every sub-layout through that type's bind before moving on, and returns the composed
 * binding; inflate only creates the tree and defers to bind.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.hjq.bar.TitleBar;

/**
 * A view binding for activity_game_reply layout
 */
public final class ActivityGameReplyBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four of the six public fields are nested bindings, so callers reach the views inside them
   * through a second level, such as the fields of gameInfoLayout.
   */
  @NonNull
  public final LayoutSimpleGameInfo2Binding gameInfoLayout;

  @NonNull
  public final ItemGameCommentBinding itemCommentLayout;

  @NonNull
  public final LayoutCommentReplyBinding layoutCommentReply;

  @NonNull
  public final LayoutCustomReplyBottomBinding layoutCustomReplyBottom;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityGameReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSimpleGameInfo2Binding gameInfoLayout,
      @NonNull ItemGameCommentBinding itemCommentLayout,
      @NonNull LayoutCommentReplyBinding layoutCommentReply,
      @NonNull LayoutCustomReplyBottomBinding layoutCustomReplyBottom,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.gameInfoLayout = gameInfoLayout;
    this.itemCommentLayout = itemCommentLayout;
    this.layoutCommentReply = layoutCommentReply;
    this.layoutCustomReplyBottom = layoutCustomReplyBottom;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens below and only when
    // asked, which then needs a non-null parent.
    View view = inflater.inflate(R.layout.activity_game_reply, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityGameReplyBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // All lookups share one failure exit; id always names the view being searched at the moment of
    // the break, which is what the error message reports.
    missingId: {
      id = R.id.game_info_layout;
      View gameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }
      // Each sub-layout is wrapped right after its lookup succeeds, so the four nested bind calls
      // run in order game info, comment item, comment reply, reply bottom, each before the next id
      // is searched.
      LayoutSimpleGameInfo2Binding binding_gameInfoLayout = LayoutSimpleGameInfo2Binding.bind(gameInfoLayout);

      id = R.id.item_comment_layout;
      View itemCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentLayout == null) {
        break missingId;
      }
      ItemGameCommentBinding binding_itemCommentLayout = ItemGameCommentBinding.bind(itemCommentLayout);

      id = R.id.layout_comment_reply;
      View layoutCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentReply == null) {
        break missingId;
      }
      LayoutCommentReplyBinding binding_layoutCommentReply = LayoutCommentReplyBinding.bind(layoutCommentReply);

      id = R.id.layout_custom_reply_bottom;
      View layoutCustomReplyBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomReplyBottom == null) {
        break missingId;
      }
      LayoutCustomReplyBottomBinding binding_layoutCustomReplyBottom = LayoutCustomReplyBottomBinding.bind(layoutCustomReplyBottom);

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

      // The LinearLayout cast comes last, so it can only fail after all six children were found
      // and the four nested bindings built.
      return new ActivityGameReplyBinding((LinearLayout) rootView, binding_gameInfoLayout,
          binding_itemCommentLayout, binding_layoutCommentReply, binding_layoutCustomReplyBottom,
          swipeRefreshLayout, titleBar);
    }
    // Example: if layout_custom_reply_bottom is missing, three sub-layouts have already been
    // bound, and the message ends in :id/layout_custom_reply_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
