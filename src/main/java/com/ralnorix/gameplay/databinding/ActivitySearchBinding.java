/*
 * Holds typed references to the views of the activity_search layout, so callers avoid repeated
 * lookups and casts. Both inflate overloads load the layout and pass its root to bind, and bind is
 * also the entry point for a tree inflated elsewhere. bind resolves all seven child views by ID
 * before any instance exists. Every reference is final and set once, so a binding keeps pointing
 * at the views it was built with even if the tree later changes.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnorix.gameplay.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds activity_search: the search box and the result pages.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views that it has
   * already checked for null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView cancelImg, @NonNull LinearLayout contentLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView searchBtn,
      @NonNull EditText searchEdit, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelImg = cancelImg;
    this.contentLayout = contentLayout;
    this.magicIndicator = magicIndicator;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root and the caller must
    // add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs for its cast. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the first view that was not found. Lookups run in this fixed order and stop
    // at the first miss.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById looks among the views under rootView, not at rootView itself, and yields
      // null when none has the ID.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_img;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other root type fails here with
      // ClassCastException even when every child view was found.
      return new ActivitySearchBinding((LinearLayout) rootView, cancelButton, cancelImg,
          contentLayout, magicIndicator, searchBtn, searchEdit, viewPager);
    }
    // Reached only after a break. For example, if cancel_img were absent, id still holds
    // R.id.cancel_img and the message ends with its resource name, such as
    // com.ralnorix.gameplay:id/cancel_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
