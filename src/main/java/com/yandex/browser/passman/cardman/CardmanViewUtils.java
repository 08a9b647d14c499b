/*
 * Static text helpers for showing a saved card. They shorten an owner name, format an expiry date
 * and render the last four digits of a number. They also expose a pattern that matches
 * four-character groups.
 */
package com.yandex.browser.passman.cardman;

import android.content.Context;
import android.text.TextUtils;

import com.yandex.yazeka.R;

import java.util.regex.Pattern;

public abstract class CardmanViewUtils {

    /**
     * Matches each four-character run that is not followed by end of input, so "12345678" matches
     * only "1234" and the final group is never matched.
     */
    public static final Pattern FULL_NUMBER_FORMAT_PATTERN = Pattern.compile(".{4}(?!$)");

    public static String formatCardOwner(int maxCardOwnerLength, String owner) {
        if (owner.length() <= maxCardOwnerLength) {
            return owner;
        }
        // A name over the limit is shortened only if it splits into exactly two words on single
        // spaces: "JOHN SMITH" with limit 8 gives "J. SMITH", while double spaces or three words
        // leave it unchanged even when too long.
        String[] split = owner.trim().split(" ");
        if (split.length != 2) {
            return owner;
        }
        return String.format("%1$s %2$s", split[0].substring(0, 1) + ".", split[1]);
    }

    public static String formatExpirationDate(String month, String year) {
        // Needs a non-empty month and a year of at least four characters; only the year's last two
        // characters are kept, so month "3" and year "ABCD" give "3/CD".
        if (TextUtils.isEmpty(month) || year.length() < 4) {
            return "";
        }
        return month + "/" + year.substring(year.length() - 2);
    }

    public static String shortFormatNumber(Context context, String number) {
        // Numbers shorter than four characters give an empty string; otherwise the last four
        // characters are inserted into the localized short-format string.
        if (number.length() < 4) {
            return "";
        }
        return context.getString(R.string.bro_credit_card_item_last_4_digits_short_format, number.substring(number.length() - 4));
    }
}
