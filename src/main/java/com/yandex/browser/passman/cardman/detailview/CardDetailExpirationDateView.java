/*
 * A card expiration-date field. It extends the data field by reading a maximum input length from
 * an integer resource and by attaching a FormStateTextWatcher to its edit text when it is built.
 * It also holds a shared pattern that matches one non-digit character.
 */
package com.yandex.browser.passman.cardman.detailview;

import android.content.Context;
import android.util.AttributeSet;

import com.yandex.browser.passman.password.detail.FormStateTextWatcher;
import com.yandex.yazeka.R;

import java.util.regex.Pattern;

public class CardDetailExpirationDateView extends CardDetailDataFieldView {
    public final int mMaxInputLength;

    public CardDetailExpirationDateView(Context context) {
        this(context, null);
    }

    public CardDetailExpirationDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDetailExpirationDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mMaxInputLength = context.getResources().getInteger(
                R.integer.bro_card_detail_expiration_date_max_length);
        // The watcher is attached after super() has inflated the layout, so mEditFieldView is
        // already set here.
        mEditFieldView.addTextChangedListener(new FormStateTextWatcher(this));
    }

    /**
     * Matches any single non-digit character. For example, in "12/25" it matches only the "/".
     */
    public static final Pattern NON_DIGIT_PATTERN = Pattern.compile("\\D");
}
