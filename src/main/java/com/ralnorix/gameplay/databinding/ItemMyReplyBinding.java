/*
 * Binds the item_my_reply layout: a LinearLayout row whose six children are a head image and text
 * views for a name, reply content, creation time and two counts. inflate builds the tree from the
 * layout resource and passes it to bind. bind finds each child by id in a fixed order and builds
 * the holder, so every public field of a returned holder is non-null and the caller can fill it
 * directly. A missing child stops the lookup at that id and becomes an exception carrying the id's
 * resource name.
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

public final class ItemMyReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameCreateTime;

  @NonNull
  public final TextView gameReplyContent;

  @NonNull
  public final ImageView reviewHead;

  @NonNull
  public final TextView reviewName;

  @NonNull
  public final TextView tvPinglunCount;

  @NonNull
  public final TextView tvZanOunt;

  private ItemMyReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView gameCreateTime,
      @NonNull TextView gameReplyContent, @NonNull ImageView reviewHead,
      @NonNull TextView reviewName, @NonNull TextView tvPinglunCount, @NonNull TextView tvZanOunt) {
    this.rootView = rootView;
    this.gameCreateTime = gameCreateTime;
    this.gameReplyContent = gameReplyContent;
    this.reviewHead = reviewHead;
    this.reviewName = reviewName;
    this.tvPinglunCount = tvPinglunCount;
    this.tvZanOunt = tvZanOunt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root joins it only when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyReplyBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.game_create_time;
      TextView gameCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (gameCreateTime == null) {
        break missingId;
      }

      id = R.id.game_reply_content;
      TextView gameReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (gameReplyContent == null) {
        break missingId;
      }

      id = R.id.review_head;
      ImageView reviewHead = ViewBindings.findChildViewById(rootView, id);
      if (reviewHead == null) {
        break missingId;
      }

      id = R.id.review_name;
      TextView reviewName = ViewBindings.findChildViewById(rootView, id);
      if (reviewName == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new ItemMyReplyBinding((LinearLayout) rootView, gameCreateTime, gameReplyContent,
          reviewHead, reviewName, tvPinglunCount, tvZanOunt);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
