/*
 * Runs a bound service that hands incoming Messenger messages to the authenticator application.
 * onCreate builds the facade and a handler on the main looper, and onBind returns that handler's
 * binder. Each message is either processed with a flow version chosen from config, which may open
 * the internal key activity, or answered with a disabled reply when the feature is off.
 */
package com.yandex.searchapp.authenticator.service

import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

import androidx.lifecycle.LifecycleService

import com.yandex.android.common.logger.Log
import com.yandex.auth.authenticator.library.entry_point.PassportIntegrationFlowVersion
import com.yandex.auth.authenticator.library.entry_point.YandexKeyApplication.AuthenticationServiceMessageProcessingResult
import com.yandex.auth.authenticator.library.entry_point.YandexKeyApplicationImpl
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.searchapp.authenticator.AuthenticatorActivityStarterImpl
import com.yandex.searchapp.authenticator.AuthenticatorFactory
import com.yandex.searchapp.authenticator.impl.AuthenticatorFacadeImpl

import java.util.Objects

class AuthenticationService : LifecycleService() {

  private lateinit var facade: AuthenticatorFacadeImpl
  /**
   * Null before onCreate and after onDestroy, so onBind returns null in those windows.
   */
  private var messenger: Messenger? = null

  override fun onBind(intent: Intent): IBinder? {
    super.onBind(intent)
    return messenger?.binder
  }

  override fun onCreate() {
    // Called before super.onCreate, ahead of the lifecycle's create event.
    ComponentsUsage.setComponentsUsed()
    super.onCreate()

    facade = AuthenticatorFactory.obtainFacadeUiProcess(this, lifecycle)
    // The handler holds the facade's application and activity starter; the Messenger wraps it so
    // messages sent through the binder from onBind are handled on the main looper.
    val handler = IncomingHandler(facade.application, facade.activityStarter)
    messenger = Messenger(handler)
  }

  override fun onDestroy() {
    messenger = null
    super.onDestroy()
  }

  internal class IncomingHandler(
    private val yandexKeyApplication: YandexKeyApplicationImpl,
    private val activityStarter: AuthenticatorActivityStarterImpl
  ) : Handler(Looper.getMainLooper()) {

    /**
     * Created once on first use and then reused for every disabled reply.
     */
    private val authenticatorDisabledMessage by lazy {
      Message.obtain(null, AUTHENTICATOR_SERVICE_AUTH_PHONE_DISABLED)
    }

    override fun handleMessage(msg: Message) {
      if (Features.AUTHENTICATOR.isAvailable()) {
        val passportIntegrationFlowVersion =
          if (Features.AUTHENTICATOR.isAvailable() && ConfigCore.getParam(Features.AUTHENTICATOR, "use_biometry", false)) {
            PassportIntegrationFlowVersion.V2
          } else {
            PassportIntegrationFlowVersion.V1
          }

        val result = yandexKeyApplication.processAuthenticationServiceMessage(msg, passportIntegrationFlowVersion)
        if (Log.isEnabled()) {
          Objects.toString(result)
        }
        // Only OpenInternalKey needs work here: its config starts the internal key activity, and
        // the other results need nothing more.
        when (result) {
          AuthenticationServiceMessageProcessingResult.ExternalKeyOpened -> {}
          is AuthenticationServiceMessageProcessingResult.Result -> {}
          is AuthenticationServiceMessageProcessingResult.OpenInternalKey -> {
            activityStarter.startActivity(result.config)
          }
        }
      } else {
        // With the feature off, nothing is processed and the disabled message goes back to the
        // sender's replyTo Messenger.
        msg.replyTo.send(authenticatorDisabledMessage)
      }
    }
  }
}
