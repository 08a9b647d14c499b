/*
 * Drives the login onboarding screen: it starts in the Initial state, keeps the auth feature,
 * metrics sender and login-success processor, and submits one intent to the base view model when
 * constructed. Pressing back runs the base back handling and then reports an onboarding-cancelled
 * metric.
 */
package com.yandex.pay.token.presentation.features.onboarding;

import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.api.metricaEvents.EventUnauthorizedOnboarding$Cancelled;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;
import com.yandex.quark.anr.AnrWatcher$1$completedInTime$1;

public final class LoginOnBoardingViewModel extends BaseViewModel<LoginOnBoardingUiState$Initial, kotlin.Unit> {
    public final AuthFeatureImpl authFeature;
    public final Metrica metrica;
    public final AuthSuccessLoginProcessor authSuccessLoginProcessor;

    public LoginOnBoardingViewModel(
            DefaultStoreConfig config,
            FullscreenRouterImpl router,
            AuthFeatureImpl authFeature,
            Metrica metrica,
            AuthSuccessLoginProcessor authSuccessLoginProcessor) {
        super(LoginOnBoardingUiState$Initial.INSTANCE, config, router);
        this.authFeature = authFeature;
        this.metrica = metrica;
        this.authSuccessLoginProcessor = authSuccessLoginProcessor;

        // Runs after the three fields are assigned, so the intent, which receives this view model,
        // can read them; submitting it first would expose null fields if the intent ran at once.
        intent(new AnrWatcher$1$completedInTime$1(this, null, 8));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Sent only after super.onBackPressed() returns, so if the base handling throws, no
        // cancellation event is recorded.
        metrica.send(EventUnauthorizedOnboarding$Cancelled.INSTANCE);
    }
}
