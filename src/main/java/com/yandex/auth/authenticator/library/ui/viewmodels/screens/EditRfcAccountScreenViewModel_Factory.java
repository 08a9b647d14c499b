/*
 * Creates EditRfcAccountScreenViewModel instances by combining six service dependencies, held as
 * providers in fields, with a SavedStateHandle that the caller supplies at creation time. The
 * companion _Factory_Impl class exposes get through the view model's Factory interface, so callers
 * only pass the handle. Each call to get asks every provider again, so whether two view models
 * share a store or navigator depends on how those bindings are scoped elsewhere.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.auth.authenticator.ui.transformers.EditRfcAccountUiItemTransformer;

import javax.inject.Provider;

public final class EditRfcAccountScreenViewModel_Factory {
    /**
     * Providers are kept unresolved and the constructor never calls them, so building this factory
     * constructs none of the dependencies; the first lookups happen in get.
     */
    private final Provider<MainStore> storeProvider;
    private final Provider<EditRfcAccountUiItemTransformer> editRfcAccountUiItemTransformerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<NotificationsManager> notificationsManagerProvider;
    private final Provider<IMetricaReporter> reporterProvider;
    private final Provider<HapticFeedback> hapticFeedbackProvider;

    public EditRfcAccountScreenViewModel_Factory(final Provider<MainStore> storeProvider, final Provider<EditRfcAccountUiItemTransformer> editRfcAccountUiItemTransformerProvider, final Provider<Navigator> navigatorProvider, final Provider<NotificationsManager> notificationsManagerProvider, final Provider<IMetricaReporter> reporterProvider, final Provider<HapticFeedback> hapticFeedbackProvider) {
        this.storeProvider = storeProvider;
        this.editRfcAccountUiItemTransformerProvider = editRfcAccountUiItemTransformerProvider;
        this.navigatorProvider = navigatorProvider;
        this.notificationsManagerProvider = notificationsManagerProvider;
        this.reporterProvider = reporterProvider;
        this.hapticFeedbackProvider = hapticFeedbackProvider;
    }

    /**
     * Does exactly what the constructor does and checks nothing, so a null provider only shows up
     * as a NullPointerException once get calls it.
     */
    public static EditRfcAccountScreenViewModel_Factory create(final Provider<MainStore> storeProvider, final Provider<EditRfcAccountUiItemTransformer> editRfcAccountUiItemTransformerProvider, final Provider<Navigator> navigatorProvider, final Provider<NotificationsManager> notificationsManagerProvider, final Provider<IMetricaReporter> reporterProvider, final Provider<HapticFeedback> hapticFeedbackProvider) {
        return new EditRfcAccountScreenViewModel_Factory(storeProvider, editRfcAccountUiItemTransformerProvider, navigatorProvider, notificationsManagerProvider, reporterProvider, hapticFeedbackProvider);
    }

    /**
     * Takes values that are already resolved, in the view model constructor's order with the
     * handle first; get routes through here so the constructor call lives in one place.
     */
    public static EditRfcAccountScreenViewModel newInstance(final SavedStateHandle handle, final MainStore store, final EditRfcAccountUiItemTransformer editRfcAccountUiItemTransformer, final Navigator navigator, final NotificationsManager notificationsManager, final IMetricaReporter reporter, final HapticFeedback hapticFeedback) {
        return new EditRfcAccountScreenViewModel(handle, store, editRfcAccountUiItemTransformer, navigator, notificationsManager, reporter, hapticFeedback);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are called in field order, and
     * the caller's handle is passed through unchanged. Two calls give two distinct view models
     * because newInstance always uses new.
     */
    public EditRfcAccountScreenViewModel get(final SavedStateHandle handle) {
        return newInstance(handle, (MainStore) this.storeProvider.get(), (EditRfcAccountUiItemTransformer) this.editRfcAccountUiItemTransformerProvider.get(), (Navigator) this.navigatorProvider.get(), (NotificationsManager) this.notificationsManagerProvider.get(), (IMetricaReporter) this.reporterProvider.get(), (HapticFeedback) this.hapticFeedbackProvider.get());
    }
}
