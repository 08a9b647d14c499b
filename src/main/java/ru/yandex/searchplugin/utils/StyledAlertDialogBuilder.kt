/*
 * Wraps an AlertDialog.Builder so that the message is drawn in the app's regular font and every
 * button gets a medium font, 16sp text without all-caps, and a fixed colour. Both fonts are
 * fetched once in init from the application component's font provider. Messages are wrapped in a
 * span that carries the regular font. Button styling is attached by create as a show listener,
 * where getButton returns the dialog's real buttons. show is simply create followed by showing the
 * wrapper.
 */
package ru.yandex.searchplugin.utils

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.yandex.android.utils.`FontProvider$Type`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.yazeka.R

import kotlin.getApplicationComponent

class StyledAlertDialogBuilder(context: Context) {
    /**
     * One span instance is shared by every message this builder wraps. Its typeface is filled in
     * by init.
     */
    private val mDialogSpan: DialogSpan
    @JvmField val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
    private val mMediumTypeface: Typeface
    private val mDefaultButtonColor: Int = ContextCompat.getColor(context, R.color.ya_common_blue_color)
    private val mPositiveButtonColor: Int

    /**
     * Unlike the resource overload, this one returns Unit, so it cannot be chained.
     */
    fun setMessage(message: CharSequence?) {
        alertDialogBuilder.setMessage(wrapText(message))
    }

    fun setMessage(message: Int): StyledAlertDialogBuilder {
        // Resource text goes through the same wrapping, so both overloads produce the same font.
        alertDialogBuilder.setMessage(wrapText(alertDialogBuilder.context.getText(message)))
        return this
    }

    fun create(): ShowableDialog {
        val dialog = alertDialogBuilder.create()
        val wrapper = ShowableDialog(dialog)
        // Styling is reapplied on every show. A button the dialog does not have comes back null,
        // and customizeButton skips it.
        dialog.setOnShowListener {
            customizeButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), mPositiveButtonColor)
            customizeButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), mDefaultButtonColor)
            customizeButton(dialog.getButton(DialogInterface.BUTTON_NEUTRAL), mDefaultButtonColor)
        }
        return wrapper
    }

    fun wrapText(message: CharSequence?): SpannableString? {
        if (message == null)
            return null

        // The span runs from 0 to length with exclusive bounds, so a 12-character message is
        // covered from 0 to 12. A null message stays null, and the builder then gets no message.
        return SpannableString(message).apply { setSpan(mDialogSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    fun show(): ShowableDialog {
        val dialogWrapper = create()
        dialogWrapper.show()
        return dialogWrapper
    }

    fun customizeButton(button: Button?, defaultButtonColor: Int) {
        if (button != null) {
            button.isAllCaps = false
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            button.setTextColor(defaultButtonColor)
            button.typeface = mMediumTypeface
        }
    }

    /**
     * The span uses the platform family lookup ("sans-serif") only while mTypeface is null. Once
     * it is set, the loaded typeface replaces the paint's typeface for both drawing and measuring,
     * so the measured width matches the drawn text.
     */
    private class DialogSpan(family: String?) : TypefaceSpan(family) {
        var mTypeface: Typeface? = null
        override fun updateDrawState(newDrawState: TextPaint) {
            if (mTypeface == null)
                super.updateDrawState(newDrawState)
            else
                newDrawState.typeface = mTypeface
        }

        override fun updateMeasureState(newMeasureState: TextPaint) {
            if (mTypeface == null)
                super.updateMeasureState(newMeasureState)
            else
                newMeasureState.typeface = mTypeface
        }
    }

    init {
        val component = getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`
        val fontProvider = component.cacheFontProviderImpl()
        mDialogSpan = DialogSpan("sans-serif")
        mDialogSpan.mTypeface = fontProvider.getFont(`FontProvider$Type`.REGULAR)
        mMediumTypeface = fontProvider.getFont(`FontProvider$Type`.MEDIUM)
        // The positive button gets the same blue as the negative and neutral buttons.
        mPositiveButtonColor = mDefaultButtonColor
    }
}
