@file:JvmName("URLBuilderAppKt")

package io.ktor.http

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

/**
 * The string [formatRes] with its one argument drawn as the icon [iconRes]: the argument is the
 * text of [descRes] (0 for none, then a single space), so screen readers still read it, while the
 * icon, at the size it declares and tinted with [tintRes] when given, is shown in its place.
 */
@JvmOverloads
fun Context.getTextWithIcon(formatRes: Int, iconRes: Int, descRes: Int = 0, tintRes: Int? = null): CharSequence {
    val iconText = if (descRes != 0) getString(descRes) else " "
    val text = getString(formatRes, iconText)
    val start = text.indexOf(iconText)
    val icon = ContextCompat.getDrawable(this, iconRes)
    // A format without the argument, or an icon that can't be loaded, leaves plain text.
    if (start < 0 || icon == null) {
        return text
    }
    icon.mutate()
    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
    if (tintRes != null) {
        icon.setTint(ContextCompat.getColor(this, tintRes))
    }
    return SpannableString(text).apply {
        setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), start, start + iconText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
