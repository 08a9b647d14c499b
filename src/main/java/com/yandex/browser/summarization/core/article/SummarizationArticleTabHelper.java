/*
 * Tracks summarization state for one WebContents and notifies registered
 * SummarizationArticleObserver instances. For non-incognito contents the constructor registers a
 * destroy listener, adds an attach listener when the promo popup parameter or the long-article
 * tooltip flag is on, and starts a NavigationWaiter when the readability ML feature is off. The
 * bridge is built later, in onComponentCreate, and only for non-incognito contents.
 */
package com.yandex.browser.summarization.core.article;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.render.cutouts.CutoutsTabHelper$2;
import com.yandex.browser.summarization.SummarizationFeatureHelper;
import com.yandex.browser.summarization.internal.data.SummarizationArticleObserver;
import com.yandex.browser.summarization.report.SummarizationReporter;
import com.yandex.browser.theme.dark.DarkThemeWebContentsDestroyListener;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.WebContents;

public final class SummarizationArticleTabHelper implements WebContentsComponentCreate, Observable {
    /**
     * Stays null until onComponentCreate runs, and for incognito contents it is never set.
     */
    public SummarizationArticleTabBridge mSummarizationArticleTabBridge;
    /**
     * Holds only SummarizationArticleObserver instances, because addObserver and removeObserver
     * cast before delegating here.
     */
    public final ObserverList mObservers = new ObserverList();
    public final SummarizationFeatureHelper mSummarizationFeatureHelper;
    public final SummarizationReporter mSummarizationReporter;
    public final Lazy mPromoPersistentState;
    public final WebContents mWebContents;

    public SummarizationArticleTabHelper(WebContents webContents, Lazy promoPersistentState, SummarizationReporter summarizationReporter, WebSearcher searcher, SummarizationFeatureHelper summarizationFeatureHelper) {
        this.mWebContents = webContents;
        this.mSummarizationReporter = summarizationReporter;
        this.mPromoPersistentState = promoPersistentState;
        this.mSummarizationFeatureHelper = summarizationFeatureHelper;
        // Incognito contents get no listeners and no navigation waiter, so the helper stays inert
        // apart from its observer list.
        if (!webContents.isIncognito()) {
            searcher.addDestroyListener(new DarkThemeWebContentsDestroyListener(this, 7));
            TabletFeature tabletFeature = Features.SUMMARIZATION;
            tabletFeature.getClass();
            // The config parameter defaults to false when unset, so the attach listener is added
            // only if it is explicitly enabled or the feature helper asks for the long-article
            // tooltip.
            if (ConfigCore.getParam_gJ3kvFI(tabletFeature, "promo_popup_enabled", false) || summarizationFeatureHelper.shouldShowLongArticleTooltip) {
                searcher.addAttachListener(new CutoutsTabHelper$2(this, 1));
            }
            if (!Features.READABILITY_ML_ENABLED.isEnabled()) {
                // The waiter receives this helper and the WebContents; no reference to it is
                // stored in a field here.
                new NavigationWaiter(this, webContents, 14);
            }
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        // Only SummarizationArticleObserver is accepted; any other type throws
        // ClassCastException.
        SummarizationArticleObserver summarizationArticleController$1 = (SummarizationArticleObserver) obj;
        this.mObservers.addObserver(summarizationArticleController$1);
    }

    @Override // com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate
    public final void onComponentCreate() {
        WebContents webContents = this.mWebContents;
        // Repeats the constructor's incognito check so that a bridge exists only for non-incognito
        // contents.
        if (!webContents.isIncognito()) {
            this.mSummarizationArticleTabBridge = new SummarizationArticleTabBridge(this, webContents);
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        // Applies the same cast as addObserver, so any other type throws ClassCastException before
        // the list is touched.
        SummarizationArticleObserver summarizationArticleController$1 = (SummarizationArticleObserver) obj;
        this.mObservers.removeObserver(summarizationArticleController$1);
    }
}
