/*
 * Collects callback implementations that share no instance state, each override working on its
 * own. Metrica events go to the "main" reporter, the antishock switch value is logged and passed
 * to native code, and the rate-us layout's negative-popup text is given as string resource ids.
 * Barcode detection providers and switch preference rows are built on request. In the companion,
 * formatTimestamp turns the install, update and start times of the shared singletons into second
 * strings for appendPackageInfo, and inflate builds the error view binding.
 */
package com.yandex.browser.root

import J.N
import com.yandex.browser.report.metrica.`MetricaReporting$Logger`
import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener`
import com.yandex.browser.preferences.next.viewcontroller.`PreferenceViewController$Factory`

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.yandex.android.beacon.SendBeaconPerWorkerLogger
import com.yandex.browser.experiments.AppDataProvider
import com.yandex.browser.lib.slidepanel.details.view.error.SovetnikDetailsErrorViewBinding
import com.yandex.browser.omnibar.bars.address.view.TitleView
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController
import com.yandex.browser.preferences.views.BaseBooleanPreference
import com.yandex.browser.rating.RateUsFeedbackInfoBarLayout
import com.yandex.browser.report.metrica.MetricaReporting
import com.yandex.browser.shapedetection.BarcodeDetectionProviderImpl
import com.yandex.browser.totalsync.TotalSyncCallback
import com.yandex.browser.ui.snowfall.SnowfallView
import com.yandex.browser.utils.PackageUtils
import com.yandex.payment.sdk.ui.view.Card3DSWebSettings
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import flex.utils.android.logSettingsParamChanged

import java.util.HashMap

import org.chromium.mojo.bindings.Interface
import org.chromium.services.service_manager.InterfaceFactory

/**
 * A single object that implements many callback interfaces; several of the overrides below do
 * nothing.
 */
class `MainRoot$3`() : SendBeaconPerWorkerLogger, SnowfallView.ReportingListener,
    TitleView.TitlePaddingUpdateDelegate, TotalSyncCallback, Card3DSWebSettings, `BaseBooleanPreference$OnBooleanPreferenceChangedListener`,
    `PreferenceViewController$Factory`,
    RateUsFeedbackInfoBarLayout, `MetricaReporting$Logger`, InterfaceFactory<Interface> {

    // The four-argument constructor (application, lazy, engine holder, vocalizer) that no file calls
    // is the locked-screen controller's: AliceCloud2LockedScreenController holds it.

    override fun logEvent(eventName: String?, params: Map<String, Any?>?) {
        // The event name and params are passed on unchanged, so any null is left for the reporter
        // to handle; the reporter is looked up by name on each call.
        ReportManager.getReporter("main").logEvent(eventName, params)
    }

    /**
     * Title offset changes are ignored, and nothing is stored for later calls.
     */
    override fun setTitleLeftOffset(i: Int, z: Boolean) {
    }

    override fun onCheckedChanged(z: Boolean) {
        // The change is logged before it reaches native code.
        logSettingsParamChanged("settings", "antishock blocking", z)
        // The native call gets the same z that was logged, so the log entry and the native setting
        // always carry one value.
        N.MHYyH2X4(z)
    }

    override fun updateTitleViewPadding(view: View) {

    }

    override fun onPopupShown() {

    }

    override fun onPopupClosed() {
    }

    override fun onEnableSyncDecided(z: Boolean) {
    }

    override fun getDescription(): Int {
        // These getters return resource ids, not text; the caller resolves them.
        return R.string.bro_rate_us_popup_negative_description
    }

    override fun onPopupSkipped() {
    }

    override fun getSecondaryButtonText(): Int {
        return R.string.bro_rate_us_popup_negative_button_cancel
    }

    /**
     * A new instance on every call.
     */
    override fun createImpl(): Interface {
        return BarcodeDetectionProviderImpl()
    }

    companion object {
        @JvmStatic
        fun formatTimestamp(l: Long): String {
            // Long division truncates toward zero: 1700000000123 gives "1700000000" and -1500
            // gives "-1". Only -1 and 0 map to "null".
            val str: String
            // Both -1 and 0 mean no timestamp and give the text "null".
            if (l == -1L || l == 0L) {
                str = "null"
            } else {
                // Milliseconds to whole seconds, truncated: 1500 gives "1".
                str = (l / 1000).toString()
            }
            return str
        }

        @JvmStatic
        fun appendPackageInfo(appendable: HashMap<String, String>) {
            // Existing entries with the same keys are overwritten. All timestamps are written in
            // seconds.
            val appDataProvider: AppDataProvider = AppDataProvider.sInstance;
            val packageUtils: PackageUtils = PackageUtils.sInstance;
            // Values are read from the singletons when this is called, so a later call overwrites
            // earlier entries with the current values.
            appendable.put("uid", appDataProvider.mUuid);
            appendable.put("first install timestamp", formatTimestamp(packageUtils.mFirstInstallTime));
            appendable.put("last install timestamp", formatTimestamp(packageUtils.mLastInstallTime));
            appendable.put("first update timestamp", formatTimestamp(packageUtils.mFirstUpdateTime));
            appendable.put("last update timestamp", formatTimestamp(packageUtils.mLastUpdateTime));
            appendable.put("first start timestamp", formatTimestamp(packageUtils.mFirstInterfaceShowTime));
            appendable.put("last start timestamp", formatTimestamp(packageUtils.mLastInterfaceShowTime));
            // This key takes the first interface show after the last update, not the last show;
            // the two "last" keys read different fields.
            appendable.put("last update start timestamp", formatTimestamp(packageUtils.mFirstInterfaceShowAfterLastUpdateTime));
        }

        @JvmStatic
        internal fun inflate(inflater: LayoutInflater): SovetnikDetailsErrorViewBinding {
            // With no parent, layout attributes on the layout's root view are not applied.
            val root: View = inflater.inflate(R.layout.details_error_view, null)
            // The views are looked up by id in the freshly inflated root. Only the title is looked
            // up with a nullable type.
            return SovetnikDetailsErrorViewBinding(
                root, root.findViewById<ImageView>(R.id.bro_sovetnik_details_error_image),
                root.findViewById<TextView?>(R.id.bro_sovetnik_details_error_title),
                root.findViewById<Button>(R.id.bro_sovetnik_details_error_action_button)
            )
        }
    }

    /**
     * parent must not be null, or the !! throws.
     */
    override fun createViewController(parent: ViewGroup?): StandardPreferenceViewController {
        // Passing parent gives the row its layout params, while attachToRoot false leaves adding
        // the view to parent to the caller.
        return SwitchPreferenceViewController(
            LayoutInflater.from(parent!!.context).inflate(
                R.layout.bro_settings_item_switch_new,
                parent, false
            )
        )
    }
}
