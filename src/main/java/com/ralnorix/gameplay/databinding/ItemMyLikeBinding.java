/*
 * Wraps the item_my_like layout, a LinearLayout holding an image and a text view, in a holder
 * whose fields point straight at those children. inflate builds the view tree and hands it to
 * bind, or callers call bind on a view they already have; bind finds each child by id and either
 * returns the holder or throws naming the first id it could not find.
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

public final class ItemMyLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reviewHead;

  @NonNull
  public final TextView reviewName;

  private ItemMyLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView reviewHead,
      @NonNull TextView reviewName) {
    this.rootView = rootView;
    this.reviewHead = reviewHead;
    this.reviewName = reviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false leaves attachment to the attachToParent flag, and a true
    // flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLikeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If review_head is found but review_name is not, the break leaves id at R.id.review_name, and
    // that is the name put into the exception.
    missingId: {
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

      return new ItemMyLikeBinding((LinearLayout) rootView, reviewHead, reviewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
