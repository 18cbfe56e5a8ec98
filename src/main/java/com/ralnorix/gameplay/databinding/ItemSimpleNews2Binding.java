/*
 * Binds the item_simple_news2 layout, a CardView item with a cover image, a title, a creation time
 * and a collection icon with its count. inflate builds the tree and passes it to bind, which finds
 * the five children by id and gives them to the private constructor. The returned holder keeps
 * those references, so callers fill the views through its public fields. A missing child ends
 * binding with an exception naming that child's id.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

public final class ItemSimpleNews2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final ImageView newsCollectionImg;

  @NonNull
  public final TextView newsCollectionNum;

  @NonNull
  public final TextView newsCreateTime;

  @NonNull
  public final TextView newsTitle;

  private ItemSimpleNews2Binding(@NonNull CardView rootView, @NonNull ImageView gameCover,
      @NonNull ImageView newsCollectionImg, @NonNull TextView newsCollectionNum,
      @NonNull TextView newsCreateTime, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.gameCover = gameCover;
    this.newsCollectionImg = newsCollectionImg;
    this.newsCollectionNum = newsCollectionNum;
    this.newsCreateTime = newsCreateTime;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleNews2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleNews2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attachment to the flag below; parent is used only for layout parameters
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_simple_news2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleNews2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // findChildViewById searches the root's children rather than the root itself, so a root that
    // is not a ViewGroup finds nothing and fails on game_cover.
    missingId: {
      id = R.id.game_cover;
      ImageView gameCover = ViewBindings.findChildViewById(rootView, id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.news_collection_img;
      ImageView newsCollectionImg = ViewBindings.findChildViewById(rootView, id);
      if (newsCollectionImg == null) {
        break missingId;
      }

      id = R.id.news_collection_num;
      TextView newsCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (newsCollectionNum == null) {
        break missingId;
      }

      id = R.id.news_create_time;
      TextView newsCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (newsCreateTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new ItemSimpleNews2Binding((CardView) rootView, gameCover, newsCollectionImg,
          newsCollectionNum, newsCreateTime, newsTitle);
    }
    // getResourceName maps id to its package:type/entry name, so the message names the resource
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
