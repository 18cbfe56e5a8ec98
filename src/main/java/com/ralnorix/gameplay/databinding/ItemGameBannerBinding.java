/*
 * Binds the item_game_banner layout, whose FrameLayout root holds a GameBannerVideo player and an
 * ImageView. inflate builds the tree and defers to bind. bind looks up both children and builds
 * the binding only when each is found; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.ralnorix.gameplay.app.widget.video.GameBannerVideo;

public final class ItemGameBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * App-specific video widget. The view declared in the XML under gsy_video_player must be of this
   * type, or the generic lookup's assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final GameBannerVideo gsyVideoPlayer;

  @NonNull
  public final ImageView imgView;

  private ItemGameBannerBinding(@NonNull FrameLayout rootView,
      @NonNull GameBannerVideo gsyVideoPlayer, @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the view is attached separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBannerBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gsy_video_player;
      GameBannerVideo gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. The player is checked before the image, so if both are
      // absent the message names gsy_video_player.
      return new ItemGameBannerBinding((FrameLayout) rootView, gsyVideoPlayer, imgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
