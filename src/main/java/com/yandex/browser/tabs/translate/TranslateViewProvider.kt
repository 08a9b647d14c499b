/*
 * Builds the TranslateViewImpl for a TranslateTabController on demand. It passes the controller's
 * own LifecycleRegistry, so the view's components follow the tab's lifecycle events.
 */
package com.yandex.browser.tabs.translate

import androidx.fragment.app.FragmentActivity
import com.yandex.android.log.LogsProvider
import com.yandex.yatagan.Lazy
import com.yandex.browser.base.lazy.LazyProvider
import ru.yandex.searchplugin.translate.TranslateHostUiController
import ru.yandex.searchplugin.translate.TranslateViewImpl
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl
import ru.yandex.searchplugin.translate.searchapp.TranslateLogsProviderImpl
import ru.yandex.speechkit.SpeechKitInitializationDelegate

class TranslateViewProvider(
    private val controller: TranslateTabController,
    private val activity: FragmentActivity,
    private val arcadiaNativeLibManager: ArcadiaNativeLibManagerImpl,
    private val logsProvider: Lazy<Any>,
    private val speechKitInitializationDelegate: SpeechKitInitializationDelegate
) : LazyProvider() {
    /**
     * logsProvider.get() runs only inside create, so the logs dependency is resolved when the view
     * is built rather than when this provider is constructed.
     */
    override fun create(): TranslateViewImpl {
        return TranslateViewImpl(
            activity,
            controller.mLifecycleRegistry,
            controller,
            TranslateHostUiController(controller),
            arcadiaNativeLibManager,
            TranslateLogsProviderImpl(logsProvider.get() as LogsProvider),
            speechKitInitializationDelegate
        )
    }
}
