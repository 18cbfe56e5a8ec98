/*
 * Binds the dialog_recommendedguide layout: a RelativeLayout root with a close icon, a picture, a
 * Lottie animation view, a bottom LinearLayout and a next TextView. inflate creates the tree and
 * hands it to bind. bind must find all five children before it builds the binding; the first one
 * not found stops the lookups and is reported by resource name. Callers receive each view already
 * typed, including the LottieAnimationView from the Lottie library.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralnorix.gameplay.R;

public final class DialogRecommendedguideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  /**
   * Typed as LottieAnimationView, so the lav_pic element in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lavPic;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final TextView tvNext;

  private DialogRecommendedguideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPic, @NonNull LottieAnimationView lavPic,
      @NonNull LinearLayout llBot, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.lavPic = lavPic;
    this.llBot = llBot;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendedguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendedguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though it is not attached here;
    // attaching happens in the branch below.
    View root = inflater.inflate(R.layout.dialog_recommendedguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendedguideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, iv_close through tv_next. Each failure records its id and jumps
    // past the return, so one call reports at most one missing view. For example, if both lav_pic
    // and tv_next are absent, the message names lav_pic.
    missingId: {
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      ImageView ivPic = ViewBindings.findChildViewById(rootView, R.id.iv_pic);
      if (ivPic == null) {
        id = R.id.iv_pic;
        break missingId;
      }

      LottieAnimationView lavPic = ViewBindings.findChildViewById(rootView, R.id.lav_pic);
      if (lavPic == null) {
        id = R.id.lav_pic;
        break missingId;
      }

      LinearLayout llBot = ViewBindings.findChildViewById(rootView, R.id.ll_bot);
      if (llBot == null) {
        id = R.id.ll_bot;
        break missingId;
      }

      TextView tvNext = ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        id = R.id.tv_next;
        break missingId;
      }

      return new DialogRecommendedguideBinding((RelativeLayout) rootView, ivClose, ivPic, lavPic,
          llBot, tvNext);
    }
    // getResourceName turns the recorded int id into a readable name so the message says which of
    // the five views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
