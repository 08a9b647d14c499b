package com.yandex.smartcam.screen.controller.tca

/**
 * The screen's UI states. Sealed, so the reducer's and the controller's when expressions over
 * them stay exhaustive; Main is the one state that carries flags.
 */
sealed interface UiState

object Initial : UiState

object SplashScreen : UiState

object Onboarding : UiState

object EducationOnboarding : UiState

object CameraPermissionRequest : UiState
