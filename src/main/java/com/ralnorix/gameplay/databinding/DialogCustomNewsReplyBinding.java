/*
 * Binds the dialog_custom_news_reply layout, exposing a TextView, an EditText and a TitleBar under
 * a LinearLayout root. inflate creates the tree and calls bind, which resolves commit_btn,
 * news_reply_edit and title_bar in turn. Success returns a binding holding all three; the first
 * missing view instead produces a NullPointerException naming it.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.hjq.bar.TitleBar;

public final class DialogCustomNewsReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final EditText newsReplyEdit;

  @NonNull
  public final TitleBar titleBar;

  private DialogCustomNewsReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitBtn, @NonNull EditText newsReplyEdit, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.newsReplyEdit = newsReplyEdit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomNewsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomNewsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_news_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomNewsReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so the id left behind on a break is always the one
    // not found. If commit_btn is absent, news_reply_edit and title_bar are never searched.
    missingId: {
      id = R.id.commit_btn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.news_reply_edit;
      EditText newsReplyEdit = ViewBindings.findChildViewById(rootView, id);
      if (newsReplyEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DialogCustomNewsReplyBinding((LinearLayout) rootView, commitBtn, newsReplyEdit,
          titleBar);
    }
    // Converts the failed id into its package:type/entry name, e.g. one ending in id/commit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
