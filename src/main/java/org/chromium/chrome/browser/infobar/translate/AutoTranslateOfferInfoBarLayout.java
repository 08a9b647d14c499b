/*
 * Supplies resource IDs for the offer infobar's icon and negative-button label.
 */
package org.chromium.chrome.browser.infobar.translate;

public interface AutoTranslateOfferInfoBarLayout {
    int getIconRes();

    int getNegativeButtonTextRes();
}
