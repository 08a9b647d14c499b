/*
 * Runs work in a ViewModel's scope after a fixed 150 ms pause for a dismissal animation, either a
 * given action or navigation to a screen. Both helpers return the launched Job so callers can
 * cancel it, and clearing the ViewModel cancels viewModelScope, so the pending action or
 * navigation then never runs.
 */
package com.yandex.auth.authenticator.library.ui.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Waits 150 ms for the dismissal animation to finish before running the action.
fun ViewModel.doAfterAnimationDismissal(action: suspend () -> Unit): Job = viewModelScope.launch {
  delay(Time(150L.toDuration(DurationUnit.MILLISECONDS)))
  action()
}

/**
 * Uses the same 150 ms wait as the helper above; keep the two equal if the animation timing
 * changes.
 */
fun ViewModel.navigateToAfterAnimationDismissal(screen: Screen, navigator: Navigator): Job = viewModelScope.launch {
  delay(Time(150L.toDuration(DurationUnit.MILLISECONDS)))
  navigator.navigateTo(screen)
}
