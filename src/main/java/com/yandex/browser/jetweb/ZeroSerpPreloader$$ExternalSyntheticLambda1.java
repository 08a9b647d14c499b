/*
 * Reacts to a search engine settings update in one of five ways, chosen by $r8$classId, with the
 * target object held in f$0. It can refresh the preloader's zero SERP URL, run the appearance
 * observers, or rebuild the cold start state for the new default engine. It can also install a
 * fresh history observer, or check the NTP controller's observer list. The object passed at
 * construction must match the cast used by its kind.
 */
package com.yandex.browser.jetweb;

import android.net.Uri;

import com.airbnb.lottie.L;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.coldstart.ColdStartState;
import com.yandex.browser.coldstart.ColdStartStateHolder;
import com.yandex.browser.coldstart.FakeTitle;
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceAppearance;
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController;
import com.yandex.browser.search.DefaultNtpSearchEnginesController;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabgroups.history.HistoryDataController;
import com.yandex.browser.tabgroups.history.HistoryDataController$$ExternalSyntheticLambda3;
import com.yandex.browser.utils.Uris;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.chrome.browser.SearchEnginesManager$SearchEnginesManagerObserver;

import ru.yandex.chromium.kit.HistoryService;

public final /* synthetic */ class ZeroSerpPreloader$$ExternalSyntheticLambda1 implements SearchEnginesManager$SearchEnginesManagerObserver {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ZeroSerpPreloader$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // org.chromium.chrome.browser.SearchEnginesManager.SearchEnginesManagerObserver
    public final void onSearchEnginesManagerUpdated() {
        int classId = this.$r8$classId;
        Object target = this.f$0;
        switch (classId) {
            case 0:
                ((ZeroSerpPreloader) target).updateZeroSerpUrl();
                return;
            case 1:
                // Runs every registered Runnable observer in list order.
                Iterator it = ((SearchEnginePreferenceAppearance) target).mObservers.iterator();
                while (((ObserverList$ObserverListIterator) it).hasNext()) {
                    ((Runnable) ((ObserverList$ObserverListIterator) it).next()).run();
                }
                return;
            case 2:
                // Rebuilds the cold start state so that it carries the new default engine code and
                // name. Tab count, group state, start progress and URL factory are carried over
                // unchanged.
                SearchEnginePreferenceController searchEnginePreferenceController = (SearchEnginePreferenceController) target;
                ColdStartStateHolder coldStartStateHolder = (ColdStartStateHolder) searchEnginePreferenceController.mColdStartStateHolder;
                ColdStartState coldStartState = coldStartStateHolder.mColdStartState;
                SearchEnginesManager searchEnginesManager = ((SearchEnginesManagerWrapper) searchEnginePreferenceController.mSearchEnginesManager).get();
                coldStartState.getClass();
                int defaultSearchEngine = searchEnginesManager.getDefaultSearchEngine();
                String defaultSearchEngineName = searchEnginesManager.getDefaultSearchEngineName();
                FakeTitle fakeTitle = coldStartState.mFakeTitle;
                FakeTitle clone = fakeTitle == null ? null : fakeTitle.clone();
                // The fake title is rewritten only when the engine code moves to or from 15 and a
                // title exists; otherwise the clone() result goes into the new state as is.
                boolean wasYandex = coldStartState.mSearchEngineCode == 15;
                boolean isYandex = defaultSearchEngine == 15;
                if (wasYandex != isYandex && clone != null) {
                    // Moving to code 15 with a search title shows the query, with the search
                    // button. Any other crossing shows the tab host as text and the full URL as
                    // editable text, without the search button.
                    if (isYandex && clone.mIsYandexSearch) {
                        Uri uri = clone.mUrl.mPossiblyDecodedIdnUri;
                        String queryParameter = Uris.getQueryParameter(uri, "full_text");
                        // full_text is used only when present and getMaxQueryLength() exceeds 400.
                        // E.g. a limit of 400, or a missing full_text, falls back to the text
                        // parameter, which may itself be null.
                        if (queryParameter == null || L.getMaxQueryLength() <= 400) {
                            queryParameter = Uris.getQueryParameter(uri, "text");
                        }
                        clone.setText(queryParameter);
                        clone.setEditableText(queryParameter);
                        clone.mShowSearchButton = true;
                    } else {
                        clone.setText(clone.getTabHost());
                        clone.setEditableText(clone.mUrl.mPossiblyDecodedIdnUrl);
                        clone.mShowSearchButton = false;
                    }
                }
                // The holder receives a new ColdStartState built from the old fields, the possibly
                // edited clone and the engine values read above.
                coldStartStateHolder.setColdStartState(new ColdStartState(coldStartState.mTabsCount, coldStartState.mGroupState, clone, coldStartState.mStartProgress, defaultSearchEngine, defaultSearchEngineName, coldStartState.mTabUrlFactory));
                return;
            case 3:
                ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) ((DefaultNtpSearchEnginesController) target).mObserverList.iterator();
                if (observerIterator.hasNext()) {
                    throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerIterator);
                }
                return;
            default:
                // Each update installs a new history observer on the service, replacing whatever
                // mHistoryObserver held before.
                HistoryDataController historyDataController = (HistoryDataController) target;
                ((HistoryService) historyDataController.mService.get()).mHistoryObserver = new HistoryDataController$$ExternalSyntheticLambda3(historyDataController, 0);
                return;
        }
    }
}
