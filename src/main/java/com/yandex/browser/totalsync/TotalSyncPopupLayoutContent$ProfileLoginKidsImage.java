/*
 * Popup content variant for the kids profile login image, with a flag for showing the plus mark.
 */
package com.yandex.browser.totalsync;

public final class TotalSyncPopupLayoutContent$ProfileLoginKidsImage implements TotalSyncPopupLayoutContent {
    public final boolean shouldShowPlus;

    public TotalSyncPopupLayoutContent$ProfileLoginKidsImage(boolean shouldShowPlus) {
        this.shouldShowPlus = shouldShowPlus;
    }
}
