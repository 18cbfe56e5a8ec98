/*
 * Gives fragment_news_new's top bar icons, search text, tab indicator and ViewPager2 as typed
 * fields, plus a nested binding for the red message badge layout. inflate loads the layout and
 * passes its root to bind. bind resolves the views by ID in order, wraps the badge view in its own
 * binding, and constructs only if all lookups succeed. The same view-resolving steps as the home
 * screen binding appear here, with the card stack replaced by the indicator and pager.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ralnorix.gameplay.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds fragment_news_new: the top bar, tab strip and pager.
 */
public final class FragmentNewsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView titleMessage;

  /**
   * A nested binding rather than a view; the badge's inner views are reached through it.
   */
  @NonNull
  public final LayoutRedMessageBinding titleMessageRed;

  @NonNull
  public final ImageView titleMine;

  @NonNull
  public final TextView titleSearch;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentNewsNewBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView titleMessage,
      @NonNull LayoutRedMessageBinding titleMessageRed, @NonNull ImageView titleMine,
      @NonNull TextView titleSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.titleMessage = titleMessage;
    this.titleMessageRed = titleMessageRed;
    this.titleMine = titleMine;
    this.titleSearch = titleSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind casts.
    // Attaching happens through addView only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsNewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still naming it, so later views are
    // not searched.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_message;
      ImageView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.title_message_red;
      // Fetched as a plain View; LayoutRedMessageBinding.bind decides what it must contain.
      View titleMessageRed = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageRed == null) {
        break missingId;
      }
      // Runs before title_mine is searched. An exception from this nested bind leaves the method
      // directly and skips the missing-ID message.
      LayoutRedMessageBinding binding_titleMessageRed = LayoutRedMessageBinding.bind(titleMessageRed);

      id = R.id.title_mine;
      ImageView titleMine = ViewBindings.findChildViewById(rootView, id);
      if (titleMine == null) {
        break missingId;
      }

      id = R.id.title_search;
      TextView titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view_pager ID also appears in other layouts; the search covers only the views under
      // rootView.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentNewsNewBinding((LinearLayout) rootView, magicIndicator, titleMessage,
          binding_titleMessageRed, titleMine, titleSearch, viewPager);
    }
    // For example, with view_pager absent, every earlier lookup succeeded, id is R.id.view_pager,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
