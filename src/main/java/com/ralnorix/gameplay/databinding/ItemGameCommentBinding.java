/*
 * Binds the item_game_comment layout, a LinearLayout comment row with an avatar, a name, a star
 * rating, rich-text content, a reply area and two included sub-layouts. bind looks up each
 * required child in field order. For the two includes, it finds the include's root view and wraps
 * it with that layout's own binding class, so the result nests a LayoutGameCommentBottomBinding
 * and a LayoutLineBoldBinding. Any absent id aborts construction with a NullPointerException
 * naming it, and the root must be a LinearLayout. inflate only produces the tree and calls bind.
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
import com.willy.ratingbar.ScaleRatingBar;

import jp.wasabeef.richeditor.RichEditor;

public final class ItemGameCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allLabelText;

  @NonNull
  public final TextView firstReplyContent;

  /**
   * Nested binding for an included layout; reach its views through this object rather than by
   * looking them up on the root.
   */
  @NonNull
  public final LayoutGameCommentBottomBinding gameCommentBottom;

  @NonNull
  public final RichEditor gameCommentContent;

  @NonNull
  public final ImageView gameCommentHead;

  @NonNull
  public final ImageView gameCommentMore;

  @NonNull
  public final TextView gameCommentName;

  @NonNull
  public final ScaleRatingBar gameCommentStar;

  @NonNull
  public final LinearLayout gameReplyLayout;

  /**
   * The root view itself, not a child: bind fills this field by casting rootView, so it is always
   * present and is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemCommentLayout;

  @NonNull
  public final TextView moreReplyBtn;

  @NonNull
  public final TextView myLabelText;

  /**
   * Nested binding for the included bold line layout, built from the view found under the my_line
   * id.
   */
  @NonNull
  public final LayoutLineBoldBinding myLine;

  private ItemGameCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView allLabelText,
      @NonNull TextView firstReplyContent, @NonNull LayoutGameCommentBottomBinding gameCommentBottom,
      @NonNull RichEditor gameCommentContent, @NonNull ImageView gameCommentHead,
      @NonNull ImageView gameCommentMore, @NonNull TextView gameCommentName,
      @NonNull ScaleRatingBar gameCommentStar, @NonNull LinearLayout gameReplyLayout,
      @NonNull LinearLayout itemCommentLayout, @NonNull TextView moreReplyBtn,
      @NonNull TextView myLabelText, @NonNull LayoutLineBoldBinding myLine) {
    this.rootView = rootView;
    this.allLabelText = allLabelText;
    this.firstReplyContent = firstReplyContent;
    this.gameCommentBottom = gameCommentBottom;
    this.gameCommentContent = gameCommentContent;
    this.gameCommentHead = gameCommentHead;
    this.gameCommentMore = gameCommentMore;
    this.gameCommentName = gameCommentName;
    this.gameCommentStar = gameCommentStar;
    this.gameReplyLayout = gameReplyLayout;
    this.itemCommentLayout = itemCommentLayout;
    this.moreReplyBtn = moreReplyBtn;
    this.myLabelText = myLabelText;
    this.myLine = myLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; attachment happens below only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_game_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.all_label_text;
      TextView allLabelText = ViewBindings.findChildViewById(rootView, id);
      if (allLabelText == null) {
        break missingId;
      }

      id = R.id.first_reply_content;
      TextView firstReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (firstReplyContent == null) {
        break missingId;
      }

      id = R.id.game_comment_bottom;
      // Looked up as a plain View because this id marks the include's root, whose concrete type
      // only the nested binding handles.
      View gameCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentBottom == null) {
        break missingId;
      }
      // Built right after the lookup and before the remaining ids are checked, so any exception
      // from the nested bind is raised ahead of a missing-id error for later views.
      LayoutGameCommentBottomBinding binding_gameCommentBottom = LayoutGameCommentBottomBinding.bind(gameCommentBottom);

      id = R.id.game_comment_content;
      RichEditor gameCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentContent == null) {
        break missingId;
      }

      id = R.id.game_comment_head;
      ImageView gameCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentHead == null) {
        break missingId;
      }

      id = R.id.game_comment_more;
      ImageView gameCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentMore == null) {
        break missingId;
      }

      id = R.id.game_comment_name;
      TextView gameCommentName = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentName == null) {
        break missingId;
      }

      id = R.id.game_comment_star;
      ScaleRatingBar gameCommentStar = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentStar == null) {
        break missingId;
      }

      id = R.id.game_reply_layout;
      LinearLayout gameReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameReplyLayout == null) {
        break missingId;
      }

      // No lookup and no break: the root itself serves as this field, so this step cannot fail.
      LinearLayout itemCommentLayout = (LinearLayout) rootView;

      id = R.id.more_reply_btn;
      TextView moreReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreReplyBtn == null) {
        break missingId;
      }

      id = R.id.my_label_text;
      TextView myLabelText = ViewBindings.findChildViewById(rootView, id);
      if (myLabelText == null) {
        break missingId;
      }

      id = R.id.my_line;
      View myLine = ViewBindings.findChildViewById(rootView, id);
      if (myLine == null) {
        break missingId;
      }
      // Same pattern as the bottom include: the found view is wrapped at once by the nested
      // binding class.
      LayoutLineBoldBinding binding_myLine = LayoutLineBoldBinding.bind(myLine);

      return new ItemGameCommentBinding((LinearLayout) rootView, allLabelText, firstReplyContent,
          binding_gameCommentBottom, gameCommentContent, gameCommentHead, gameCommentMore,
          gameCommentName, gameCommentStar, gameReplyLayout, itemCommentLayout, moreReplyBtn,
          myLabelText, binding_myLine);
    }
    // Reached only through a break. id holds the first id, in lookup order, that was not found;
    // for example, it is more_reply_btn when both more_reply_btn and my_line are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
