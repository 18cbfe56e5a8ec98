/*
 * Binds the item_comment_reply layout to typed references. The two inflate factories create the
 * view tree and hand it to bind. bind looks up ten required child views by id and passes them,
 * with the root, to the private constructor. The finished object holds only final references, so
 * it keeps the views found at bind time and never queries the tree again. A missing child stops
 * construction with a NullPointerException naming the first absent id, so a caller gets either a
 * fully populated binding or none.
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

/**
 * Every public field is non-null once construction finishes, because the only way in is bind,
 * which refuses to build when any lookup fails.
 */
public final class ItemCommentReplyBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentReplyContent;

  @NonNull
  public final TextView commentReplyContentOpen;

  @NonNull
  public final TextView commentReplyCreateTime;

  @NonNull
  public final ImageView commentReplyHead;

  @NonNull
  public final ImageView commentReplyMore;

  @NonNull
  public final TextView commentReplyName;

  @NonNull
  public final TextView commentReplyNum;

  @NonNull
  public final TextView commentZanNum;

  @NonNull
  public final ImageView zanImage;

  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Private, so bind is the single place where the references are gathered and checked; each
   * parameter is stored as given.
   */
  private ItemCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentReplyContent, @NonNull TextView commentReplyContentOpen,
      @NonNull TextView commentReplyCreateTime, @NonNull ImageView commentReplyHead,
      @NonNull ImageView commentReplyMore, @NonNull TextView commentReplyName,
      @NonNull TextView commentReplyNum, @NonNull TextView commentZanNum,
      @NonNull ImageView zanImage, @NonNull LinearLayout zanLayout) {
    this.rootView = rootView;
    this.commentReplyContent = commentReplyContent;
    this.commentReplyContentOpen = commentReplyContentOpen;
    this.commentReplyCreateTime = commentReplyCreateTime;
    this.commentReplyHead = commentReplyHead;
    this.commentReplyMore = commentReplyMore;
    this.commentReplyName = commentReplyName;
    this.commentReplyNum = commentReplyNum;
    this.commentZanNum = commentZanNum;
    this.zanImage = zanImage;
    this.zanLayout = zanLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view below, so parent still supplies
    // matching layout params when the view is not attached. Passing true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from comment_reply_content to zan_layout. If both
   * comment_reply_name and zan_image are absent, only comment_reply_name appears in the message,
   * because the block is left at the first failure. The root is cast to LinearLayout, so a root of
   * another type raises a ClassCastException instead.
   */
  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.comment_reply_content;
      TextView commentReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyContent == null) {
        break missingId;
      }

      id = R.id.comment_reply_content_open;
      TextView commentReplyContentOpen = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyContentOpen == null) {
        break missingId;
      }

      id = R.id.comment_reply_create_time;
      TextView commentReplyCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyCreateTime == null) {
        break missingId;
      }

      id = R.id.comment_reply_head;
      ImageView commentReplyHead = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyHead == null) {
        break missingId;
      }

      id = R.id.comment_reply_more;
      ImageView commentReplyMore = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyMore == null) {
        break missingId;
      }

      id = R.id.comment_reply_name;
      TextView commentReplyName = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyName == null) {
        break missingId;
      }

      id = R.id.comment_reply_num;
      TextView commentReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyNum == null) {
        break missingId;
      }

      id = R.id.comment_zan_num;
      TextView commentZanNum = ViewBindings.findChildViewById(rootView, id);
      if (commentZanNum == null) {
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

      return new ItemCommentReplyBinding((LinearLayout) rootView, commentReplyContent,
          commentReplyContentOpen, commentReplyCreateTime, commentReplyHead, commentReplyMore,
          commentReplyName, commentReplyNum, commentZanNum, zanImage, zanLayout);
    }
    // Reached only through a break, where id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
