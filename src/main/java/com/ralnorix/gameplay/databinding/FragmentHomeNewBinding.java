/*
 * Gives access to fragment_home_new's card stack, its top bar icons and search text, and a nested
 * binding for the red message badge layout. inflate loads the layout and hands its root to bind.
 * bind resolves each view by ID in a fixed order, wraps the badge view in its own binding, and
 * builds the instance only if everything was found.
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
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Binds fragment_home_new: the top bar and the card stack.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageView titleMessage;

  @NonNull
  public final LayoutRedMessageBinding titleMessageRed;

  @NonNull
  public final ImageView titleMine;

  @NonNull
  public final TextView titleSearch;

  private FragmentHomeNewBinding(@NonNull LinearLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull ImageView titleMessage,
      @NonNull LayoutRedMessageBinding titleMessageRed, @NonNull ImageView titleMine,
      @NonNull TextView titleSearch) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.titleMessage = titleMessage;
    this.titleMessageRed = titleMessageRed;
    this.titleMine = titleMine;
    this.titleSearch = titleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root. The optional addView then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block with id holding that view's ID,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.card_stack_view;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.title_message;
      ImageView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.title_message_red;
      // Looked up as a plain View because its concrete type is left to
      // LayoutRedMessageBinding.bind.
      View titleMessageRed = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageRed == null) {
        break missingId;
      }
      // The nested binding is built here, between the outer lookups. Any exception from
      // LayoutRedMessageBinding.bind propagates out of this method uncaught, so it never becomes
      // the missing-ID message below.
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

      // Requires the layout root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new FragmentHomeNewBinding((LinearLayout) rootView, cardStackView, titleMessage,
          binding_titleMessageRed, titleMine, titleSearch);
    }
    // For example, a missing title_mine leaves id at R.id.title_mine, and the message reports it
    // even though the card stack, message icon and badge were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
