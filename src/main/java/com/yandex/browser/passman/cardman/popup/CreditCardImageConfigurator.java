/*
 * Fills a card image's text view with the given text. It colours the text with the style's own
 * colour when that is non-zero, and otherwise with the default card-image text colour resource
 * from the activity.
 */
package com.yandex.browser.passman.cardman.popup;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.passman.cardman.CreditCardImageStyle;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.yazeka.R;

public final class CreditCardImageConfigurator {

    public final DisplayInfo mDisplayInfo;
    public final BaseBrowserActivity mContext;

    public CreditCardImageConfigurator(BaseBrowserActivity context,
                                       DisplayInfo displayInfo) {
        mContext = context;
        mDisplayInfo = displayInfo;
    }

    public void configureTextView(TextView view, CreditCardImageStyle style, String text) {
        view.setText(text);
        // 0 counts as no colour in the style; for example, a style with mTextColor 0 gets the
        // resource colour instead.
        if (style.mTextColor != 0) {
            view.setTextColor(style.mTextColor);
        } else {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.bro_cardman_save_card_image_text));
        }
    }
}
