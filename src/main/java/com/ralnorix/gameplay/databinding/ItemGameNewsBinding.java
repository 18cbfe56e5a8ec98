/*
 * Binds the item_game_news layout, a LinearLayout row with a title, an info line, an image and an
 * image-count badge. inflate builds the view tree and hands it to bind. bind looks up six required
 * children by id and constructs the binding only when all are found. The first missing id ends the
 * lookup with a NullPointerException carrying its resource name. Fields are final, so a binding
 * keeps referring to the views found at bind time.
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

import com.ralnorix.gameplay.R;

public final class ItemGameNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newsImg2;

  /**
   * Container view. newsImg2, newsImgNumLayout and newsImgNum are looked up from the root rather
   * than from this layout, so bind does not depend on how they are nested.
   */
  @NonNull
  public final RelativeLayout newsImgLayout;

  @NonNull
  public final TextView newsImgNum;

  @NonNull
  public final LinearLayout newsImgNumLayout;

  @NonNull
  public final TextView newsInfo;

  @NonNull
  public final TextView newsTitle;

  private ItemGameNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView newsImg2,
      @NonNull RelativeLayout newsImgLayout, @NonNull TextView newsImgNum,
      @NonNull LinearLayout newsImgNumLayout, @NonNull TextView newsInfo,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsImg2 = newsImg2;
    this.newsImgLayout = newsImgLayout;
    this.newsImgNum = newsImgNum;
    this.newsImgNumLayout = newsImgNumLayout;
    this.newsInfo = newsInfo;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards gives the root the parent's layout
    // params without letting the inflater attach it. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_game_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameNewsBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with news_img_num and news_title both missing, the
      // message names news_img_num.
      id = R.id.news_img2;
      ImageView newsImg2 = ViewBindings.findChildViewById(rootView, id);
      if (newsImg2 == null) {
        break missingId;
      }

      id = R.id.news_img_layout;
      RelativeLayout newsImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsImgLayout == null) {
        break missingId;
      }

      id = R.id.news_img_num;
      TextView newsImgNum = ViewBindings.findChildViewById(rootView, id);
      if (newsImgNum == null) {
        break missingId;
      }

      id = R.id.news_img_num_layout;
      LinearLayout newsImgNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsImgNumLayout == null) {
        break missingId;
      }

      id = R.id.news_info;
      TextView newsInfo = ViewBindings.findChildViewById(rootView, id);
      if (newsInfo == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // The cast assumes the XML root is a LinearLayout; another root type ends in a
      // ClassCastException.
      return new ItemGameNewsBinding((LinearLayout) rootView, newsImg2, newsImgLayout, newsImgNum,
          newsImgNumLayout, newsInfo, newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
