/*
 * Shows the IoT UI when an activation asks for it, at activity creation and at the start of each
 * later activation. Each check first takes any pending IoT URL from the intent handler and, for
 * one kind of activation, passes it to the IoT fragment in a coroutine.
 */
package com.yandex.browser.iot

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.SimpleActivationListener
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.iot.ui.`IotUi$State$Deactivated`
import com.yandex.browser.iot.ui.`IotUi$State$Shown`
import com.yandex.browser.iot.view.IotFragmentUi
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.web.OpenIotUiIntentHandler

public class IotActivationListener(
    private val iotUi: IotFragmentUi,
    private val activator: Activator,
    private val openIotUiIntentHandler: OpenIotUiIntentHandler
) : ActivityCreate {

    private fun maybeOpenIotUi(
        savedInstanceState: Bundle? = null,
        initialActivation: ActivationInfo? = activator.mCurrentActivation
    ) {
        var openUrl: String? = null
        // The pending URL is taken and cleared at the start of every call, even when no branch
        // below ends up using it.
        openIotUiIntentHandler.iotUrl?.let { url ->
            openIotUiIntentHandler.iotUrl = null
            openUrl = url
        }
        if (savedInstanceState != null) {
            if (iotUi.findIotFragment() != null) {
                (iotUi.containerProvider.mActivityClass as IotFragmentContainer).view
                return
            }
        } else {
            val currentState = iotUi.state.value
            // The branches are exclusive: with the UI Deactivated and flag 1 set, the UI is shown
            // and the URL is not handled, even if the third flag is also set.
            if (currentState is `IotUi$State$Deactivated` &&
                initialActivation != null &&
                (initialActivation.isActionEnabled(1L) ||
                        initialActivation.isActionEnabled(2L))) {
                iotUi.setState(`IotUi$State$Shown`.INSTANCE)
            } else if (initialActivation != null &&
                initialActivation.isActionEnabled(562949953421312L)) {
                iotUi.setState(`IotUi$State$Shown`.INSTANCE)
                val url = openUrl
                if (url != null) {
                    // If no fragment is found right after showing the UI, the URL is not handled.
                    val fragment = iotUi.findIotFragment()
                    if (fragment != null) {
                        fragment.lifecycle.coroutineScope.launch {
                            fragment.handleUrl(url)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        // The first check uses the saved bundle and the activator's current activation; later
        // checks get a null bundle and the activation that is starting.
        maybeOpenIotUi(savedInstanceState)
        activator.addActivationListener(object : SimpleActivationListener() {
            override fun onActivationStart(info: ActivationInfo) = maybeOpenIotUi(null, info)
        })
    }
}
