/*
 * Gives typed access to the seven child views of layout_news_bottom, whose root must be a
 * LinearLayout. Each inflate overload inflates without attaching, optionally adds the root to the
 * parent, and calls bind. bind looks up the children in a fixed order, and the first one missing
 * stops it with a NullPointerException naming that id. When all are found, one holder with final
 * fields is returned.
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

public final class LayoutNewsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectionImg;

  @NonNull
  public final TextView collectionNum;

  @NonNull
  public final TextView commentEdit;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView shareNum;

  private LayoutNewsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectionImg, @NonNull TextView collectionNum,
      @NonNull TextView commentEdit, @NonNull ImageView commentImg, @NonNull TextView commentNum,
      @NonNull ImageView shareImg, @NonNull TextView shareNum) {
    this.rootView = rootView;
    this.collectionImg = collectionImg;
    this.collectionNum = collectionNum;
    this.commentEdit = commentEdit;
    this.commentImg = commentImg;
    this.commentNum = commentNum;
    this.shareImg = shareImg;
    this.shareNum = shareNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards means bind receives the layout's root,
    // not the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsBottomBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block to the throw, leaving id on the view that
    // was not found.
    missingId: {
      // The lookups run in the order of the fields, so the error reports the earliest missing id
      // in that order, not every missing one.
      id = R.id.collection_img;
      ImageView collectionImg = ViewBindings.findChildViewById(rootView, id);
      if (collectionImg == null) {
        break missingId;
      }

      id = R.id.collection_num;
      TextView collectionNum = ViewBindings.findChildViewById(rootView, id);
      if (collectionNum == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      TextView commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_num;
      TextView shareNum = ViewBindings.findChildViewById(rootView, id);
      if (shareNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new LayoutNewsBottomBinding((LinearLayout) rootView, collectionImg, collectionNum,
          commentEdit, commentImg, commentNum, shareImg, shareNum);
    }
    // For example, if comment_img and share_num are both missing, the first three lookups pass,
    // the fourth fails, and only comment_img is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
