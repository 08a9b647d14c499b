package yads

import android.app.Activity
import com.yandex.alice.directives.UnknownDirectiveHandlerImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.speech.alice.AliceDependenciesInjector
import com.yandex.browser.speech.alice.AliceInitializer
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.ioc.ActivityCallbackDispatcher

/**
 * Activity-scoped component of BroAliceActivity. Each cache method builds its object on the first
 * call and keeps it; the instance fields are filled by the activity and by the app component's
 * ProviderImpl (class 22), which build those objects themselves. The application component and
 * the activity are held under their general types; readers cast them.
 */
class BroAliceComponent(
    @JvmField val applicationComponent: Any,
    @JvmField val activity: Activity,
) {
    @JvmField var activityControllerInstance: Any? = null
    @JvmField var lifecycleDispatcherInstance: Any? = null
    @JvmField var frameDrawTimeDispatcher: Any? = null
    @JvmField var settingsToolbarController: Any? = null
    @JvmField var intentRequestTrackerProvider: Any? = null
    @JvmField var phoneRootLayout: Any? = null
    @JvmField var edge2EdgeStateProviderStub: Any? = null
    private var activityCallbackDispatcher: ActivityCallbackDispatcher? = null
    private var windowHelper: WindowHelper? = null
    private var aliceInitializer: AliceInitializer? = null

    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher =
        activityCallbackDispatcher ?: ActivityCallbackDispatcher().also { activityCallbackDispatcher = it }

    fun cacheWindowHelper(): WindowHelper =
        windowHelper ?: WindowHelper(activity).also { windowHelper = it }

    fun cacheAliceInitializer(): AliceInitializer =
        aliceInitializer ?: AliceInitializer(
            AliceDependenciesInjector(
                (applicationComponent as `Yatagan$YazekaAppMainApplicationComponent`).cacheActivityScopeKeeper(),
                UnknownDirectiveHandlerImpl(),
            ),
            cacheActivityCallbackDispatcher(),
        ).also { aliceInitializer = it }
}
