package com.yandex.pay.presentation.features.onboarding;

/**
 * The single shared initial UI state for the login onboarding screen.
 */
public final class LoginOnBoardingUiState$Initial {

    public static final LoginOnBoardingUiState$Initial INSTANCE = new LoginOnBoardingUiState$Initial();
}
