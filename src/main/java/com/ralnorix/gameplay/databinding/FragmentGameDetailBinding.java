/*
 * Gives typed access to the four child views of fragment_game_detail (two RecyclerViews and two
 * RichEditor views) under a NestedScrollView root. inflate loads the layout and forwards its root
 * to bind, and bind alone can wrap a tree inflated elsewhere. Both routes check every view before
 * an instance exists, so a binding is never half filled.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import jp.wasabeef.richeditor.RichEditor;

/**
 * Binds fragment_game_detail, whose root is a NestedScrollView.
 */
public final class FragmentGameDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView gameDetailInfoRecyclerView;

  @NonNull
  public final RichEditor gameIntroductionH5;

  @NonNull
  public final RecyclerView gameTagRecyclerView;

  @NonNull
  public final RichEditor gameUpdateInfoH5;

  private FragmentGameDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView gameDetailInfoRecyclerView, @NonNull RichEditor gameIntroductionH5,
      @NonNull RecyclerView gameTagRecyclerView, @NonNull RichEditor gameUpdateInfoH5) {
    this.rootView = rootView;
    this.gameDetailInfoRecyclerView = gameDetailInfoRecyclerView;
    this.gameIntroductionH5 = gameIntroductionH5;
    this.gameTagRecyclerView = gameTagRecyclerView;
    this.gameUpdateInfoH5 = gameUpdateInfoH5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate always returns the new root, so bind receives the scroll
    // view itself. Attaching, when asked for, happens through the explicit addView that follows.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID. Only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.game_detail_info_recycler_view;
      RecyclerView gameDetailInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.game_introduction_h5;
      RichEditor gameIntroductionH5 = ViewBindings.findChildViewById(rootView, id);
      if (gameIntroductionH5 == null) {
        break missingId;
      }

      id = R.id.game_tag_recycler_view;
      RecyclerView gameTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameTagRecyclerView == null) {
        break missingId;
      }

      id = R.id.game_update_info_h5;
      RichEditor gameUpdateInfoH5 = ViewBindings.findChildViewById(rootView, id);
      if (gameUpdateInfoH5 == null) {
        break missingId;
      }

      // Succeeds only if the inflated root really is a NestedScrollView; otherwise it throws
      // ClassCastException.
      return new FragmentGameDetailBinding((NestedScrollView) rootView, gameDetailInfoRecyclerView,
          gameIntroductionH5, gameTagRecyclerView, gameUpdateInfoH5);
    }
    // getResourceName turns the numeric ID into a readable name for the error, for example one
    // ending in id/game_tag_recycler_view when that list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
