/*
 * Serves two roles chosen by classId. With 0 it registers a DisposableEffect dispose hook that
 * calls the view model's onDispose. With any other value it copies the given string to the
 * clipboard and, on older Android, shows a confirmation snackbar. The argument must be a
 * DisposableEffectScope or a String to match classId, or the cast throws.
 */
package com.yandex.browser.autofill.accessorysheet.cards.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.PersistableBundle
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
import com.yandex.yazeka.R
import ru.yandex.searchplugin.snackbar.SnackbarBuilder

class CardsAccessorySheetCallback(
    private val model: CardsAccessorySheetViewModel,
    private val classId: Int,
) : Function1<Any, Any> {
    override fun invoke(argument: Any): Any {
        when (classId) {
            // The returned result runs model.onDispose when the effect leaves composition.
            0 -> return (argument as DisposableEffectScope).onDispose { model.onDispose() }
            else -> {
                val application = (model as AccessorySheetViewModel).application
                val newPlainText = ClipData.newPlainText("text", argument as String)
                val description = newPlainText.description
                val persistableBundle = PersistableBundle()
                // Marks the clip as sensitive through the standard Android extra, so the system
                // can hide its content preview.
                persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
                description.extras = persistableBundle
                // Any clipboard error is swallowed, so the snackbar below can still appear even
                // when nothing was copied.
                try {
                    val clipboardManager = application.applicationContext.getSystemService("clipboard") as ClipboardManager?
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText)
                    }
                } catch (_: Exception) {
                }
                val cardsSheetSnackbarController = model.snackbarController
                val mapiResponseMapper = cardsSheetSnackbarController.mapiResponseMapper
                // Newer Android versions show their own notice when the clipboard changes
                if (Build.VERSION.SDK_INT <= 32) {
                    val builder = SnackbarBuilder(R.string.bro_autofill_card_number_copied_snackbar_title, -1)
                    builder.setIcon(R.drawable.bro_autofill_check_icon)
                    builder.dismissOnSwipe = {}
                    // The margins and the background colour come from lazy values on the snackbar
                    // controller, and each value is unwrapped and converted to Int.
                    builder.leftMargin = ((mapiResponseMapper as Lazy<*>).value as Number).toInt()
                    builder.rightMargin = ((mapiResponseMapper as Lazy<*>).value as Number).toInt()
                    builder.backgroundColor = ((cardsSheetSnackbarController.mapiClientReporter as Lazy<*>).value as Number).toInt()
                    // The snackbar is attached to the activity's root content view, so the
                    // controller's baseClient must be an Activity.
                    builder.build((cardsSheetSnackbarController.baseClient as Activity).findViewById<View>(android.R.id.content))
                        .show()
                }
                return Unit
            }
        }
    }
}
