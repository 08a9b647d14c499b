/*
 * Holds the dependencies and message types for the plus-devices store. The ViewModel's factory
 * passes these dependencies to the executor and starts the store with one Action. Msg values are
 * then applied to ManagingPlusDevicesViewModel.State by ReducerImpl.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.arkivanov.mvikotlin.core.store.Reducer
import com.yandex.passport.internal.report.reporters.ManagingPlusDevicesReporter
import com.yandex.passport.internal.usecase.GetLocationIdUseCase
import com.yandex.passport.internal.usecase.TryAddPlusDeviceUseCase
import com.yandex.passport.sloth.data.SlothParams

/**
 * Fields are public so ManagingPlusDevicesViewModel.Factory can read them. properties also decides
 * which start action the bootstrapper sends.
 */
internal class ManagingPlusDevicesStoreFactory(
    val properties: ManagingPlusDevicesProperties,
    val managingPlusDevicesReporter: ManagingPlusDevicesReporter,
    val tryAddPlusDeviceUseCase: TryAddPlusDeviceUseCase,
    val getLocationIdUseCase: GetLocationIdUseCase
) {

    internal sealed interface Action {

        data class SlothResult(val resultCode: Int) : Action

        /**
         * The bootstrapper sends this with true when the force-show flag is off.
         */
        data class TryAddPlusDevice(val isFirstRequest: Boolean) : Action

        data object ShowManagingPlusDevices : Action
    }

    internal sealed interface Msg {

        data class SetSlothParams(val slothParams: SlothParams) : Msg

        data class SetResultCode(val resultCode: Int) : Msg
    }

    /**
     * Each Msg replaces exactly one State field through copy and keeps the other; for example,
     * SetResultCode(5) on State(null, p) gives State(5, p).
     */
    internal object ReducerImpl : Reducer<ManagingPlusDevicesViewModel.State, Msg> {
        override fun ManagingPlusDevicesViewModel.State.reduce(msg: Msg): ManagingPlusDevicesViewModel.State {
            // The when is exhaustive over the sealed Msg, so a new Msg subtype will not compile
            // until it is handled here.
            return when (msg) {
                is Msg.SetResultCode -> {
                    copy(resultCode = msg.resultCode)
                }

                is Msg.SetSlothParams -> copy(slothParams = msg.slothParams)
            }
        }
    }
}
