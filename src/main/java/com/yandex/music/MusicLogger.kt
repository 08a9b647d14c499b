package com.yandex.music

import android.os.HandlerThread
import com.galraro.logging.KLog
import com.yandex.browser.iot.ui.IotWebInterface
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.yazeka.attachments.domain.model.PageContentExtractState
import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxAttachmentUploadState
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.camera.CameraApi
import com.yandex.datasync.internal.logging.Logger
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.WarningSender
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.web.interfaces.WebInterfaceClient
import com.yandex.iot.web.presentation.WebSheetFragment
import com.yandex.pay.auth.model.AuthEvent
import com.yandex.pay.feature.auth.impl.api.AuthFeaturePassportAuthFacade
import com.yandex.pay.passport.BroPayPassportFacadeImpl
import io.appmetrica.analytics.impl.Ak
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import okhttp3.logging.HttpLoggingInterceptor
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Idle`

/**
 * metricaReporter holds a different object for each role this class plays. Every override casts it
 * to the one type that role needs, so a call only works when the stored object matches; any other
 * call throws ClassCastException.
 */
class MusicLogger(@JvmField var metricaReporter: Any?) :

    HttpLoggingInterceptor.Logger,
    WarningSender,
    ReadWriteProperty<Any?, Any?>,
    CameraApi.Callback,
    WebInterfaceClient,
    AuthFeaturePassportAuthFacade {

    /**
     * Type 10 wraps a Logger, and any other value an empty-sequence state flow.
     */
    constructor(type: Int) : this(
        when (type) {
            10 -> Logger("HttpLoggingInterceptor")
            else -> MutableStateFlow(emptySequence<Any?>())
        }
    )

    constructor() : this(null)

    companion object {

        // parseAppId, parseAmVersion (experiment restrictions) and applyBorder, isConstantlyEmpty
        // (div borders) are cut: no file calls them, and their types (ExperimentsRestriction,
        // DivBorder, DivBorderSupports) are in no file.

        @JvmStatic
        fun checkStringFirstSymbols(
            outer: String, inner: String
        ): Boolean {
            // A prefix test: an empty inner always matches, and an inner longer than outer never
            // does.
            if (outer.length >= inner.length) {
                for (i in inner.indices) {
                    if (outer[i] != inner[i]) {
                        return false
                    }
                }
                return true
            }
            return false
        }
    }

    // fromParams (the user-agent override info role) moved, body unchanged, to
    // com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl$InfoFactory.

    /**
     * Without a facade this is an empty flow that completes at once.
     */
    override fun getAuthEvents(): Flow<AuthEvent> {
        val passportFacade =
            metricaReporter as BroPayPassportFacadeImpl?
        return passportFacade?.authEventsFlow?.map { event -> event as AuthEvent }
            ?: flowOf<AuthEvent>()
    }

    // The RebindTask role (rebindInProgress, tokenList, clear, prepareAndRebind, the type-13
    // ReusableTokenList) is cut: no file creates it, and RebindTask and ReusableTokenList are in
    // no file.

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Null when nothing was set or the referent has been collected. The weak reference keeps
        // the delegate from holding the value alive.
        return (metricaReporter as WeakReference<*>?)?.get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        metricaReporter = WeakReference(value)
    }

    override fun log(message: String) {
        (metricaReporter as Logger).debug(message)
    }

    override fun send(evaluable: Evaluable) {
        (metricaReporter as ErrorCollector).logWarning(
            Throwable(
                "Warning occurred while evaluating '${evaluable.rawExpr}':",
                Throwable("String for padding is empty.")
            )
        )
    }

    // The user-menu item-click sloth command (both performCommand methods) moved, bodies
    // unchanged, to com.yandex.passport.internal.sloth.performers.usermenu.ItemClickCommandPerformer.

    override fun doUpdateVisitedHistory(webInterface: IotWebInterface, url: String) {
    }

    override fun onPageFinished(webInterface: IotWebInterface, url: String) {
    }

    override fun onPageStarted(url: String) {
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return with((metricaReporter as WebSheetFragment)) {
            val overrideUrl = urlOverrideHandler.shouldOverrideUrlLoading(2, url).also {
                // The message is built only when logging is enabled.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "shouldOverrideUrlLoading($url) = $it")
                }
            }
            // A handled URL also closes the WebSheet screen.
            if (overrideUrl) {
                router.navigateUpFrom(NavigationScreen.WebSheet::class)
            }
            overrideUrl
        }
    }

    override fun startAuth() {
        (metricaReporter as BroPayPassportFacadeImpl?)?.let { it.authRequestsFlow.tryEmit(Unit) }
    }

    /**
     * Success, failure and cancellation all quit the thread, so it ends whatever the outcome.
     */
    override fun onFail(exp: Exception) {
        (metricaReporter as HandlerThread).quitSafely()
    }

    override fun onSuccess() {
        (metricaReporter as HandlerThread).quitSafely()
    }

    override fun onCancelled() {
        (metricaReporter as HandlerThread).quitSafely()
    }

    // onApplyWindowInsets (the feedback form's insets role) is cut: no file creates it, and the
    // form's view provider it reads is in no file as that type.

    fun create(): YazekaSsdkOmniboxAttachment.AskPage {
        return YazekaSsdkOmniboxAttachment.AskPage(
            (metricaReporter as ActiveTabProvider).value?.title?.text,
            (metricaReporter as ActiveTabProvider).value?.title?.tabHost,
            null,
            YazekaOmniboxAttachmentUploadState.Idle,
            `PageContentExtractState$Idle`.INSTANCE,
            (metricaReporter as ActiveTabProvider).value?.url,
        )
    }

    // handle(SectionIssue) (the feed section issue reporter) is cut: no file calls it, and
    // SectionIssue is in no file.

    fun logEvent(eventName: String) {
        (metricaReporter as Ak).reportEvent(eventName)
    }
}
