package com.yandex.alice.quark.impl

import com.yandex.yatagan.`Optional$Consumer`
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import androidx.work.EnumUnboxingLocalUtility

import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.yandex.alice.io.listening.TCardConvertor
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.vins.VinsResponseParser
import com.yandex.alicekit.core.interfaces.Supplier
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.alicekit.core.views.`BackKeyPressedHelper$OnBackClickListener` as OnBackClickListener
import com.yandex.alicekit.core.widget.TabView
import com.yandex.alicekit.core.widget.YandexCoreIndicatorTabLayout
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior
import com.yandex.attachments.common.LoaderController
import com.yandex.browser.alice.webui.view.AliceWebUiContainerBottomPaddingController
import com.yandex.browser.alice.webui.webview.AliceWebViewSafeAreaInsetsApplier
import com.yandex.browser.config.Features
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.yazeka.R

import java.io.BufferedWriter
import java.io.IOException
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption

import yads.`mx$$ExternalSyntheticLambda0`

// Several small callbacks merged into one class; switching_field selects the behaviour of shared methods.
public class AliceQuarkInitializerLambda0(
    @JvmField val target: Any?,
    @JvmField val switching_field: Int
) : ObjectConstructor<Any>, Supplier<ViewGroup>, ParsingErrorLogger,
    TabView.MaxWidthProvider,
    Preference.OnPreferenceClickListener, `Optional$Consumer`<Any>, OnBackClickListener,
    OnApplyWindowInsetsListener {
    // The roles that no file creates and that carry missing references are cut: the ScarabSerializer
    // result (accept), the vk push device id and segments providers, the password forms decrypter,
    // the lego expire-time getter, the authenticator's device data provider, the cache-cleared
    // callback and the mobile ads initialization listener.
    // Kind 16 (the crop wheel's angle listener) moved to
    // ru.yandex.searchplugin.dialog.AliceActivity$AngleChangedListener.


    /**
     * Treats target as lines of text and obj as the file path to append them to.
     */
    override fun accept(obj: Any) {
        when (switching_field) {
            // Kind 13 (initPreference) moved to
            // com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer$InitConsumer.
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

    // Kind 10 (the beacon run's finish callback) moved to
    // com.yandex.android.websearch.net.NetworkRetryService$1$BeaconFinishCallback.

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

    // Kind 27 (the autofill service switch) moved to
    // com.yandex.browser.preferences.fragments.PersonalDataManagerSettingsFragment$AutofillServiceCheckListener.

    override fun onPreferenceClick(preference: Preference): Boolean {
        (target as PreferenceBehavior).controller.onClick()
        // Returning true marks the click as handled.
        return true
    }

    // Kind 28 (the autofill service promo's inflate listener) moved to
    // com.yandex.browser.passman.PasswordFormAuthorizationRouter$PromoInflateListener.
}
