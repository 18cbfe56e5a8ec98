/*
 * Gives typed access to the views of the layout_game_comment_star layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, add the root to
 * the parent if asked, and pass the root to bind. bind looks up each required child by id in a
 * fixed order and wraps the item_comment_layout view in its own ItemGameCommentBinding. If any
 * lookup finds nothing, bind throws a NullPointerException naming the first missing id; otherwise
 * it returns a holder whose fields are all final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class LayoutGameCommentStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleRatingBar gameStar;

  @NonNull
  public final RecyclerView gameStarRecycler;

  @NonNull
  public final TextView gameStarText;

  /**
   * This field is a nested binding, not a raw view; its root is the child with id
   * item_comment_layout.
   */
  @NonNull
  public final ItemGameCommentBinding itemCommentLayout;

  @NonNull
  public final ImageView myCommentEmptyHead;

  @NonNull
  public final RelativeLayout myCommentEmptyLayout;

  @NonNull
  public final ScaleRatingBar myCommentEmptyStar;

  @NonNull
  public final LinearLayout myCommentLayout;

  private LayoutGameCommentStarBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleRatingBar gameStar, @NonNull RecyclerView gameStarRecycler,
      @NonNull TextView gameStarText, @NonNull ItemGameCommentBinding itemCommentLayout,
      @NonNull ImageView myCommentEmptyHead, @NonNull RelativeLayout myCommentEmptyLayout,
      @NonNull ScaleRatingBar myCommentEmptyStar, @NonNull LinearLayout myCommentLayout) {
    this.rootView = rootView;
    this.gameStar = gameStar;
    this.gameStarRecycler = gameStarRecycler;
    this.gameStarText = gameStarText;
    this.itemCommentLayout = itemCommentLayout;
    this.myCommentEmptyHead = myCommentEmptyHead;
    this.myCommentEmptyLayout = myCommentEmptyLayout;
    this.myCommentEmptyStar = myCommentEmptyStar;
    this.myCommentLayout = myCommentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameCommentStarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameCommentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view as the layout's
    // own root, which bind casts; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_game_comment_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameCommentStarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; success returns from
    // inside it, so construction runs only when every view was found.
    missingId: {
      id = R.id.game_star;
      ScaleRatingBar gameStar = ViewBindings.findChildViewById(rootView, id);
      if (gameStar == null) {
        break missingId;
      }

      id = R.id.game_star_recycler;
      RecyclerView gameStarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gameStarRecycler == null) {
        break missingId;
      }

      id = R.id.game_star_text;
      TextView gameStarText = ViewBindings.findChildViewById(rootView, id);
      if (gameStarText == null) {
        break missingId;
      }

      id = R.id.item_comment_layout;
      View itemCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentLayout == null) {
        break missingId;
      }
      // The nested view is bound as soon as it is found, before the later lookups, so any failure
      // from this call comes ahead of checks for the remaining ids.
      ItemGameCommentBinding binding_itemCommentLayout = ItemGameCommentBinding.bind(itemCommentLayout);

      id = R.id.my_comment_empty_head;
      ImageView myCommentEmptyHead = ViewBindings.findChildViewById(rootView, id);
      if (myCommentEmptyHead == null) {
        break missingId;
      }

      id = R.id.my_comment_empty_layout;
      RelativeLayout myCommentEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCommentEmptyLayout == null) {
        break missingId;
      }

      id = R.id.my_comment_empty_star;
      ScaleRatingBar myCommentEmptyStar = ViewBindings.findChildViewById(rootView, id);
      if (myCommentEmptyStar == null) {
        break missingId;
      }

      id = R.id.my_comment_layout;
      LinearLayout myCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCommentLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutGameCommentStarBinding((LinearLayout) rootView, gameStar, gameStarRecycler,
          gameStarText, binding_itemCommentLayout, myCommentEmptyHead, myCommentEmptyLayout,
          myCommentEmptyStar, myCommentLayout);
    }
    // getResourceName turns the int id into a "package:type/entry" name; if game_star_text is
    // absent, the first two lookups pass, id still holds R.id.game_star_text, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
