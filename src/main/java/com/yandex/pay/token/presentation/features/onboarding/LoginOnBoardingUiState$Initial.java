/*
 * Provides the one stateless initial onboarding UI state as a shared instance.
 */
package com.yandex.pay.token.presentation.features.onboarding;

public final class LoginOnBoardingUiState$Initial {
    public static final LoginOnBoardingUiState$Initial INSTANCE = new LoginOnBoardingUiState$Initial();
}
