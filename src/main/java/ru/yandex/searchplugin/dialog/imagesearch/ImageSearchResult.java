/*
 * Holds the four strings parsed from an image search response. isValid returns true
 * unconditionally, so any constructed result counts as valid, even with null fields.
 */
package ru.yandex.searchplugin.dialog.imagesearch;

import com.yandex.android.websearch.net.Result;

public final class ImageSearchResult implements Result {
    public final String mBaseUrl;
    public final String mCbirId;
    public final String mL10n;
    public final String mLang;

    public ImageSearchResult(String baseUrl, String cbirId, String lang, String l10n) {
        this.mBaseUrl = baseUrl;
        this.mCbirId = cbirId;
        this.mLang = lang;
        this.mL10n = l10n;
    }

    @Override // com.yandex.android.websearch.net.Result
    public final boolean isValid() {
        return true;
    }
}
