/*
 * Binds a user settings list row: a ConstraintLayout root with title, subtitle and third-title
 * TextViews. inflate builds the layout, checks a fixed sequence of child ids, and either builds a
 * binding from what it found or throws an exception naming the first missing id. The stored
 * container field and rootView end up as the same object.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

public final class YpayItemUserSettingsListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ypayContainerRootUserSettings;

  @NonNull
  public final TextView ypayTextSubtitleUserSettings;

  @NonNull
  public final TextView ypayTextThirdTitleUserSettings;

  @NonNull
  public final TextView ypayTextTitleUserSettings;

  public YpayItemUserSettingsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ypayContainerRootUserSettings,
      @NonNull TextView ypayTextSubtitleUserSettings,
      @NonNull TextView ypayTextThirdTitleUserSettings, @NonNull TextView ypayTextTitleUserSettings) {
    this.rootView = rootView;
    this.ypayContainerRootUserSettings = ypayContainerRootUserSettings;
    this.ypayTextSubtitleUserSettings = ypayTextSubtitleUserSettings;
    this.ypayTextThirdTitleUserSettings = ypayTextThirdTitleUserSettings;
    this.ypayTextTitleUserSettings = ypayTextTitleUserSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a new, unattached view tree, so the caller attaches the returned root, for
   * example to a list holder, and keeps the binding next to it.
   */
  @NonNull
  public static YpayItemUserSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null; it only supplies layout parameters because attachToRoot is false, so the
    // root is returned detached.
    View root = inflater.inflate(R.layout.ypay_item_user_settings_list_item, parent, false);
    int id;
    // id is updated before each lookup, and a null result breaks out with id still set, so the
    // exception below names the first missing child in check order. For example, if both subtitle
    // and title are missing, the subtitle id is reported.
    missingId: {
      id = R.id.ypayButtonBackUserSettings;
      ImageView ypayButtonBackUserSettings = ViewBindings.findChildViewById(root, R.id.ypayButtonBackUserSettings);
      if (ypayButtonBackUserSettings == null) {
        break missingId;
      }

      // The container field is the inflated root itself, not a child found by id, so it always
      // refers to the same object as rootView; this step cannot fail for a missing view.
      ConstraintLayout ypayContainerRootUserSettings = (ConstraintLayout) root;

      id = R.id.ypaySpacerUserSettings;
      Space ypaySpacerUserSettings = ViewBindings.findChildViewById(root, R.id.ypaySpacerUserSettings);
      if (ypaySpacerUserSettings == null) {
        break missingId;
      }

      // Like the other TextViews, it is searched under root by id; if several views shared one id,
      // only the first match would be bound.
      id = R.id.ypayTextSubtitleUserSettings;
      TextView ypayTextSubtitleUserSettings = ViewBindings.findChildViewById(root, R.id.ypayTextSubtitleUserSettings);
      if (ypayTextSubtitleUserSettings == null) {
        break missingId;
      }

      id = R.id.ypayTextThirdTitleUserSettings;
      TextView ypayTextThirdTitleUserSettings = ViewBindings.findChildViewById(root, R.id.ypayTextThirdTitleUserSettings);
      if (ypayTextThirdTitleUserSettings == null) {
        break missingId;
      }

      id = R.id.ypayTextTitleUserSettings;
      TextView ypayTextTitleUserSettings = ViewBindings.findChildViewById(root, R.id.ypayTextTitleUserSettings);
      if (ypayTextTitleUserSettings == null) {
        break missingId;
      }

      // The same root goes in twice, once as rootView and once as the container, after a cast that
      // throws ClassCastException if the top element is not a ConstraintLayout.
      return new YpayItemUserSettingsListItemBinding((ConstraintLayout) root,
          ypayContainerRootUserSettings, ypayTextSubtitleUserSettings, ypayTextThirdTitleUserSettings,
          ypayTextTitleUserSettings);
    }
    // Reached only through break. getResourceName turns the numeric id into a readable name, so a
    // missing title gives a message ending in id/ypayTextTitleUserSettings.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
