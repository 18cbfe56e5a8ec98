/*
 * Binds the layout_comment_reply layout, a LinearLayout containing a RecyclerView list plus text
 * views for a reply count and two ordering labels. inflate builds the tree and hands it to bind.
 * bind looks up the four children by id in field order and returns a holder with all of them set,
 * or throws naming the first absent id.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

public final class LayoutCommentReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView replyOrder1;

  @NonNull
  public final TextView replyOrder2;

  private LayoutCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView replyCount,
      @NonNull TextView replyOrder1, @NonNull TextView replyOrder2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.replyCount = replyCount;
    this.replyOrder1 = replyOrder1;
    this.replyOrder2 = replyOrder2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to attachToParent; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentReplyBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step records id before searching so that a break leaves it pointing at the missing
    // view; if reply_order1 is absent, reply_order2 is not searched and the exception names
    // reply_order1.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply_count;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.reply_order1;
      TextView replyOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (replyOrder1 == null) {
        break missingId;
      }

      id = R.id.reply_order2;
      TextView replyOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (replyOrder2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new LayoutCommentReplyBinding((LinearLayout) rootView, recyclerView, replyCount,
          replyOrder1, replyOrder2);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
