/*
 * Turns two book-opening activity components on or off once the browser's deferred start runs.
 * Both get the same state, which comes from the book reader feature config and the international
 * app country rules.
 */
package com.yandex.browser.tabs.books;

import kotlin.collections.CollectionsKt;
import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.config.BookReaderFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.deferredstart.DeferredActivityStart;

import java.util.List;


public final class OpenBookIntentFilter implements DeferredActivityStart {
    public final PayloadRetriever packageComponentController;

    public OpenBookIntentFilter(PayloadRetriever payloadRetriever) {
        this.packageComponentController = payloadRetriever;
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        // The flag is recomputed for each component, but it reads the same config, so both
        // components end up in one state.
        for (String str : (List<String>) CollectionsKt.listOf(new String[]{"com.yandex.browser.OpenBookActivity", "com.yandex.browser.books.reader.OpenBookProxyActivity"})) {
            BookReaderFeature feature = Features.BOOK_READER;
            feature.getClass();
            boolean z = true;
            // Opening is allowed only if "open_book_from_files" is true and either the
            // international app is off or the current country is not in its "hide_books" list. For
            // example, if the param is true and the app is international with the current country
            // listed, the result is false.
            boolean z2 = ConfigCore.getParam_gJ3kvFI(feature, "open_book_from_files", false) && (!Features.INTERNATIONAL_APP.isEnabled() || !Features.INTERNATIONAL_APP.countries_FT4LJmA("hide_books").contains(ConfigCore.getCountryCode()));
            PayloadRetriever payloadRetriever = this.packageComponentController;
            if (!z2) {
                z = false;
            }
            // Both true and false are passed explicitly, so a component enabled by an earlier
            // start is disabled again when the config turns off.
            payloadRetriever.setComponentEnabledSetting(str, z);
        }
    }
}
