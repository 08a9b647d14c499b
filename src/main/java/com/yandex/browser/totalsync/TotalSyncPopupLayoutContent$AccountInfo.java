/*
 * Popup content variant carrying an account's display name and email, plus a flag telling whether
 * to center the view; all three are fixed at construction.
 */
package com.yandex.browser.totalsync;

public final class TotalSyncPopupLayoutContent$AccountInfo implements TotalSyncPopupLayoutContent {
    public final String emailValue;
    public final String nameValue;
    public final boolean shouldCenterView;

    public TotalSyncPopupLayoutContent$AccountInfo(String nameValue, String emailValue, boolean shouldCenterView) {
        this.nameValue = nameValue;
        this.emailValue = emailValue;
        this.shouldCenterView = shouldCenterView;
    }
}
