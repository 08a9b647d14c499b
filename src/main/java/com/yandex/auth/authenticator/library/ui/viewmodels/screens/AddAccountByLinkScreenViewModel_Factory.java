/*
 * Builds AddAccountByLinkScreenViewModel from six injected dependencies (store, invite parser,
 * navigator, direct link monitor, haptic feedback and notifications manager) plus a
 * SavedStateHandle the caller passes on each request. The constructor and create only store
 * providers; get resolves every provider at call time and newInstance calls the view model
 * constructor with the handle last. AddAccountByLinkScreenViewModel_Factory_Impl is the path
 * through which the AddAccountByLinkScreenViewModel.Factory interface reaches get.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.invite.AuthenticationInviteParser;
import com.yandex.auth.authenticator.library.navigation.DirectLinkMonitor;
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.store.main.MainStore;

import javax.inject.Provider;

public final class AddAccountByLinkScreenViewModel_Factory {
  private final Provider<MainStore> storeProvider;

  private final Provider<AuthenticationInviteParser> authenticationInviteParserProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DirectLinkMonitor> directLinkMonitorProvider;

  private final Provider<HapticFeedback> hapticFeedbackProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  /**
   * No provider is resolved here, so creating the factory triggers no construction of the store,
   * parser or other dependencies.
   */
  public AddAccountByLinkScreenViewModel_Factory(Provider<MainStore> storeProvider,
      Provider<AuthenticationInviteParser> authenticationInviteParserProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DirectLinkMonitor> directLinkMonitorProvider,
      Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    this.storeProvider = storeProvider;
    this.authenticationInviteParserProvider = authenticationInviteParserProvider;
    this.navigatorProvider = navigatorProvider;
    this.directLinkMonitorProvider = directLinkMonitorProvider;
    this.hapticFeedbackProvider = hapticFeedbackProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  public AddAccountByLinkScreenViewModel get(SavedStateHandle savedStateHandle) {
    // Providers are read in constructor order on every call, so each call builds a new view model;
    // the handle comes from the caller and is not stored, so one factory can serve requests with
    // different handles.
    return newInstance(storeProvider.get(), authenticationInviteParserProvider.get(), navigatorProvider.get(), directLinkMonitorProvider.get(), hapticFeedbackProvider.get(), notificationsManagerProvider.get(), savedStateHandle);
  }

  public static AddAccountByLinkScreenViewModel_Factory create(Provider<MainStore> storeProvider,
      Provider<AuthenticationInviteParser> authenticationInviteParserProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DirectLinkMonitor> directLinkMonitorProvider,
      Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    return new AddAccountByLinkScreenViewModel_Factory(storeProvider, authenticationInviteParserProvider, navigatorProvider, directLinkMonitorProvider, hapticFeedbackProvider, notificationsManagerProvider);
  }

  /**
   * Static path for callers that already hold all seven values; the order here must match the
   * constructor and the call in get.
   */
  public static AddAccountByLinkScreenViewModel newInstance(MainStore store,
      AuthenticationInviteParser authenticationInviteParser, Navigator navigator,
      DirectLinkMonitor directLinkMonitor, HapticFeedback hapticFeedback,
      NotificationsManager notificationsManager, SavedStateHandle savedStateHandle) {
    return new AddAccountByLinkScreenViewModel(store, authenticationInviteParser, navigator, directLinkMonitor, hapticFeedback, notificationsManager, savedStateHandle);
  }
}
