package com.yandex.alice.quark.impl

import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener`
import com.yandex.attachments.common.ui.crop.`CropAngleWheel$OnAngleChangedListener`
import com.yandex.yatagan.`Optional$Consumer`
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.autofill.AutofillManager
import android.widget.TextView

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import androidx.work.EnumUnboxingLocalUtility

import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.yandex.alice.io.listening.TCardConvertor
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer
import com.yandex.alice.vins.VinsResponseParser
import com.yandex.alicekit.core.interfaces.Supplier
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.alicekit.core.views.`BackKeyPressedHelper$OnBackClickListener` as OnBackClickListener
import com.yandex.alicekit.core.widget.TabView
import com.yandex.alicekit.core.widget.YandexCoreIndicatorTabLayout
import com.yandex.android.beacon.SendBeaconWorker
import com.yandex.android.websearch.net.`NetworkRetryService$1$Callback`
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior
import com.yandex.attachments.common.LoaderController
import com.yandex.attachments.common.ui.crop.CropAngleWheel
import com.yandex.browser.alice.webui.view.AliceWebUiContainerBottomPaddingController
import com.yandex.browser.alice.webui.webview.AliceWebViewSafeAreaInsetsApplier
import com.yandex.browser.autofill.service.preferences.AutofillServicePreferenceProvider
import com.yandex.browser.autofill.service.promotion.ServicePromoPopup
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter
import com.yandex.browser.popup.PopupViewController
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.preferences.views.BaseBooleanPreference
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.browser.theme.dark.popup.DarkThemePopupClickListener
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import com.yandex.browser.autofill.service.getAutoFillIntent
import com.yandex.browser.autofill.service.isServiceSupported

import java.io.BufferedWriter
import java.io.IOException
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import java.util.Collections


import yads.`mx$$ExternalSyntheticLambda0`

// Several small callbacks merged into one class; switching_field selects the behaviour of shared methods.
public class AliceQuarkInitializerLambda0(
    @JvmField val target: Any?,
    @JvmField val switching_field: Int
) : ObjectConstructor<Any>, Supplier<ViewGroup>, ParsingErrorLogger,
    TabView.MaxWidthProvider, SendBeaconWorker.Callback,
    Preference.OnPreferenceClickListener, `Optional$Consumer`<Any>, OnBackClickListener,
    OnApplyWindowInsetsListener, `CropAngleWheel$OnAngleChangedListener`,
    `BaseBooleanPreference$OnBooleanPreferenceChangedListener`,
    PopupWindow.OnInflateListener {
    // The roles that no file creates and that carry missing references are cut: the ScarabSerializer
    // result (accept), the vk push device id and segments providers, the password forms decrypter,
    // the lego expire-time getter, the authenticator's device data provider, the cache-cleared
    // callback and the mobile ads initialization listener.


    /**
     * With switching_field 13, obj goes to PreferenceFragmentInitializer.initPreference. Any other value treats
     * target as lines of text and obj as the file path to append them to.
     */
    override fun accept(obj: Any) {
        when (switching_field) {
            13 -> {
                (target as PreferenceFragmentInitializer).initPreference(obj as PreferenceBehavior)
            }
            else -> {
                val strArr = target as Array<String>
                val path = obj as Path
                // Any IOException is swallowed, so a failed or partial write is not reported to
                // the caller.
                try {
                    val charset: Charset = java.nio.charset.StandardCharsets.UTF_8
                    val bufferedWriterNewBufferedWriter: BufferedWriter =
                        Files.newBufferedWriter(path, charset, StandardOpenOption.APPEND)
                    // use closes the writer even if an append throws partway through.
                    bufferedWriterNewBufferedWriter.use { writer ->
                        for (str in strArr) {
                            // Strings are written back to back; no separator or newline is added
                            // between them.
                            writer.append(str)
                        }
                        writer.flush()
                    }
                } catch (unused: IOException) {
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any? {
        // target must be a Class. UnsafeAllocator builds the object without running any
        // constructor, so fields keep JVM defaults.
        val cls = target as Class<Any>
        try {
            return UnsafeAllocator.INSTANCE.newInstance(cls)
        } catch (e: Exception) {
            `mx$$ExternalSyntheticLambda0`.m(
                EnumUnboxingLocalUtility.appendClassNameAround(
                    cls,
                    "Unable to create instance of ",
                    ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."
                ),
                e
            )
            // Failure is reported to m with the type name and a hint, then null is returned.
            return null
        }
    }

    override fun finish(z: Boolean) {
        val callback = target as `NetworkRetryService$1$Callback`
        callback.mHandler.jobFinished(callback.mInner, z)
    }

    override fun get(): ViewGroup {
        return (target as BroAliceActivity).findViewById<ViewGroup>(R.id.alice_root_layout)
    }

    override fun getMaxWidth(): Int {
        return YandexCoreIndicatorTabLayout.lambdaMaxWidth(target as YandexCoreIndicatorTabLayout)
    }

    override fun logError(exc: Exception) {
        // Value 5 logs through TCardConvertor; any other value logs through VinsResponseParser's
        // logger. Both pass 3 and null alongside the exception.
        when (switching_field) {
            5 -> {
                (target as TCardConvertor).dialogLogger.logException(3, null, exc)
            }
            else -> {
                ((target as VinsResponseParser).logger as AliceDialogLogger).logException(3, null, exc)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        // Every branch returns the insets unconsumed, so child views still receive them. Value 21
        // pads the container; any other value feeds the web view safe area. Kind 15 (the viewer
        // brick's bottom padding) is created by no file and carries missing references: cut.
        when (switching_field) {
            15 -> throw IllegalStateException("kind $switching_field: cut, no file creates it")
            21 -> {
                val aliceWebUiContainerBottomPaddingController = target as AliceWebUiContainerBottomPaddingController
                // The inset is stored before updatePadding so the padding uses the new value.
                aliceWebUiContainerBottomPaddingController.bottomInset = windowInsetsCompat.getInsets(519).bottom
                aliceWebUiContainerBottomPaddingController.updatePadding()
                return windowInsetsCompat
            }
            else -> {
                val aliceWebViewSafeAreaInsetsApplier = target as AliceWebViewSafeAreaInsetsApplier
                val insets: Insets = windowInsetsCompat.getInsets(647)
                val rect = Rect(insets.left, insets.top, insets.right, insets.bottom)
                // When the feature is on and the device is in portrait, the bottom safe area is
                // dropped; landscape keeps all four sides.
                if (Features.ALICE_NG_ABOVE_BOTTOM_BAR.isEnabled() && aliceWebViewSafeAreaInsetsApplier.orientationController.isPortrait()) {
                    rect.bottom = 0
                }
                // The rect is assigned before tryApplyInsets so the newest insets are the ones
                // applied.
                aliceWebViewSafeAreaInsetsApplier.safeAreaInsets = rect
                aliceWebViewSafeAreaInsetsApplier.tryApplyInsets()
                return windowInsetsCompat
            }
        }
    }

    override fun onBackClick(): Boolean {
        return (target as LoaderController).handleBack()
    }

    override fun onCheckedChanged(z: Boolean) {
        val autofillServicePreferenceProvider = target as AutofillServicePreferenceProvider
        val personalDataManagerEventReporter: PersonalDataManagerEventReporter = autofillServicePreferenceProvider.mReporter.mEventReporter
        val activity: Activity = autofillServicePreferenceProvider.mActivity
        // The click is reported before any action, whatever the outcome.
        personalDataManagerEventReporter.reportEvent("autofill service passwords settings click", Collections.singletonMap("change to", if (z) "enable" else "disable"))
        if (z) {
            // Enabling only opens the system autofill settings with request code 13 and returns.
            // No result event is reported here.
            activity.startActivityForResult(getAutoFillIntent(activity), 13)
            return
        }
        // The "disable success" event below is reported even when the service is unsupported, no
        // manager exists, or nothing was enabled.
        if (isServiceSupported()) {
            val autofillManager: AutofillManager? = activity.getSystemService(AutofillManager::class.java)
            if (autofillManager != null) {
                var z2 = false
                try {
                    // A RuntimeException counts as no enabled service, so disabling is skipped.
                    z2 = autofillManager.hasEnabledAutofillServices()
                } catch (unused: RuntimeException) {
                }
                if (z2) {
                    autofillManager.disableAutofillServices()
                }
            }
        }
        personalDataManagerEventReporter.reportEvent("autofill service passwords settings click", Collections.singletonMap("result", "disable success"))
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        (target as PreferenceBehavior).controller.onClick()
        // Returning true marks the click as handled.
        return true
    }

    override fun onViewInflated(view: View) {
        val servicePromoPopup = target as ServicePromoPopup
        val popupViewControllerLoadRootView: PopupViewController = servicePromoPopup.viewControllerLazy
        val viewHolder = ServicePromoPopup.ViewHolder()
        viewHolder.enableLayout = ViewUtils.findViewById(R.id.bro_autofill_service_promo_enable_layout, view)
        viewHolder.closeButton = ViewUtils.findViewById(R.id.popup_close_button, view)
        viewHolder.enableButton = ViewUtils.findViewById(R.id.bro_autofill_service_promo_popup_enable_button, view)
        viewHolder.educationLayoutStub = ViewUtils.findViewById(R.id.bro_autofill_service_promo_popup_education_layout_stub, view) as ViewStub
        viewHolder.text = ViewUtils.findViewById(R.id.bro_autofill_service_promo_popup_text, view) as TextView
        viewHolder.description = ViewUtils.findViewById(R.id.bro_autofill_service_promo_popup_description, view) as TextView
        // With an education timer pending, the education view takes over. The close and enable
        // listeners and the texts below are then not set.
        if (servicePromoPopup.mEducationPromoTimer != null) {
            servicePromoPopup.toEducationView(viewHolder)
            return
        }
        (viewHolder.closeButton as View).setOnClickListener(DarkThemePopupClickListener(popupViewControllerLoadRootView, 1))
        // Enabling shows the education view; its first showing reports the act event and starts the timer.
        (viewHolder.enableButton as View).setOnClickListener { servicePromoPopup.toEducationView(viewHolder) }
        Config.isBrowser()
        (viewHolder.text as TextView).setText(R.string.searchapp_autofill_service_promo_popup_text)
        (viewHolder.description as TextView).setText(R.string.searchapp_autofill_service_promo_popup_description_text)
    }
}
