/*
 * Checks the formatting helpers used to show a saved card: the full number grouped in fours, the
 * expiry as MM/YY, a long two-word owner name shortened, and a short form of the number that keeps
 * only its last four digits.
 */
package com.yandex.browser.passman.cardman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class CardmanViewUtilsTest {

    @Test
    public void aSavedCardIsShownGroupedWithItsExpiryAndAShortenedOwner() {
        // As the card stack's view holder formats a card.
        assertEquals("4111 1111 1111 1234", CardmanViewUtils.FULL_NUMBER_FORMAT_PATTERN.matcher("4111111111111234").replaceAll("$0 "));
        // The month stays as given and the four-digit year keeps its last two digits, so 2027
        // becomes 27.
        assertEquals("07/27", CardmanViewUtils.formatExpirationDate("07", "2027"));
        // A name that fits within the limit of 32 is returned unchanged.
        assertEquals("Ivan Petrov", CardmanViewUtils.formatCardOwner(32, "Ivan Petrov"));
        // At a limit of 8, the twelve-character name is too long. The first word shrinks to its
        // initial and a dot, so "Abcdefg Hijk" becomes "A. Hijk".
        assertEquals("A. Hijk", CardmanViewUtils.formatCardOwner(8, "Abcdefg Hijk"));

        Context context = RuntimeEnvironment.getApplication();
        // Only the presence of the last four digits and the absence of the first four are checked,
        // because the surrounding text comes from the app's resources.
        String lastFour = CardmanViewUtils.shortFormatNumber(context, "4111111111111234");
        assertTrue(lastFour, lastFour.contains("1234") && !lastFour.contains("4111"));
    }

    @Test
    public void shortNumbersAndYearsAndOwnersThatArentTwoWords() {
        // A three-digit number has no last four digits to show, so the result is empty.
        assertEquals("", CardmanViewUtils.shortFormatNumber(RuntimeEnvironment.getApplication(), "123"));
        // An empty month or a two-digit year gives no date at all.
        assertEquals("", CardmanViewUtils.formatExpirationDate("", "2027"));
        assertEquals("", CardmanViewUtils.formatExpirationDate("07", "27"));
        // "$0 " appends a space after every match, yet no result ends in a space. So the pattern
        // matches a group of four only when more digits follow: 12345 becomes "1234 5" and 1234
        // stays as it is.
        assertEquals("1234 5", CardmanViewUtils.FULL_NUMBER_FORMAT_PATTERN.matcher("12345").replaceAll("$0 "));
        assertEquals("1234", CardmanViewUtils.FULL_NUMBER_FORMAT_PATTERN.matcher("1234").replaceAll("$0 "));
        // Three words and one word are left unchanged even when longer than 8, and "12345678" is
        // exactly 8 characters long, so it stays too.
        assertEquals("Anna Maria Lopez", CardmanViewUtils.formatCardOwner(8, "Anna Maria Lopez"));
        assertEquals("Cardholder", CardmanViewUtils.formatCardOwner(8, "Cardholder"));
        assertEquals("12345678", CardmanViewUtils.formatCardOwner(8, "12345678"));
    }
}
