/*
 * Shows a bottom sheet that offers a generated password, and tracks whether that sheet is visible,
 * notifying observers each time the visible state flips. show() builds the sheet around a Compose
 * popup and creates a boolean ref that the popup's apply button sets. It passes that ref to the
 * dismiss listener, which then calls onConfirm or onCancel. When the keyboard accessory animation
 * feature is on, the reset of the visible state is posted 300 ms after dismissal through the
 * activity handler, under a tag. show() removes callbacks with that tag before it opens a new
 * sheet.
 */
package com.yandex.browser.autofill.passwordgenerator

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.yandex.browser.autofill.AutofillKeyboardAccessoryPresenterObserver
import com.yandex.browser.autofill.passwordgenerator.ui.PasswordGeneratorPopup
import com.yandex.browser.base.ui.view.BottomSheetDialog
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.yazeka.R
import kotlin.jvm.internal.Ref
import org.chromium.base.ObserverList

/**
 * Token passed to postDelayed so that show() can remove a pending reset with
 * removeCallbacksAndMessages.
 */
internal const val DIALOG_HIDING_TAG = "dialog_hidinig"

class AutofillPasswordGeneratorBottomSheetController(
    internal val reportManager: PassmanReportManager,
    private val viewProvider: TabSyncNewTabInfo,
    private val dialogProvider: PasswordGeneratorDialogHost,
    activityHandler: ActivityHandlerImpl,
) : Observable<AutofillKeyboardAccessoryPresenterObserver> {

    /**
     * Set to true when the sheet is shown and set back to false on dismissal, possibly after the
     * delay.
     */
    @JvmField var isShowing = false
    internal var lastDialog: BottomSheetDialog? = null

    /**
     * Read once at construction; it decides whether a handler exists and how show() tests
     * visibility.
     */
    internal val delayedHide = Features.KEYBOARD_ACCESSORY_ANIMATION.isEnabled
    /**
     * Null when delayed hide is off, so every handler?. call becomes a no-op.
     */
    internal val handler: Handler? = if (delayedHide) {
        activityHandler.mHandler
    } else null

    @JvmField val observers = ObserverList<AutofillKeyboardAccessoryPresenterObserver>()

    override fun addObserver(o: AutofillKeyboardAccessoryPresenterObserver) {
        observers.addObserver(o)
    }

    override fun removeObserver(o: AutofillKeyboardAccessoryPresenterObserver) {
        observers.removeObserver(o)
    }

    /**
     * Observers are notified only on a real change, so repeated calls with the same value stay
     * silent.
     */
    fun setShowing(value: Boolean) {
        if (isShowing != value) {
            isShowing = value
            observers.forEach {
                it.onStateChanged()
            }
        }
    }

    fun show(text: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // With delayed hide, isShowing can stay true for up to 300 ms after the sheet closes, so
        // the dialog's own state is checked instead.
        val isDialogNotCreatedOrIsHidden = if (delayedHide) {
            // Если диалог не существует или не показан
            lastDialog?.isShowing() != true
        } else isShowing.not()
        if (isDialogNotCreatedOrIsHidden) {
            // Drops a pending reset left by the previous sheet, so that it cannot clear isShowing
            // or lastDialog belonging to this one.
            handler?.removeCallbacksAndMessages(DIALOG_HIDING_TAG)
            reportManager.logPasswordGeneratorEvent("click_create_password")
            // Shared with the dismiss listener: onApply sets it before dismissing, while cancel or
            // any other dismissal leaves it false.
            val confirmed = Ref.BooleanRef()
            val dialog = BottomSheetDialog(
                dialogProvider.activity as AppCompatActivity,
                R.style.BottomSheetPopup
            ).apply sheet@{
                setTitle(R.string.bro_passman_password_generator_popup_accessibility_title)
                setContentView(
                    ComposeView(viewProvider.syncId as Context).apply {
                        setContent {
                            PasswordGeneratorPopup(
                                password = text,
                                onApply = { confirmed.element = true; this@sheet.dismiss() },
                                onCancel = { this@sheet.dismiss() }
                            )
                        }
                        id = R.id.bro_autofill_password_generator_bottom_sheet_content
                    }
                )

                behavior?.skipCollapsed = true
                setFitsSystemWindows(false)
                window?.navigationBarColor = Color.TRANSPARENT
                // Screenshots are blocked unless the preference is explicitly false, because it
                // defaults to true.
                if (CommonPreferences.getBoolean("disable_passman_screenshots", true)) {
                    window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
            lastDialog = dialog
            // isShowing turns true only once the sheet is actually shown, not when it is built.
            dialog.setOnShowListener { setShowing(true) }
            dialog.setOnDismissListener(
                AutofillPasswordGeneratorDismissListener(
                    controller = this,
                    confirmed = confirmed,
                    onConfirm = onConfirm,
                    onCancel = onCancel,
                )
            )
            dialog.show()
        }
    }
}
