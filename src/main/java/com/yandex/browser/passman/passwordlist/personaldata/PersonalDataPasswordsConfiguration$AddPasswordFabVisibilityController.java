/*
 * Reacts to the password list's search mode. Entering search hides the add-password button (GONE),
 * and leaving search shows it again (VISIBLE). Typed text is passed to a result handler built from
 * the adapter, search controller and storage provider.
 */
package com.yandex.browser.passman.passwordlist.personaldata;

import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.preferences.SearchListener;

public final class PersonalDataPasswordsConfiguration$AddPasswordFabVisibilityController implements SearchListener {
   public final PersonalDataPasswordsConfiguration mConfiguration;
   public final UpdatedTabFactory mResultHandler;

   public PersonalDataPasswordsConfiguration$AddPasswordFabVisibilityController(PersonalDataPasswordsConfiguration configuration, PersonalDataPasswordsAdapter adapter) {
      this.mConfiguration = configuration;
      this.mResultHandler = new UpdatedTabFactory(adapter, configuration.mPasswordFormSearchController, this.mConfiguration.mPasswordStorageProvider);
   }

   public final void onDisabled() {
      // Both visibility callbacks do nothing before configureRootView has found the button, or
      // when modification controls are disabled, in which case the button stays hidden.
      if(this.mConfiguration.mAddPasswordFab != null && this.mConfiguration.mControlsConfiguration.modificationControlsEnabled()) {
         this.mConfiguration.mAddPasswordFab.setVisibility(0);
      }

   }

   public final void onEnabled() {
      if(this.mConfiguration.mAddPasswordFab != null && this.mConfiguration.mControlsConfiguration.modificationControlsEnabled()) {
         this.mConfiguration.mAddPasswordFab.setVisibility(8);
      }

   }

   public final void onTextInput(String searchText) {
      this.mResultHandler.onTextInput(searchText);
   }
}
