/*
 * Handles taps on the screen where the user picks how to add an account. The QR and manual choices
 * each log a button-tap event to the reporter first and then navigate. Back goes straight to the
 * navigator without logging. The how-to button opens a URL read from a string resource.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.ViewModel

import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.ui.utils.openLink
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen

/**
 * Holding a Context field in a ViewModel triggers this lint warning; the injected context carries
 * the application-context qualifier rather than an activity's.
 */
@SuppressLint("StaticFieldLeak")
class AccountCreationPathSelectionScreenViewModel(
  @ApplicationContext private val context: Context,
  private val navigator: Navigator,
  private val reporter: IMetricaReporter,
) : ViewModel() {
  fun onAddingByQr() {
    reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.QR_ADD))
    navigator.navigateTo(Screen.QrReaderAddAccount)
  }

  fun onManualAccountAdding() {
    reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.MANUAL_ADD))
    navigator.navigateTo(Screen.ManualAddAccount)
  }

  fun onBack() {
    navigator.goBack()
  }

  fun onHowToButtonClick() {
    // Reading the URL from a string resource lets each locale supply its own page.
    context.openLink(context.getString(R.string.yandex_key_add_account_path_selection_howto_url))
  }
}
