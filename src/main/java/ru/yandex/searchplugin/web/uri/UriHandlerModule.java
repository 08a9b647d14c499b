/*
 * Collects the URI handlers held by the browser extension into one set. Handlers the extension
 * always holds are added directly. Each optional one is read from a holder's value field and added
 * only when that value is non-null, after a cast to its concrete handler type. Of the twenty
 * candidates, twelve are added unconditionally and eight are optional.
 */
package ru.yandex.searchplugin.web.uri;

import androidx.collection.ArraySet;

import com.android.google.mist.lib.MistUpdateUriHandler;
import com.yandex.authenticator.AuthenticatorUriHandlerImpl;
import com.yandex.browser.personaldatamanager.intenthandler.PersonalDataManagerUriHandler;
import com.yandex.browser.summarization.SummarizationUriHandler;
import com.yandex.browser.tabs.books.tab.BooksUriHandler;
import com.yandex.browser.tabs.fab.alicereader.SiteReaderUriHandler;
import com.yandex.browser.tabs.videotranslator.VideoTranslateUriHandler;

import ru.yandex.searchplugin.bonuscards.BonusCardsUriHandler;
import ru.yandex.searchplugin.web.BroUriHandlerExtension;
import ru.yandex.searchplugin.web.YandexTurboAppUriHandler;

public interface UriHandlerModule {

    static ArraySet provideExternalUriHandlers(BroUriHandlerExtension broUriHandlerExtension) {
        // An androidx ArraySet keeps its elements ordered by hash code and drops equal duplicates,
        // so the order of the add calls below does not fix the iteration order, and a handler
        // added twice leaves one entry.
        ArraySet set = new ArraySet(0);
        // This is the only handler built here, a new instance on each call from the extension's
        // context; every other entry is an object the extension already holds.
        set.add(new YandexTurboAppUriHandler(broUriHandlerExtension.mContext));
        // Directly added fields are not checked, so a null one would enter the set as a null
        // element.
        set.add(broUriHandlerExtension.mKeyboardUriHandler);
        // Optional handlers are added only when present
        Object booksUriHandler = broUriHandlerExtension.mBooksUriHandler.value;
        if (booksUriHandler != null) {
            // The cast only narrows the holder's Object value; a value of another type would throw
            // ClassCastException here.
            set.add((BooksUriHandler) booksUriHandler);
        }
        Object personalDataManagerUriHandler = broUriHandlerExtension.mPersonalDataManagerUriHandler.value;
        if (personalDataManagerUriHandler != null) {
            set.add((PersonalDataManagerUriHandler) personalDataManagerUriHandler);
        }
        Object authenticatorUriHandler = broUriHandlerExtension.mAuthenticatorUriHandler.value;
        if (authenticatorUriHandler != null) {
            set.add((AuthenticatorUriHandlerImpl) authenticatorUriHandler);
        }
        set.add(broUriHandlerExtension.mAddShortcutUriHandler);
        Object bonusCardsUriHandler = broUriHandlerExtension.mBonuscardsUriHandler.value;
        if (bonusCardsUriHandler != null) {
            set.add((BonusCardsUriHandler) bonusCardsUriHandler);
        }
        Object videoTranslateUriHandler = broUriHandlerExtension.mVideoTranslateUriHandler.value;
        if (videoTranslateUriHandler != null) {
            set.add((VideoTranslateUriHandler) videoTranslateUriHandler);
        }
        Object siteReaderUriHandler = broUriHandlerExtension.mFabAliceReaderUriHandler.value;
        if (siteReaderUriHandler != null) {
            set.add((SiteReaderUriHandler) siteReaderUriHandler);
        }
        set.add(broUriHandlerExtension.mWeatherWidgetUriHandler);
        set.add(broUriHandlerExtension.mContactsUriHandler);
        Object mistUpdateUriHandler = broUriHandlerExtension.mMistUpdateUriHandler.value;
        if (mistUpdateUriHandler != null) {
            set.add((MistUpdateUriHandler) mistUpdateUriHandler);
        }
        set.add(broUriHandlerExtension.mIntentHandlersAdapter);
        set.add(broUriHandlerExtension.mNtpActionsUriHandler);
        set.add(broUriHandlerExtension.mFavoritesUriHandler);
        set.add(broUriHandlerExtension.mInstallAppWidgetUriHandler);
        set.add(broUriHandlerExtension.mTabListUriHandler);
        Object summarizationUriHandler = broUriHandlerExtension.mSummarizationUriHandler.value;
        if (summarizationUriHandler != null) {
            set.add((SummarizationUriHandler) summarizationUriHandler);
        }
        set.add(broUriHandlerExtension.mShareUriHandler);
        set.add(broUriHandlerExtension.mRtLoggerUriHandler);
        // The set is returned as a raw type, so callers see its elements as plain objects.
        return set;
    }
}
