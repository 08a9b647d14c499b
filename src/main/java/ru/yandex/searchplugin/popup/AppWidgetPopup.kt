/*
 * Decides whether to offer a home-screen widget promo and, once accepted, how to present it.
 * onDeferredBrowserStart gates the offer on several checks: the "app_widget_promo_popup_shown"
 * flag in the "resizable_app_widgets" preferences, a manufacturer list from feature params,
 * whether a non-voice widget is already placed, the cold-start count, and whether a widget
 * installer exists. It then either sets mStatus to 1 and notifies the callback, or calls
 * notifyRejected. show() chooses between a manual-instructions popup, the system pin dialog, or
 * the in-app popup. onDismissed handles the button by pinning, installing asynchronously, or
 * opening an instructions page. Both onDismissed and a successful showSystemDialog set the shown
 * flag, which blocks later offers.
 */
package ru.yandex.searchplugin.popup

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Alice
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.popup.PopupViewControllerFactory
import com.yandex.browser.popup.SimpleDeferredShowPopup
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.report.ReportManager

import java.util.HashSet
import java.util.Locale

import ru.yandex.searchlib.widget.autoinstall.AppWidgetUtils
import ru.yandex.searchplugin.SmallWidget
import ru.yandex.searchplugin.Widget
import ru.yandex.searchplugin.morda.teaser.TeaserBridge
import ru.yandex.searchplugin.navigation.suggest.`SuggestViewSuggestSdkController$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.onboarding.PopupStateSynchronizer
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.widgets.WidgetClasses
import ru.yandex.searchplugin.widgets.info.BigWidgetInfoProvider
import ru.yandex.searchplugin.widgets.info.WidgetInfoProviderRegistry
import ru.yandex.searchplugin.widgets.promo.WidgetPromoPersistence

/**
 * Feature params on widgetsPromoFeature drive every branch below. popupStateSynchronizer and
 * teaserBridge are resolved only on the pin-dialog and installer paths, and each is cast to its
 * concrete type there.
 */
class AppWidgetPopup(
    activator: Activator,
    activity: YandexBrowserMainActivity,
    persistence: WidgetPromoPersistence,
    popupViewControllerFactory: PopupViewControllerFactory,
    val widgetsPromoFeature: Alice,
    tabPageFacade: SearchAppTabPageFacade,
    val popupStateSynchronizer: com.yandex.yatagan.Lazy<Any>,
    val teaserBridge: com.yandex.yatagan.Lazy<Any>,
) : SimpleDeferredShowPopup(
    popupViewControllerFactory, activator,
    `SuggestViewSuggestSdkController$$ExternalSyntheticLambda0`(4, activity, widgetsPromoFeature)
), DeferredActivityStart {

    /**
     * Exposed as a plain Activity so outside callbacks can run installer lookups against it.
     */
    val activity: Activity = activity

    val persistence: WidgetPromoPersistence = persistence

    /**
     * Used only to open the instructions page when no widget installer is found.
     */
    val tabPageFacade: TabPageFacade = tabPageFacade

    public override fun getIdentifier(): String {
        return "widgets_promo_popup"
    }

    /**
     * The lookup runs once, on first read, without synchronization, so it must be read from a
     * single thread; an installer added later is not seen.
     */
    private val canInstallWidget: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        AppWidgetUtils.findAppWidgetInstallerInternal(activity) != null
    }

    /**
     * Hide is skipped in the case where show() used the system pin dialog instead of the in-app
     * popup, so both methods must use the same condition.
     */
    override fun hide(reason: String?) {
        if (AppWidgetManager.getInstance(activity).isRequestPinAppWidgetSupported && (!widgetsPromoFeature.isEnabled || !widgetsPromoFeature.getBooleanParam("show_popup"))) {
            return
        }
        super.hide(reason)
    }

    override fun onDeferredBrowserStart() {
        // Once the flag is set, control falls through to the rejection at the end.
        if (!persistence.activity.getSharedPreferences("resizable_app_widgets", 0).getBoolean("app_widget_promo_popup_shown", false)) {
            // The param is split on ';', so "a;b" gives {"a","b"}; entries are compared with the
            // lowercased manufacturer and must be lowercase. A disabled feature gives an empty
            // set, which always rejects.
            val regionVendors = if (widgetsPromoFeature.isEnabled) HashSet<String>(
                widgetsPromoFeature.getStringParam("vendors").split(";")
            ) else emptySet()
            if (regionVendors.contains(Build.MANUFACTURER.lowercase(Locale.getDefault()))) {
                var anyWidgetInstalled = false
                // Stops at the first widget class with at least one placed instance.
                for (widgetClass in WidgetClasses.NON_VOICE_WIDGET_CLASSES) {
                    if (Device.getWidgetIds(activity, widgetClass).size != 0) {
                        anyWidgetInstalled = true
                        break
                    }
                }
                // With the feature disabled the threshold is 0, so the cold-start check can never
                // reject.
                val coldStartsCountToShow = if (widgetsPromoFeature.isEnabled) widgetsPromoFeature.getIntParam("cold_starts_count_to_show") else 0
                // && binds tighter than ||, so there are three rejection causes: a widget is
                // already placed; too few cold starts (count 2 with threshold 3 rejects); or
                // manual display is off and no installer exists.
                if (anyWidgetInstalled || CommonPreferences.getInt("bro_cold_starts_count", 0) < coldStartsCountToShow
                    || !(widgetsPromoFeature.isEnabled && widgetsPromoFeature.getBooleanParam("show_manual")) && AppWidgetUtils.findAppWidgetInstallerInternal(activity) == null) {
                    notifyRejected()
                    return
                }
                // Status is stored before notifying so a later listener can still read it; with no
                // callback, only the status is kept.
                mStatus = 1
                if (mCallback != null) {
                    mCallback!!.onDeferredStatusObtained(1)
                }
                return
            }
        }
        notifyRejected()
    }

    override fun onDismissed(element: Int, reason: String?) {
        // Only element 2, the button, triggers an install action; the other elements just record
        // and report.
        if (element == 2) {
            if (canInstallWidget) {
                // Where pinning is supported the system dialog is used; otherwise the chosen
                // widget class is installed asynchronously through the teaser bridge.
                if (AppWidgetManager.getInstance(activity).isRequestPinAppWidgetSupported) {
                    showSystemDialog()
                } else {
                    // Only the value "2x1" picks the small widget; any other value, or a disabled
                    // feature, picks the regular one.
                    val widget = if ("2x1" == if (widgetsPromoFeature.isEnabled) widgetsPromoFeature.getStringEnumParam("widget_type") else null) {
                        SmallWidget::class.java
                    } else {
                        Widget::class.java
                    }
                    val widgetInfoProvider: BigWidgetInfoProvider = WidgetInfoProviderRegistry.getWidgetInfoProvider(widget)
                    (teaserBridge.get() as TeaserBridge).mAppWidgetTeaserInstaller.installAsync(
                        widget, widgetInfoProvider
                    )
                }
            } else {
                // Without an installer, a web instructions page is opened. Two specific
                // manufacturers get their own path suffix; every other manufacturer gets a shared
                // default suffix.
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
                val instruction = if (("meizu" == manufacturer || "vivo" == manufacturer)) manufacturer else "miui"
                val uri = Uri.parse("https://promo.example/promo/browser/widgets/" + instruction)
                tabPageFacade.openTab(uri)
            }
        }
        // The flag is written on every dismissal, whatever the element, so the eligibility check
        // in onDeferredBrowserStart rejects from then on.
        persistence.activity.getSharedPreferences("resizable_app_widgets", 0).edit()
            .putBoolean("app_widget_promo_popup_shown", true).apply()
        val event = ReportEventBuilder(ReportManager.getReporter("main"), "appwidget popup clicked")
        // 0 - close, 1 - back, 2 - button, 3 - outbound
        event.addParameter(
            "element",
            when (element) {
                0 -> "close"
                1 -> "back"
                2 -> "button"
                3 -> "outbound"
                else -> "other"
            }
        )
        event.send()
        // The superclass is called after local handling and reporting.
        super.onDismissed(element, reason)
    }

    override fun show() {
        // Without an installer only instructions can be offered, so the popup is shown and
        // reported as "manual".
        if (!canInstallWidget) {
            super.show()
            val event = ReportEventBuilder(ReportManager.getReporter("main"), "appwidget popup shown")
            event.addParameter("type", "manual")
            event.send()
            return
        }
        // Same condition as in hide(): the pin dialog replaces the in-app popup, which is never
        // shown.
        if (AppWidgetManager.getInstance(activity).isRequestPinAppWidgetSupported && (!widgetsPromoFeature.isEnabled || !widgetsPromoFeature.getBooleanParam("show_popup"))) {
            showSystemDialog()
            return
        }
        super.show()
        val event = ReportEventBuilder(ReportManager.getReporter("main"), "appwidget popup shown")
        event.addParameter("type", "popup")
        event.send()
    }

    /**
     * Requests that the launcher pin the configured widget class and treats this popup as finished
     * whatever the outcome.
     */
    fun showSystemDialog() {
        val widget = if ("2x1" == if (widgetsPromoFeature.isEnabled) widgetsPromoFeature.getStringEnumParam("widget_type") else null) {
            SmallWidget::class.java
        } else {
            Widget::class.java
        }
        val componentName = ComponentName(activity, widget)
        (popupStateSynchronizer.get() as PopupStateSynchronizer).canShowPopup()
        var requestResult = false
        // An IllegalStateException from the request is swallowed and leaves the result false.
        try {
            requestResult = AppWidgetManager.getInstance(activity).requestPinAppWidget(
                componentName, Bundle(), null
            )
        } catch (ignore: IllegalStateException) {
        }
        // Only an accepted request is reported and marks the promo shown; on failure the flag
        // stays unset, so the promo can be offered again.
        if (requestResult) {
            val event = ReportEventBuilder(ReportManager.getReporter("main"), "appwidget popup shown")
            event.addParameter("type", "system dialog")
            event.send()
            persistence.activity.getSharedPreferences("resizable_app_widgets", 0).edit()
                .putBoolean("app_widget_promo_popup_shown", true).apply()
        }
        // Runs in both outcomes, so this deferred popup never stays pending after the dialog
        // request.
        notifyRejected()
    }
}
