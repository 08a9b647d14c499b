/*
 * Describes the personal-data password list screen: its root layout, title, empty-search message,
 * adapter and add-password floating button. configureRootView must run on the inflated root view.
 * It finds the button, then either wires it to the action handler or hides it, depending on
 * whether modification controls are enabled. It also registers an observer on the password
 * storage. createAdapter builds the adapter and subscribes a visibility controller to the search
 * notifier, and that controller toggles the button through setAddFabVisibleIfNeeded. Search events
 * can arrive before the button is found, which is why that helper checks for null.
 */
package com.yandex.browser.passman.passwordlist.personaldata;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.conflicts.DeleteKeyConflictController$1;
import com.yandex.browser.passman.passwordlist.PasswordFormSearchController;
import com.yandex.browser.passman.passwordlist.PasswordsAdapter;
import com.yandex.browser.passman.passwordlist.PasswordsListActionHandler;
import com.yandex.browser.passman.passwordlist.PasswordsListConfiguration;
import com.yandex.browser.passman.passwordlist.PasswordsListControlsConfiguration;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.search.N21SearchController;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

public final class PersonalDataPasswordsConfiguration implements PasswordsListConfiguration {
   public final PasswordFormSearchController mPasswordFormSearchController;
   public final PasswordsListControlsConfiguration mControlsConfiguration;
   /**
    * Null until configureRootView runs; not set by the constructor.
    */
   public ImageView mAddPasswordFab;
   public final PasswordsListActionHandler mActionHandler;
   public final Activity mContext;
   /**
    * Kept as Object and cast back to PasswordStorageProvider where it is used.
    */
   public final Object mPasswordStorageProvider;
   public final Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory mPasswordItemViewHolderFactory;
   public final N21SearchController mSearchController;

   public PersonalDataPasswordsConfiguration(PassmanBaseActivity context, PasswordStorageProvider passwordStorageProvider, N21SearchController searchController, HttpHeaders$Mutable searchResultHandler, PasswordFormSearchController passwordFormSearchController, Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory passwordItemViewHolderFactory, PasswordsListActionHandler actionHandler, PasswordsListControlsConfiguration controlsConfiguration) {
      this.mContext = context;
      this.mPasswordStorageProvider = passwordStorageProvider;
      this.mSearchController = searchController;
      this.mPasswordFormSearchController = passwordFormSearchController;
      this.mPasswordItemViewHolderFactory = passwordItemViewHolderFactory;
      this.mActionHandler = actionHandler;
      this.mControlsConfiguration = controlsConfiguration;
   }

   public final void configureRootView(View rootView) {
      this.mAddPasswordFab = (ImageView)ViewUtils.findViewById(R.id.bro_add_password_form_fab, rootView);
      // With modification controls off, the button never gets a click listener and is hidden
      // instead.
      if(this.mControlsConfiguration.modificationControlsEnabled()) {
         this.mAddPasswordFab.setOnClickListener(v -> this.mActionHandler.onAddPasswordClicked());
         if(Features.AUTOFILL_YANDEX_ID.isEnabled()) {
            // Colors are resolved against the button's own context theme so they match the
            // screen's styling.
            Resources.Theme theme = this.mAddPasswordFab.getContext().getTheme();
            this.mAddPasswordFab.setBackgroundTintList(ColorStateList.valueOf(this.mAddPasswordFab.getResources().getColor(R.color.color_background_primary, theme)));
            this.mAddPasswordFab.setColorFilter(this.mAddPasswordFab.getResources().getColor(R.color.color_text_and_icon_primary, theme));
         }
      } else {
         // Integer 8 is View.GONE, so the hidden button also takes no layout space.
         this.mAddPasswordFab.setVisibility(Integer.valueOf(8).intValue());
      }

      ((PasswordStorageProvider)this.mPasswordStorageProvider).get().addObserver(new DeleteKeyConflictController$1(this, 1));
   }

   public final PasswordsAdapter createAdapter() {
      LayoutInflater layoutInflater = LayoutInflater.from(mContext);
      PersonalDataPasswordsAdapter adapter = new PersonalDataPasswordsAdapter(layoutInflater, mPasswordItemViewHolderFactory);
      // Holds both this configuration and the adapter. Each createAdapter call subscribes one more
      // controller to the search notifier.
      PersonalDataPasswordsConfiguration$AddPasswordFabVisibilityController addPasswordFabVisibilityController = new PersonalDataPasswordsConfiguration$AddPasswordFabVisibilityController(this, adapter);
      ((ObserverList)mSearchController.searchNotifier.observers).addObserver(addPasswordFabVisibilityController);
      return adapter;
   }

   public final RecyclerView.ItemDecoration createItemDecoration(PasswordsAdapter adapter) {
      Config.isBrowser();
      // Null means the list gets no item decoration, which fits the adapter reporting decorations
      // as not shown.
      return null;
   }

   public final int getEmptySearchResultMessage() {
      Config.isBrowser();
      // Shown when a search over the forms finds nothing.
      return R.string.bro_personal_data_passwords_empty_search_result;
   }

   /**
    * Shows (0) or hides the add-password button, but only once configureRootView has found it and
    * only when modification controls are enabled.
    */
   public static void setAddFabVisibleIfNeeded(PersonalDataPasswordsConfiguration configuration, int visibility) {
      if(configuration.mAddPasswordFab != null && configuration.mControlsConfiguration.modificationControlsEnabled()) {
         configuration.mAddPasswordFab.setVisibility(visibility);
      }
   }

   public final int getRootViewLayout() {
      return R.layout.bro_personal_data_passwords_list_fragment;
   }

   public final String getTitle() {
      // Resolved from the activity's resources on each call, so it follows the current locale.
      return this.mContext.getString(R.string.bro_personal_data_passwords_list_title);
   }
}
