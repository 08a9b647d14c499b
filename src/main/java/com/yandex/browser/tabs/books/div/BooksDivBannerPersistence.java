/*
 * Loads whether the books div banner has already been promoted, keyed by the banner's div card id,
 * and exposes the value as LiveData. Without a card id the value stays false and no preference is
 * read.
 */
package com.yandex.browser.tabs.books.div;

import androidx.lifecycle.MutableLiveData;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;

public final class BooksDivBannerPersistence {
    public final MutableLiveData _promotedLiveData;
    public final String bannerId;
    public final MutableLiveData promotedLiveData;

    public BooksDivBannerPersistence() {
        String divCardId = Features.BOOKS_DIV_BANNER.getDivCardId();
        this.bannerId = divCardId;
        boolean z = false;
        // A missing card id goes through DBUtilApp.assertsAreIgnored, and promoted stays false.
        if (divCardId == null) {
            DBUtilApp.assertsAreIgnored();
        } else {
            // The preference key appends the card id, so card "abc" reads
            // "books_banner_promoted_abc" and each banner id keeps its own flag.
            z = CommonPreferences.getBoolean("books_banner_promoted_".concat(divCardId), false);
        }
        MutableLiveData mutableLiveData = new MutableLiveData(Boolean.valueOf(z));
        this._promotedLiveData = mutableLiveData;
        // Both fields point to the same LiveData instance, so a write through _promotedLiveData is
        // seen by observers of promotedLiveData.
        this.promotedLiveData = mutableLiveData;
    }
}
