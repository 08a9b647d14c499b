/*
 * Builds platform toasts in the app's style. The text takes the font from the Toast style, the
 * toast is made on a context wrapped by Toast$1, and it sits at bottom centre, raised by the
 * bro_toast_y_offset dimension.
 */
package com.yandex.browser.utils;

import android.content.Context;
import android.text.SpannableString;

import com.yandex.browser.fonts.TypefaceUtils;
import com.yandex.yazeka.R;

import org.chromium.ui.widget.Toast$1;

public final class Toast extends android.widget.Toast {
    public static final int initialized = 0;

    public Toast(Context context) {
        super(context);
    }

    public static android.widget.Toast makeText(Context context, int resId, int duration) {
        // The resource is turned into text first, so both overloads share one styling path.
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public static android.widget.Toast makeText(Context context, CharSequence text, int duration) {
        Context themedContext = new Toast$1(context);
        // The font is looked up on the original context, while the offset and the toast use the
        // wrapped one.
        SpannableString spannableString = TypefaceUtils.getString(text, TypefaceUtils.getFontFromStyle(context, R.style.Toast));
        int dimensionPixelSize = themedContext.getResources().getDimensionPixelSize(R.dimen.bro_toast_y_offset);
        android.widget.Toast toast = android.widget.Toast.makeText(themedContext, spannableString, duration);
        // 81 is Gravity.BOTTOM (80) combined with Gravity.CENTER_HORIZONTAL (1).
        toast.setGravity(81, 0, dimensionPixelSize);
        return toast;
    }
}
