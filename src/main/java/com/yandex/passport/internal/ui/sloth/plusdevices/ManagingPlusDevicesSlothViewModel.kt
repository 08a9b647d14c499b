/*
 * Builds a sloth session for the plus-devices managing variant and turns its events into activity
 * result codes. bind assembles the session from the process-global component and starts it on the
 * caller's coroutine context. It then launches two collectors there: one reports an unbound device
 * and emits RESULT_OK, the other reports a failed request and emits an error code. Both codes go
 * to finishActivityFlow, and the session is disposed when the caller's job completes.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.sloth.DeviceUnbinded
import com.yandex.passport.sloth.SlothExternalRequest
import com.yandex.passport.sloth.SlothInteractor
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothVariant
import io.noties.markwon.RegistryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class ManagingPlusDevicesSlothViewModel : ViewModel(), CoroutineScope {

  /**
   * With no replay or buffer, emit suspends until every current subscriber takes the value, and a
   * value emitted with no subscribers is dropped.
   */
  val finishActivityFlow = MutableSharedFlow<Int>()

  suspend fun bind(slothParams: SlothParams): SlothInteractor {
    // The cast is safe, so for any other variant this is null, and the reporters then receive null
    // uid, service and brand.
    val variant = slothParams.variant as? SlothVariant.ManagingPlusDevices
    val passportProcessGlobalComponent = DaggerWrapper.getPassportProcessGlobalComponent()
    val slothComponentBuilder = RegistryImpl()
    slothComponentBuilder.origin = slothParams
    slothComponentBuilder.plugins = passportProcessGlobalComponent.slothStandalonePerformConfiguration.invoke()
    slothComponentBuilder.pending = passportProcessGlobalComponent.slothDependenciesFactory.invoke()
    val slothComponent = slothComponentBuilder.build_2()
    val slothSession = slothComponent.slothSession

    // The caller's coroutine context, not the view model's own scope
    val callerContext = currentCoroutineContext()
    slothSession.startOn(callerContext)

    // A scope built from the caller's context ties this collection to the caller's job rather than
    // to viewModelScope.
    CoroutineScope(callerContext).launch {
      slothSession.eventSender
        .results
        .collect { event ->
          if (KLog.delegate.isEnabled()) {
            KLog.print(LogLevel.DEBUG, null, "New event: $event")
          }
          if (event is DeviceUnbinded) {
            passportProcessGlobalComponent.managingPlusDevicesReporter
              .reportRemovedDevice(
                variant?.uid,
                variant?.service,
                variant?.brand,
                event.deviceId
              )
            finishActivityFlow.emit(Activity.RESULT_OK)
          }
        }
    }

    CoroutineScope(callerContext).launch {
      slothSession.eventSender
        .requests
        .collect { request ->
          if (KLog.delegate.isEnabled()) {
            KLog.print(LogLevel.DEBUG, null, "New request: $request")
          }
          if (request is SlothExternalRequest.Failed) {
            passportProcessGlobalComponent.managingPlusDevicesReporter
              .reportClosedShowManaging(
                variant?.uid,
                variant?.service,
                variant?.brand,
                request.tag
              )
            // An InvalidTokenException maps to 401 and any other failure maps to 1112.
            finishActivityFlow.emit(
              if (request.throwable is InvalidTokenException) {
                401
              } else {
                1112
              }
            )
          }
        }
    }

    // If the caller's context carries no Job, no dispose hook is registered.
    callerContext[Job]
      ?.invokeOnCompletion { slothSession.dispose() }

    return slothSession.interactor
  }

  /**
   * bind launches its collectors on the caller's context, not on this one.
   */
  override val coroutineContext: CoroutineContext
    get() = viewModelScope.coroutineContext
}
