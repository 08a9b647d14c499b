/*
 * Drives the translate screen as a lifecycle observer. loadTranslateUri checks the network and
 * shows either the error view or the web container. When online it builds the page address, logs
 * where the user came from and loads the page into the Chromium tab. onResume and onPause add and
 * remove the shared auth listener wrapper, and the token observer is attached only while that
 * listener list is non-empty. onDestroy posts a shortcut task, then drops pending UI callbacks and
 * the view references, and stops early if a view is already detached.
 */
package ru.yandex.searchplugin.translate.controllers

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.yandex.alice.quark.notes.TokenObserverAdapter
import com.yandex.android.utils.UriUtils
import com.yandex.android.websearch.`DataFetchStrategy$1` as DataFetchStrategy
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.tabs.translate.TranslateTabAppProvider
import com.yandex.yazeka.R

import org.chromium.base.ObserverList
import org.chromium.content_public.browser.LoadUrlParams

import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.datasync.DatasyncUriAppBridge
import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.searchplugin.settings.BaseHost
import ru.yandex.searchplugin.startup.StartupManagerImpl
import ru.yandex.searchplugin.translate.AuthListenerWrapperImpl
import ru.yandex.searchplugin.translate.TranslateShortcutControllerImpl
import ru.yandex.searchplugin.translate.TranslateShortcutTask
import ru.yandex.searchplugin.translate.TranslateUtils
import ru.yandex.searchplugin.translate.TranslateViewImpl
import ru.yandex.searchplugin.translate.providers.TranslateAsrProviderImpl
import ru.yandex.searchplugin.translate.providers.TranslateTtsProviderImpl
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl
import ru.yandex.searchplugin.translate.searchapp.TranslateLogsProviderImpl
import ru.yandex.searchplugin.translate.views.TranslateErrorView
import ru.yandex.searchplugin.translate.views.TranslateFragmentContainerView

import yads.ErrorReporter

class TranslateControllerImpl(
    val view: TranslateViewImpl,
    val logsProvider: TranslateLogsProviderImpl,
    val nativeLibManager: ArcadiaNativeLibManagerImpl,
    val translateAppProvider: TranslateTabAppProvider,
    val translateAuthProvider: DefaultHorizontalTabsTouchEvents,
    val translateHostProvider: DatasyncUriAppBridge,
    val eventDispatcher: AccountUserInfo
) : DefaultLifecycleObserver {
    /**
     * The network state picks which of the two views is visible, and the other one is hidden, so
     * they never show together. A detached view is reported through ErrorReporter and ends the
     * call before anything is loaded.
     */
    fun loadTranslateUri() {
        val networkAvailable = translateAppProvider.networkStateProvider.isNetworkAvailable()
        val translateErrorView: TranslateErrorView? = view.translateErrorView
        if (networkAvailable) {
            // The error view is checked before the web container, so a missing error view also
            // skips the page load, the source logging and the shortcut timestamp.
            if (translateErrorView == null) {
                ErrorReporter.reportError("TranslateErrorView is not attached!")
                return
            }
            translateErrorView.visibility = View.GONE
            val translateWebContainer: ViewGroup? = view.translateWebContainer
            if (translateWebContainer == null) {
                ErrorReporter.reportError("TranslateWebContainer is not attached!")
                return
            }
            translateWebContainer.visibility = View.VISIBLE
            val translateUri: Uri = translateAppProvider.translateUri
            // The scheme is forced to https before the client parameter is applied, so an http
            // translate address is never loaded as it is.
            var uri: Uri = TranslateUtils.setUriParam(
                translateUri.buildUpon().scheme("https").build(),
                "client",
                "searchapp_native"
            )
            // A configured dev host overrides the authority of the translate page
            val translateHost = (translateHostProvider.mStartupManagerProvider.get() as StartupManagerImpl)
                .getUriInternal(BaseHost.HOST_TRANSLATE_DEV_URL, DataFetchStrategy.RETURN_FAST)
            // Only the authority is replaced, and the scheme, path and query stay the same. An
            // override whose host cannot be parsed is ignored.
            if (translateHost != null && translateHost.getHost() != null) {
                uri = uri.buildUpon().encodedAuthority(translateHost.getAuthority()).build()
            }
            var fromSource =
                UriUtils.getQueryParameterSafe(
                    uri,
                    "searchapp_from_source"
                )
            // A missing or empty source is logged as unknown instead of an empty value.
            if (TextUtils.isEmpty(fromSource)) {
                fromSource = "unknown"
            }
            // The three generic sources give way to a non-empty utm_source. For example, no
            // searchapp_from_source plus utm_source=widget logs widget. In contrast,
            // searchapp_from_source=push logs push and ignores utm_source. With neither parameter,
            // unknown is logged.
            if (TextUtils.equals(
                    fromSource,
                    "serp"
                ) || TextUtils.equals(
                    fromSource,
                    "site"
                ) || TextUtils.equals(
                    fromSource,
                    "unknown"
                )
            ) {
                val utmSource =
                    UriUtils.getQueryParameterSafe(
                        uri,
                        "utm_source"
                    )
                if (!TextUtils.isEmpty(utmSource)) {
                    fromSource = utmSource
                }
            }
            logsProvider.logger.logActivityOpenEvent(fromSource)
            // The shortcut resolver's request time is stamped right after the load is issued, so
            // it marks when this page request started.
            view.requireWebClient().chromiumTab.loadUrl(LoadUrlParams(uri.toString(), 0))
            (translateAppProvider.translateShortcutController.get() as TranslateShortcutControllerImpl)
                .translateShortcutResolver.requestTime = System.currentTimeMillis()
        } else {
            // Offline branch: the error view is shown and the web container hidden, with the same
            // null checks as the online branch.
            if (translateErrorView == null) {
                ErrorReporter.reportError("TranslateErrorView is not attached!")
                return
            }
            translateErrorView.visibility = View.VISIBLE
            val translateWebContainer: ViewGroup? = view.translateWebContainer
            if (translateWebContainer == null) {
                ErrorReporter.reportError("TranslateWebContainer is not attached!")
                return
            }
            translateWebContainer.visibility = View.GONE
        }
    }

    /**
     * The shortcut task is posted to its executor with the current translate address before any
     * view is released. All pending callbacks and messages on the shared UI handler are then
     * dropped, so none can run against the cleared views.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val translateUri: Uri = translateAppProvider.translateUri
        val shortcutController =
            translateAppProvider.translateShortcutController.get() as TranslateShortcutControllerImpl
        shortcutController.smallTimeExecutor.post(TranslateShortcutTask(shortcutController, translateUri, 0))
        TranslateUtils.uiThreadHandler.removeCallbacksAndMessages(null)
        (translateAuthProvider.tabs as AuthListenerWrapperImpl).mTranslateAuthListener = null
        view.viewReady = false
        view.translateWebClient = null
        val translateErrorView: TranslateErrorView? = view.translateErrorView
        // A missing error view returns here, so the web container, fragment container, ASR
        // provider and TTS provider are all left as they are.
        if (translateErrorView == null) {
            ErrorReporter.reportError("TranslateErrorView is not attached!")
            return
        }
        // The listener is cleared before the reference is dropped, so the detached view no longer
        // calls back into the translate screen.
        translateErrorView.setTranslateErrorViewListener(null)
        view.translateErrorView = null
        val translateWebContainer: ViewGroup? = view.translateWebContainer
        if (translateWebContainer == null) {
            ErrorReporter.reportError("TranslateWebContainer is not attached!")
            return
        }
        // Child views are removed before the container reference is cleared, which releases the
        // web content held inside it.
        translateWebContainer.removeAllViews()
        view.translateWebContainer = null
        // The fragment container is emptied and its listener cleared, and after that the ASR and
        // TTS providers are destroyed as the last teardown steps.
        val fragmentContainer: TranslateFragmentContainerView = view.requireFragmentContainer()
        fragmentContainer.removeAllViews()
        fragmentContainer.setFragmentContainerListener(null)
        view.translateFragmentContainer = null
        val translateAsrProvider: TranslateAsrProviderImpl = view.translateAsrProvider
        translateAsrProvider.destroy()
        val translateTtsProvider: TranslateTtsProviderImpl = view.translateTtsProvider
        translateTtsProvider.destroy()
    }

    /**
     * Undoes onResume. The wrapper is removed first, so an emptiness check that follows reflects
     * whether any other listener remains.
     */
    override fun onPause(owner: LifecycleOwner) {
        val dictViewProvider = translateAuthProvider.dictViewProvider as YandexApplicationLib
        val tabs = translateAuthProvider.tabs as AuthListenerWrapperImpl
        @Suppress("UNCHECKED_CAST")
        val authListeners = dictViewProvider.mApplicationComponent as ObserverList<AuthListenerWrapperImpl>
        authListeners.removeObserver(tabs)
        // The token observer is only needed while some auth listener is registered
        if (authListeners.isEmpty()) {
            val accountFacade = dictViewProvider.mApplication as PortalAccountFacadeImpl
            val tokenObserver = dictViewProvider.mStartComponent as TokenObserverAdapter
            accountFacade.tokenObservable.removeObserver(tokenObserver)
        }
    }

    /**
     * The wrapper first gets the current sign-in state, which is whether the account facade holds
     * a non-null token. This keeps it current for changes made while paused. The token observer is
     * attached only when the list is empty before this add. For example, two resumed screens
     * attach it once, and it is removed only after both have paused.
     */
    override fun onResume(owner: LifecycleOwner) {
        val tabs = translateAuthProvider.tabs as AuthListenerWrapperImpl
        val dictViewProvider = translateAuthProvider.dictViewProvider as YandexApplicationLib
        val accountFacade = dictViewProvider.mApplication as PortalAccountFacadeImpl
        tabs.handleAuthResult(accountFacade.token != null)
        @Suppress("UNCHECKED_CAST")
        val authListeners = dictViewProvider.mApplicationComponent as ObserverList<AuthListenerWrapperImpl>
        if (authListeners.isEmpty()) {
            accountFacade.addTokenObserver(dictViewProvider.mStartComponent as TokenObserverAdapter)
        }
        authListeners.addObserver(translateAuthProvider.tabs as AuthListenerWrapperImpl)
        view.activity.getString(R.string.translate_service_name)
    }
}
