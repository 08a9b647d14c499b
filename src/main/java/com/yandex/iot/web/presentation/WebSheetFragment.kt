/*
 * Hosts the web sheet by building its UI, creating tabs through WebSheetTabs and passing lifecycle
 * changes to each wrapper in tabs.empty. Pause and resume go through runOrPostpone. Destroy tears
 * each wrapper down once, either destroying its controller or dropping its pending request. Resume
 * saves the activity's status bar color and paints both system bars gray, and pause puts the saved
 * color back on both. Back presses go to the router.
 */
package com.yandex.iot.web.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galraro.logging.KLog
import com.yandex.browser.iot.IotSdkWebInterfaceFacade
import com.yandex.browser.iot.ui.IotWebInterface
import com.yandex.iot.navigation.domain.Router
import com.yandex.iot.navigation.domain.navigator.FragmentEventBus
import com.yandex.iot.navigation.domain.navigator.NavigationFragment
import com.yandex.iot.sdk.IotSdkDependencies.DebugPanelSettings
import com.yandex.iot.web.domain.DefaultWebInterfaceProvider
import com.yandex.iot.web.domain.WebWindowManager
import com.yandex.iot.web.domain.url.UrlOverrideHandler
import javax.inject.Inject
import org.json.JSONObject

internal class WebSheetFragment: NavigationFragment() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var urlOverrideHandler: UrlOverrideHandler

    @Inject
    lateinit var debugPanelSettings: DebugPanelSettings

    @Inject
    lateinit var webWindowManager: WebWindowManager

    @Inject
    lateinit var userAgentBuilder: UserAgentBuilder

    @Inject
    lateinit var webInterfaceProvider: DefaultWebInterfaceProvider

    @Inject
    lateinit var webInterfaceFacade: IotSdkWebInterfaceFacade

    @Inject
    override lateinit var eventBus: FragmentEventBus

    override fun onBackPressed() {
        router.navigateUp()
    }

    /**
     * Holds the status bar color captured in onResume. It stays null before the first resume or
     * when there is no activity window, and in that case pause restores nothing.
     */
    private var initialStatusBarColor: Int? = null

    private val webInterface by lazy { WebInterfaceFactory() }

    val tabs = WebSheetTabs(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "onCreate()")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return WebSheetUi(requireActivity()).root
    }

    override fun onDestroy() {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "onDestroy()")
        }
        super.onDestroy()

        // The isDestroyed flag makes teardown run once per wrapper: a wrapper already marked is
        // skipped, and the flag is set before any cleanup.
        tabs.empty.forEach { tab ->
            val wrapper = tab.wrapper
            if (wrapper.isDestroyed) {
                return@forEach
            }
            wrapper.isDestroyed = true
            val controller = wrapper.controller
            // A wrapper with a controller has it destroyed and stops there. Otherwise any pending
            // request loses its factory reference and is removed from the wrapper.
            if (controller != null) {
                controller.destroy()
                return@forEach
            }
            val pendingRequest = wrapper.pendingRequest
            if (pendingRequest != null) {
                pendingRequest.mWebContentsControllerFactory = null
                wrapper.pendingRequest = null
            }
        }
    }

    override fun onPause() {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "onPause()")
        }
        super.onPause()

        // Each wrapper gets PAUSE through runOrPostpone before the bar colors are restored.
        tabs.empty.forEach { tab ->
            tab.wrapper.runOrPostpone(PendingAction.PAUSE)
        }

        // A local copy lets the smart cast to Int apply to the nullable field.
        val initialStatusBarColor = initialStatusBarColor
        if (initialStatusBarColor != null) {
            activity?.window?.statusBarColor = initialStatusBarColor
            activity?.window?.navigationBarColor = initialStatusBarColor
        }

    }

    override fun onResume() {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "onResume()")
        }
        super.onResume()

        // Both must be injected by now
        webInterfaceFacade
        debugPanelSettings

        // Each wrapper gets RESUME through runOrPostpone before the bar colors change.
        tabs.empty.forEach { tab ->
            tab.wrapper.runOrPostpone(PendingAction.RESUME)
        }

        // The color is saved before the bars turn gray. On pause both bars get this status bar
        // color, so the navigation bar's own earlier color is not kept.
        initialStatusBarColor = activity?.window?.statusBarColor

        activity?.window?.statusBarColor = Color.GRAY
        activity?.window?.navigationBarColor = Color.GRAY
    }

    override fun onStart() {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "onStart()")
        }
        super.onStart()

        tabs.empty.forEach { tab ->
            // Not implemented in IotWebInterface
        }
    }

    override fun onStop() {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "onStop()")
        }
        super.onStop()

        tabs.empty.forEach { tab ->
            // Not implemented in IotWebInterface
        }
    }

    private inner class WebInterfaceFactory: (String?, String?, JSONObject) -> IotWebInterface {

        /**
         * Method, path and payload are all unused, and each call returns a fresh tab from
         * tabs.createTab.
         */
        override fun invoke(method: String?, urlPath: String?, payload: JSONObject): IotWebInterface {
            return tabs.createTab()
        }
    }
}
