/*
 * Collects static helpers and no-op callback implementations in one class. The helpers log events
 * to the "main" reporter, round load times to a half-second grid, map verdict ids to labels, and
 * inflate a notification view. reportExactLoadTime formats a roundTime taken from that grid, such
 * as the value roundToHalfSeconds returns. The instance members keep no state and mostly return
 * fixed values or do nothing, so call order does not matter.
 */
package com.yandex.browser.root

import android.content.Context
import com.yandex.browser.tabs.`VideoViewStateObservable$VideoViewStateObserver`
import com.yandex.browser.report.metrica.`MetricaReporting$Logger`
import com.yandex.browser.preferences.next.viewcontroller.`PreferenceViewController$Factory`
import com.yandex.browser.passman.password.detail.`PasswordDetailActionProxy$Observer`
import com.yandex.browser.lib.tab.sync.`SyncEventChannelFactory$SyncEventsChannel`
import com.google.gson.`ToNumberPolicy$EnumUnboxingLocalUtility`
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.gson.ToNumberPolicy
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.vins.VinsDirectiveModifier
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl` as TabWebContentsComponentSearchAppWebTabImpl
import com.yandex.browser.config.Config
import com.yandex.browser.cookie.YandexUidCookieWatcher
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.sync.SyncEvent
import com.yandex.browser.omnibar.bars.address.view.RenderDecoratorTextView
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.pilot.PilotProxyConnection
import com.yandex.browser.preferences.fragments.BroSettingsListFragment
import com.yandex.browser.preferences.fragments.MainFragmentsProvider
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController
import com.yandex.browser.preferences.next.viewcontroller.StringPreferenceViewController
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.metrica.MetricaReporting
import com.yandex.browser.rtm.LoggerDelegate
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.VideoViewStateObservable
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import io.noties.markwon.MarkwonVisitor

import kotlinx.coroutines.channels.ChannelIterator

import org.chromium.base.Assert
import org.commonmark.node.Node

/**
 * Acts as a single object for many callback interfaces at once; apart from isEarly, blockEnd and
 * createViewController, every instance member returns a constant or ignores its input.
 */
class CommonInitPreferences : `SyncEventChannelFactory$SyncEventsChannel`,
    `VideoViewStateObservable$VideoViewStateObserver`, MarkwonVisitor.BlockHandler, RenderDecoratorTextView.Decorator,
    `PasswordDetailActionProxy$Observer`, MainFragmentsProvider, `PreferenceViewController$Factory`,
    `MetricaReporting$Logger`, LoggerDelegate, Assert.Provider, VinsDirectiveModifier {
    companion object {
        /**
         * Walks controller, then component, then active web contents; impl stays null if any link
         * is null or the web content component is another type, and PushTokenHistograms is built
         * with that possibly null impl and 22 either way.
         */
        @JvmStatic
        fun tabHelpersProvider(controller: TabController?): PushTokenHistograms {
            var impl: TabWebContentsComponentSearchAppWebTabImpl? = null
            if (controller != null) {
                val component = controller.component
                if (component != null) {
                    // The cast to a nullable type lets a null component through, and the is check
                    // below keeps impl null in that case.
                    val webContentComponent =
                        component.activeWebContents.webContentComponent as TabWebContentsComponent?
                    if (webContentComponent is TabWebContentsComponentSearchAppWebTabImpl) {
                        impl = webContentComponent
                    }
                }
            }
            return PushTokenHistograms(impl, 22)
        }

        /**
         * Logs an "agent proxy" event carrying the given status, the connection's session id and
         * the current yandexuid cookie value.
         */
        @JvmStatic
        fun sendConnectionEvent(connection: PilotProxyConnection, connectionStatus: String) {
            ReportManager.getReporter("main").logEvent(
                "agent proxy",
                mapOf(
                    "connection" to connectionStatus,
                    "session_id" to connection.sessionId,
                    "original_yandexuid" to YandexUidCookieWatcher.yandexUidCookieValue
                )
            )
        }

        /**
         * Rounds to the nearest half second, shifts up by 0.5, then clamps to 1.0..10.5; 2.3 gives
         * 4.6, rounds to 5, halves to 2.5 and returns 3.0, while 0.2 ends at 0.5 and is raised to
         * 1.0 and 12.0 ends at 12.5 and is capped at 10.5.
         */
        @JvmStatic
        fun roundToHalfSeconds(time: Double): Double {
            // Math.round rounds halves up, so 1.25 becomes 2.5, rounds to 3 and yields 2.0.
            val roundTime: Double = Math.round(time * 2) / 2.0 + 0.5
            return if (roundTime > 10.5) {
                10.5
            } else {
                if (roundTime < 1.0) {
                    1.0
                } else roundTime
            }
        }

        /**
         * Sends "s" as the rounded bucket text and "d" as the raw time in whole milliseconds under
         * the given event name.
         */
        @JvmStatic
        fun reportExactLoadTime(time: Double, roundTime: Double, event: String) {
            val record: MutableMap<String, String> = HashMap()
            val ms = roundTime.toInt()
            // A fraction above 0.1 is read as a half step, so 3.5 becomes "3.5" and 3.0 becomes
            // "3".
            record["s"] = if (roundTime - ms > 0.1) {
                (ms.toString() + ".5")
            } else {
                ms.toString()
            }
            // toLong truncates, so 2.3456 seconds is sent as "2345".
            record["d"] = (time * 1000).toLong().toString()
            ReportManager.getReporter("main").logEvent(event, record)
        }

        /**
         * Maps id 3 to SAFE, ids 4 and 7 to DANGEROUS, 5 to UNCOMMON and 6 to
         * POTENTIALLY_UNWANTED; any other id, including zero or negative ones, gives UNKNOWN, so
         * the result is never null.
         */
        @JvmStatic
        fun getVerdictValue(id: Int): String? {
            // id holds an unboxed enum value, so its ordinal is id - 1
            return when (id - 1) {
                2 -> "SAFE"
                3, 6 -> "DANGEROUS"
                4 -> "UNCOMMON"
                5 -> "POTENTIALLY_UNWANTED"
                else -> "UNKNOWN"
            }
        }

        /**
         * The product id is sent under the "purchase_token" key, next to the login and binding
         * flags.
         */
        @JvmStatic
        fun logNativePaymentStart(productId: String?, isAuthorized: Boolean, isBound: Boolean) {
            val reporter = ReportManager.getReporter("main")
            ReportEventBuilder(reporter, "native payment start").apply {
                addParameter("login", isAuthorized)
                addParameter("status", isBound)
                addParameter("purchase_token", productId)
            }.send()
        }

        /**
         * The error is attached only on failure, with a null error replaced by an empty string.
         */
        @JvmStatic
        fun logNativeBindingResult(error: String?, status: Boolean) {
            val reporter = ReportManager.getReporter("main")
            ReportEventBuilder(reporter, "native binding result").apply {
                addParameter("status", status)
                if (!status) {
                    addParameter("error", error ?: "")
                }
            }.send()
        }

        /**
         * All four values go to the builder as given, nulls included, and the event is sent once
         * apply has set them.
         */
        @JvmStatic
        fun logYpayPaymentError(session: String?, error: String?, merchantId: String?, order: String?) {
            ReportEventBuilder(ReportManager.getReporter("main"), "ypay payment error").apply {
                addParameter("session", session)
                addParameter("merchant", merchantId)
                addParameter("order", order)
                addParameter("error", error)
            }.send()
        }

        /**
         * Inflating with a null parent skips the layout root's own params, so width and height are
         * set here for a FrameLayout host.
         */
        @JvmStatic
        fun inflateView(context: Context): View {
            Config.isBrowser()
            val view = View.inflate(context, R.layout.slow_video_omnibox_notification_searchapp, null)
            view.layoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // The tag lets a host find this view again by tag.
            view.tag = "slow_video_determiner_notification"
            return view
        }
    }

    /**
     * Assertion failures reported here are ignored.
     */
    override fun fail(message: String?, throwable: Throwable?) = Unit

    /**
     * This and the next three click callbacks do nothing.
     */
    override fun onEditClicked() = Unit

    override fun onApplyClicked() = Unit

    override fun onCancelClicked() = Unit

    override fun onDeleteClicked() = Unit

    /**
     * Any directive whose kind is not one of the three open-dialog, bot or chat kinds counts as
     * early when it is OPEN_URI or named EXECUTE_JS_COMMAND; for example, EXECUTE_JS_COMMAND with
     * kind OPEN_CHAT falls through and returns false.
     */
    override fun isEarly(directive: VinsDirective, version: Int): Boolean {
        val kind = directive.mKind
        return if (kind != VinsDirectiveKind.OPEN_DIALOG
            && kind != VinsDirectiveKind.OPEN_BOT
            && kind != VinsDirectiveKind.OPEN_CHAT
            && ((directive.mName == "EXECUTE_JS_COMMAND") || (kind == VinsDirectiveKind.OPEN_URI))
        ) {
            true
        } else if (kind == VinsDirectiveKind.OPEN_URI) {
            "cloud_ui" == directive.screenId
        } else {
            (kind == VinsDirectiveKind.FILL_CLOUD_UI
                    || kind == VinsDirectiveKind.SHOW_BUTTONS
                    || kind == VinsDirectiveKind.SHOW_VIEW
                    || kind == VinsDirectiveKind.CHANGE_CLOUD_UI_STATE)
                    && `ToNumberPolicy$EnumUnboxingLocalUtility`.getEarlyDirectives(version)
        }
    }

    /**
     * Supplies the settings list fragment class, while mainContent supplies none.
     */
    override fun settingsList(): Class<*>? = BroSettingsListFragment::class.java

    override fun mainContent(): Class<*>? = null

    /**
     * Inflates with the parent for layout params but without attaching, leaving the caller to add
     * the view.
     */
    override fun createViewController(parent: ViewGroup?): StandardPreferenceViewController? =
        StringPreferenceViewController(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.bro_settings_item_vertical_new, parent, false)
        )

    /**
     * Adds a line break only when a sibling follows, so the last block leaves no trailing newline.
     */
    override fun blockEnd(visitor: MarkwonVisitor, node: Node) {
        if (node.next != null) {
            visitor.ensureNewLine()
        }
    }

    override fun blockStart(visitor: MarkwonVisitor, node: Node) = Unit

    /**
     * Together with retrieveEvents and handleEvent, this makes the channel report no events and
     * drop incoming ones.
     */
    override val hasEvents: Boolean
        get() = false

    override fun retrieveEvents(): List<SyncEvent> = emptyList()

    override fun handleEvent(syncEvent: SyncEvent?) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): ChannelIterator<SyncEvent> = PaymentKitFactory(0) as ChannelIterator<SyncEvent>
}
