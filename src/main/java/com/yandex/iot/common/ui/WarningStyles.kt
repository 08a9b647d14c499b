package com.yandex.iot.common.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.invertAtNight
import com.evraro.size.metrics
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.yandex.yazeka.R

// The warning screen's view styles (CommonStyles$Warning's five fields), moved with their apply
// bodies unchanged out of the merged ViewModule(25), ClidIntentReporter, SvgDecoder, AliceModule(0)
// and NetworkModule.

class WarningTitle {
    fun apply(view: View) {
        // The view must be a TextView, or the cast throws.
        val textView = view as TextView
        ViewHelpersApp.setFontResource(textView, R.font.ys_text_bold)
        // TextView.setTextSize(float) takes scaled pixels, so this size follows the user's font
        // scale.
        textView.textSize = 24.0f
        textView.gravity = Gravity.CENTER
        textView.setTextColor(invertAtNight(textView, `CommonStyles$Warning`.titleTextColor))
    }
}

class WarningSubtitle {
    fun apply(view: View) {
        // The view must be a TextView, or this cast throws.
        val textView = view as TextView
        ViewHelpersApp.setFontResource(textView, R.font.ys_text_regular)
        textView.textSize = 16f
        textView.gravity = Gravity.CENTER
        textView.setTextColor(textView.invertAtNight(`CommonStyles$Warning`.titleTextColor))
        ViewHelpersApp.setLineSpacingAdd(textView, 4f)
    }
}

class WarningButtonAct {
    /**
     * The view must be a Button. Anything else fails a cast, and a plain TextView only fails after
     * its font and size are already set.
     */
    fun apply(view: View) {
        val textView = view as TextView
        ViewHelpersApp.setFontResource(textView, R.font.ys_text_medium)
        textView.textSize = 16f
        val button = view as Button
        button.setBackgroundResource(R.drawable.iot_purple_button_with_ripple)
        button.gravity = Gravity.CENTER
        button.setTextColor(Color.WHITE)
        val displayMetrics = metrics
        // 18 dp in pixels, truncated; at density 2.75 this is 49 px.
        val padding = (18 * displayMetrics.density).toInt()
        button.setPadding(padding, padding, padding, padding)
        ViewHelpersApp.setLineSpacingAdd(button, 1f)
        // Negative, so the button shifts up by 0.62 sp converted to pixels.
        button.translationY = -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0.62f, displayMetrics)
        button.isAllCaps = false
    }
}

class WarningButtonBack {
    fun apply(view: View) {
        // Throws ClassCastException unless the view is an ImageButton.
        val button = view as ImageButton
        // Color 0 is fully transparent, which removes the default button background.
        button.setBackgroundColor(0)
        button.setImageResource(R.drawable.iot_arrow_button)
        button.contentDescription = button.context.getString(R.string.iot_back)
        // Converts 16 dp to pixels, truncating. At density 2.0 the padding is 32 px; at 1.5 it is
        // 24 px.
        val padding = (16 * metrics.density).toInt()
        button.setPadding(padding, padding, padding, padding)
    }
}

class WarningButtonAlt {
    /**
     * This throws ClassCastException if the view is not a TextView.
     */
    fun apply(view: View) {
        val textView = view as TextView
        ViewHelpersApp.setFontResource(textView, R.font.ys_text_medium)
        textView.textSize = 16f
        // Colour 0 is fully transparent, so the view shows no background fill.
        textView.setBackgroundColor(0)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(Color.parseColor("#7A55FF"))
        ViewHelpersApp.setLineSpacingAdd(textView, 1f)
        textView.setAllCaps(false)
    }
}
