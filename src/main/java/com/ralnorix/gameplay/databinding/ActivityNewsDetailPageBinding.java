/*
 * Binds the news detail screen: six direct views plus two included sub-layouts, the game card and
 * the bottom bar, each wrapped in its own binding. inflate builds the layout and passes its root
 * to bind, which looks up ids in order and stops at the first missing one with a
 * NullPointerException naming it. For each included layout, bind first finds the include's root by
 * its id in this layout and then hands that view to the child binding's bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import jp.wasabeef.richeditor.RichEditor;

/**
 * Binds activity_news_detail_page; the game card and the bottom bar are nested bindings.
 */
public final class ActivityNewsDetailPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LayoutSimpleGameInfo2Binding gameInfoLayout;

  @NonNull
  public final LayoutNewsBottomBinding layoutNewsBottom;

  @NonNull
  public final RichEditor newsRichEditor;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  private ActivityNewsDetailPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LayoutSimpleGameInfo2Binding gameInfoLayout,
      @NonNull LayoutNewsBottomBinding layoutNewsBottom, @NonNull RichEditor newsRichEditor,
      @NonNull TextView newsTitle, @NonNull NestedScrollView parentScrollView,
      @NonNull TextView titleOne, @NonNull TextView titleTwo) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.gameInfoLayout = gameInfoLayout;
    this.layoutNewsBottom = layoutNewsBottom;
    this.newsRichEditor = newsRichEditor;
    this.newsTitle = newsTitle;
    this.parentScrollView = parentScrollView;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.activity_news_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.game_info_layout;
      // Found as a plain View because it is only the include's root; the next lines turn it into
      // the nested binding.
      View gameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }
      // The null check above must come first, because the nested binding's bind takes a non-null
      // view.
      LayoutSimpleGameInfo2Binding binding_gameInfoLayout = LayoutSimpleGameInfo2Binding.bind(gameInfoLayout);

      id = R.id.layout_news_bottom;
      View layoutNewsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsBottom == null) {
        break missingId;
      }
      // Bound the same way as the game card, so layoutNewsBottom exposes the bottom bar's views
      // through its own binding.
      LayoutNewsBottomBinding binding_layoutNewsBottom = LayoutNewsBottomBinding.bind(layoutNewsBottom);

      id = R.id.news_rich_editor;
      RichEditor newsRichEditor = ViewBindings.findChildViewById(rootView, id);
      if (newsRichEditor == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      // Every lookup searches the descendants of rootView, not rootView itself, so the scroll
      // container and the views nested inside it are all found however deep they sit.
      NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout, matching getRoot's return type.
      return new ActivityNewsDetailPageBinding((LinearLayout) rootView, backBtn,
          binding_gameInfoLayout, binding_layoutNewsBottom, newsRichEditor, newsTitle,
          parentScrollView, titleOne, titleTwo);
    }
    // id still holds the last id tried, which is the missing one, because every break happens
    // right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
