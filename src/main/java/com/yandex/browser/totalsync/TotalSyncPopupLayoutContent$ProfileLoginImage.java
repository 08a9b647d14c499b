/*
 * Popup content variant for the profile login image, with a flag for showing the plus mark.
 */
package com.yandex.browser.totalsync;

public final class TotalSyncPopupLayoutContent$ProfileLoginImage implements TotalSyncPopupLayoutContent {
    public final boolean shouldShowPlus;

    public TotalSyncPopupLayoutContent$ProfileLoginImage(boolean shouldShowPlus) {
        this.shouldShowPlus = shouldShowPlus;
    }
}
