/*
 * Exposes IoT UI visibility as LiveData that is true exactly when the UI state is Shown.
 */
package com.yandex.browser.iot

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.yandex.browser.iot.ui.`IotUi$State$Shown`
import com.yandex.browser.iot.view.IotFragmentUi

class IotFragmentVisibilityImpl(ui: IotFragmentUi) {
    @JvmField
    val visible: LiveData<Boolean> = ui.state.map { it == `IotUi$State$Shown`.INSTANCE }
}
