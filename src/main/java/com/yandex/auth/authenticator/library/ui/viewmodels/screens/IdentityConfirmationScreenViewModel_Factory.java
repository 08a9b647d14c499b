/*
 * Builds IdentityConfirmationScreenViewModel instances from eighteen provider-held dependencies
 * plus a SavedStateHandle that the _Factory_Impl adapter supplies at creation time. get resolves
 * most providers at once but wraps the clipboard and support-info providers in DoubleCheck.lazy,
 * so those objects are created only if the view model asks for them, and at most once per view
 * model. Everything goes to newInstance in the view model constructor's order, with the handle
 * last.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.auto.ServicesAutoupdater;
import com.yandex.auth.authenticator.library.app_ratings.RatingManager;
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor;
import com.yandex.auth.authenticator.library.passport.PassportManager;
import com.yandex.auth.authenticator.library.service.ServiceMessageProcessor;
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.auth.authenticator.timer.IClock;
import com.yandex.auth.authenticator.timer.ITimer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IdentityConfirmationScreenViewModel_Factory {
    /**
     * The fields follow the constructor's parameter order, and get reads them in this same order.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<MainStore> storeProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ServicesAutoupdater> servicesAutoupdaterProvider;
    private final Provider<NotificationsManager> notificationsManagerProvider;
    private final Provider<HapticFeedback> hapticFeedbackProvider;
    /**
     * This slot is called metricaReporterProvider here and reporter in newInstance; both refer to
     * the same IMetricaReporter argument, matched by position.
     */
    private final Provider<IMetricaReporter> metricaReporterProvider;
    private final Provider<RatingManager> ratingManagerProvider;
    /**
     * Declared without a type argument, so get applies no cast and only wraps it in a Lazy; the
     * element type is not checked anywhere in this class. The same holds for
     * supportInfoGeneratorProvider below.
     */
    private final Provider clipboardProvider;
    private final Provider supportInfoGeneratorProvider;
    private final Provider<ServiceMessageProcessor> serviceMessageProcessorProvider;
    private final Provider<PassportManager> passportManagerProvider;
    private final Provider<ITimer> timerProvider;
    private final Provider<IClock> clockProvider;
    private final Provider<PassportLoginExecutor> passportLoginExecutorProvider;
    /**
     * Supplies a boxed Boolean while newInstance takes a primitive boolean. The unboxing in get
     * means a null from this provider throws NullPointerException before the view model is
     * constructed.
     */
    private final Provider<Boolean> picturesEnabledProvider;
    /**
     * Written fully qualified because the imported NotificationsManager is a different type; both
     * managers are injected, into separate constructor slots.
     */
    private final Provider<com.yandex.auth.authenticator.library.notifications.NotificationsManager> pushNotificationsManagerProvider;
    /**
     * The poller is resolved eagerly like every typed provider here; only the two untyped
     * providers are deferred.
     */
    private final Provider<ITrackPayloadPoller> trackPayloadPollerProvider;

    /**
     * Stores each provider as given without calling it; each one is later called at most once per
     * get.
     */
    public IdentityConfirmationScreenViewModel_Factory(final Provider<Resources> resourcesProvider, final Provider<MainStore> storeProvider, final Provider<Navigator> navigatorProvider, final Provider<ServicesAutoupdater> servicesAutoupdaterProvider, final Provider<NotificationsManager> notificationsManagerProvider, final Provider<HapticFeedback> hapticFeedbackProvider, final Provider<IMetricaReporter> metricaReporterProvider, final Provider<RatingManager> ratingManagerProvider, final Provider clipboardProvider, final Provider supportInfoGeneratorProvider, final Provider<ServiceMessageProcessor> serviceMessageProcessorProvider, final Provider<PassportManager> passportManagerProvider, final Provider<ITimer> timerProvider, final Provider<IClock> clockProvider, final Provider<PassportLoginExecutor> passportLoginExecutorProvider, final Provider<Boolean> picturesEnabledProvider, final Provider<com.yandex.auth.authenticator.library.notifications.NotificationsManager> pushNotificationsManagerProvider, final Provider<ITrackPayloadPoller> trackPayloadPollerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.storeProvider = storeProvider;
        this.navigatorProvider = navigatorProvider;
        this.servicesAutoupdaterProvider = servicesAutoupdaterProvider;
        this.notificationsManagerProvider = notificationsManagerProvider;
        this.hapticFeedbackProvider = hapticFeedbackProvider;
        this.metricaReporterProvider = metricaReporterProvider;
        this.ratingManagerProvider = ratingManagerProvider;
        this.clipboardProvider = clipboardProvider;
        this.supportInfoGeneratorProvider = supportInfoGeneratorProvider;
        this.serviceMessageProcessorProvider = serviceMessageProcessorProvider;
        this.passportManagerProvider = passportManagerProvider;
        this.timerProvider = timerProvider;
        this.clockProvider = clockProvider;
        this.passportLoginExecutorProvider = passportLoginExecutorProvider;
        this.picturesEnabledProvider = picturesEnabledProvider;
        this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
        this.trackPayloadPollerProvider = trackPayloadPollerProvider;
    }

    /**
     * Does the same as the constructor, storing all eighteen providers unchecked, so a null one
     * only surfaces when get calls it.
     */
    public static IdentityConfirmationScreenViewModel_Factory create(final Provider<Resources> resourcesProvider, final Provider<MainStore> storeProvider, final Provider<Navigator> navigatorProvider, final Provider<ServicesAutoupdater> servicesAutoupdaterProvider, final Provider<NotificationsManager> notificationsManagerProvider, final Provider<HapticFeedback> hapticFeedbackProvider, final Provider<IMetricaReporter> metricaReporterProvider, final Provider<RatingManager> ratingManagerProvider, final Provider clipboardProvider, final Provider supportInfoGeneratorProvider, final Provider<ServiceMessageProcessor> serviceMessageProcessorProvider, final Provider<PassportManager> passportManagerProvider, final Provider<ITimer> timerProvider, final Provider<IClock> clockProvider, final Provider<PassportLoginExecutor> passportLoginExecutorProvider, final Provider<Boolean> picturesEnabledProvider, final Provider<com.yandex.auth.authenticator.library.notifications.NotificationsManager> pushNotificationsManagerProvider, final Provider<ITrackPayloadPoller> trackPayloadPollerProvider) {
        return new IdentityConfirmationScreenViewModel_Factory(resourcesProvider, storeProvider, navigatorProvider, servicesAutoupdaterProvider, notificationsManagerProvider, hapticFeedbackProvider, metricaReporterProvider, ratingManagerProvider, clipboardProvider, supportInfoGeneratorProvider, serviceMessageProcessorProvider, passportManagerProvider, timerProvider, clockProvider, passportLoginExecutorProvider, picturesEnabledProvider, pushNotificationsManagerProvider, trackPayloadPollerProvider);
    }

    /**
     * Takes resolved values except clipboard and supportInfoGenerator, which arrive as Lazy
     * wrappers, and takes the handle last. notificationsManager2 is the library notifications
     * manager that comes from pushNotificationsManagerProvider.
     */
    public static IdentityConfirmationScreenViewModel newInstance(final Resources resources, final MainStore mainStore, final Navigator navigator, final ServicesAutoupdater servicesAutoupdater, final NotificationsManager notificationsManager, final HapticFeedback hapticFeedback, final IMetricaReporter reporter, final RatingManager ratingManager, final Lazy clipboard, final Lazy supportInfoGenerator, final ServiceMessageProcessor serviceMessageProcessor, final PassportManager passportManager, final ITimer timer, final IClock clock, final PassportLoginExecutor passportLoginExecutor, final boolean picturesEnabled, final com.yandex.auth.authenticator.library.notifications.NotificationsManager notificationsManager2, final ITrackPayloadPoller trackPayloadPoller, final SavedStateHandle savedStateHandle) {
        return new IdentityConfirmationScreenViewModel(resources, mainStore, navigator, servicesAutoupdater, notificationsManager, hapticFeedback, reporter, ratingManager, clipboard, supportInfoGenerator, serviceMessageProcessor, passportManager, timer, clock, passportLoginExecutor, picturesEnabled, notificationsManager2, trackPayloadPoller, savedStateHandle);
    }

    /**
     * The arguments are evaluated left to right, so the providers run in field order, and if any
     * provider throws, creation stops before the constructor runs.
     */
    public IdentityConfirmationScreenViewModel get(final SavedStateHandle savedStateHandle) {
        // DoubleCheck.lazy makes a fresh Lazy on every call, so caching is per view model: two
        // view models from this factory each fetch their own clipboard and support-info object on
        // first use, and repeated use inside one view model reuses the first result.
        return newInstance((Resources) this.resourcesProvider.get(), (MainStore) this.storeProvider.get(), (Navigator) this.navigatorProvider.get(), (ServicesAutoupdater) this.servicesAutoupdaterProvider.get(), (NotificationsManager) this.notificationsManagerProvider.get(), (HapticFeedback) this.hapticFeedbackProvider.get(), (IMetricaReporter) this.metricaReporterProvider.get(), (RatingManager) this.ratingManagerProvider.get(), DoubleCheck.lazy(this.clipboardProvider), DoubleCheck.lazy(this.supportInfoGeneratorProvider), (ServiceMessageProcessor) this.serviceMessageProcessorProvider.get(), (PassportManager) this.passportManagerProvider.get(), (ITimer) this.timerProvider.get(), (IClock) this.clockProvider.get(), (PassportLoginExecutor) this.passportLoginExecutorProvider.get(), (Boolean) this.picturesEnabledProvider.get(), (com.yandex.auth.authenticator.library.notifications.NotificationsManager) this.pushNotificationsManagerProvider.get(), (ITrackPayloadPoller) this.trackPayloadPollerProvider.get(), savedStateHandle);
    }
}
