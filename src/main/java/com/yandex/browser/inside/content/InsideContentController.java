/*
 * Tracks which InsideContent the inside panel currently shows, and releases contents and their
 * native bridges. Contents come from an InsideContentFactory whose map is keyed by URL.
 * destroyContent empties the whole map, while hideContent removes only the current entry, and only
 * when mReloadAfterHiding is set. The infobar container is built lazily and destroyed when the
 * activity is destroyed, a callback the constructor registers for. Contents reach this controller
 * by casting their delegate's clock field.
 */
package com.yandex.browser.inside.content;

import J.N;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.infobars.theme.InfoBarThemeController;
import com.yandex.browser.infobars.theme.InfoBarThemeUpdater$$ExternalSyntheticLambda0;
import com.yandex.browser.inside.view.InsideView;
import com.yandex.browser.lib.tab.impl.InfoBarThemeContextProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl;
import org.chromium.content_public.browser.WebContents;

public final class InsideContentController implements ActivityDestroy {

    /**
     * Null-checked before every use in this class; told onContentChanged(null) before any content
     * is released.
     */
    public InsideView mDelegate;
    public final InfoBarThemeContextProvider mInfoBarContextProvider;
    public InfoBarContainer mInfoBarContainer;
    public final Lazy mInsideController;
    public final DoubleCheckProvider mContentFactory;
    public final Lazy mInsideView;
    public final Lazy mUrlLoader;
    public final DataUsageStorage mContentEventDispatcher = new DataUsageStorage(this);
    /**
     * isContentActive compares against this by identity, so content events from other cached
     * instances do not reach the InsideView.
     */
    public InsideContent mContent;
    public String mLoadedUrl;
    /**
     * When true, the next hideContent releases the current content entirely and clears mLoadedUrl
     * instead of keeping it cached.
     */
    public boolean mReloadAfterHiding;

    public InsideContentController(
            Lazy insideView,
            Lazy urlLoader,
            Lazy insideController,
            DoubleCheckProvider contentFactory,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            InfoBarThemeContextProvider infoBarThemeContextProvider,
            Optional infoBarThemeController
    ) {
        mInsideView = insideView;
        mUrlLoader = urlLoader;
        mInsideController = insideController;
        mContentFactory = contentFactory;
        mInfoBarContextProvider = infoBarThemeContextProvider;
        // An empty Optional means no theme observer is added.
        Object value = infoBarThemeController.value;
        if (value != null) {
            ((InfoBarThemeController) value).observers.addObserver(
                    new InfoBarThemeUpdater$$ExternalSyntheticLambda0(this, 1)
            );
        }
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Releases every content in the factory map, not only mContent. The InsideView is told first,
     * so it drops its content before the bridges are torn down. Each bridge's native handle is
     * passed to N.MTamie7p, the bridge field is nulled and the navigation observer is detached.
     * The state fields are then reset. The infobar container's view is only removed from its
     * parent here, not destroyed.
     */
    public final void destroyContent() {
        InsideView surfaceView = mDelegate;
        if (surfaceView != null) {
            surfaceView.onContentChanged(null);
        }
        InsideContentFactory factory = (InsideContentFactory) this.mContentFactory.get();
        Iterator<InsideContent> it = factory.mContentMap.values().iterator();
        while (it.hasNext()) {
            InsideContent content = it.next();
            InsideContentBridge bridge = content.mInsideContentBridge;
            // hideContent removes an entry from the map before nulling its bridge, so no content
            // reaches this line twice.
            N.MTamie7p(bridge.mNativeInsideContentBridge, bridge);
            content.mInsideContentBridge = null;
            content.mContentsObserver.observe(null);
        }
        factory.mContentMap.clear();
        mContent = null;
        InfoBarContainer infoBarContainer = mInfoBarContainer;
        if (infoBarContainer != null) {
            View contentView = infoBarContainer.mContainerView;
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
        }
        mLoadedUrl = null;
        mReloadAfterHiding = false;
    }

    /**
     * Does nothing when no content is current. Otherwise it calls updateWebContentsVisibility(0)
     * only if the content was visible, and hands focus back to the active tab. If
     * mReloadAfterHiding is set, it removes the content from the factory map by its URL and
     * releases it the same way destroyContent does, and mContent becomes null; if not, the content
     * stays cached and current.
     */
    public final void hideContent() {
        InsideContent insideContent = mContent;
        if (insideContent != null) {
            WebContents webContents = insideContent.mWebContents;
            if (insideContent.mIsVisible) {
                webContents.updateWebContentsVisibility(0);
                insideContent.mIsVisible = false;
            }
            insideContent.manageContentFocus(false);
            if (mReloadAfterHiding) {
                mLoadedUrl = null;
                mReloadAfterHiding = false;
                InsideContentFactory factory = (InsideContentFactory) this.mContentFactory.get();
                InsideView surfaceView = mDelegate;
                factory.mContentMap.remove(insideContent.mUrl);
                if (surfaceView != null) {
                    surfaceView.onContentChanged(null);
                }
                InsideContentBridge bridge = insideContent.mInsideContentBridge;
                N.MTamie7p(bridge.mNativeInsideContentBridge, bridge);
                insideContent.mInsideContentBridge = null;
                insideContent.mContentsObserver.observe(null);
                mContent = null;
            }
        }
    }

    public final boolean isContentActive(InsideContent insideContent) {
        return mContent == insideContent;
    }

    /**
     * Built on the first call and reused afterwards. The redesign and overlap flags are read from
     * Features.NEUROBROWSER_POPUP_DESIGN at that moment only.
     */
    public final InfoBarContainer obtainInfoBarContainer() {
        if (mInfoBarContainer == null) {
            InfoBarThemeContextProvider infoBarThemeContextProvider =
                    mInfoBarContextProvider;
            NightMode overlapInfoBars = Features.NEUROBROWSER_POPUP_DESIGN;
            mInfoBarContainer = new InfoBarContainer(
                    infoBarThemeContextProvider.getContext(),
                    -1,
                    new InfoBarContainerViewImpl(
                            infoBarThemeContextProvider.getContext(), null,
                            overlapInfoBars.overlapInfoBars(),
                            overlapInfoBars.allowInfoBarsRedesign()
                    )
            );
        }
        return mInfoBarContainer;
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Runs first so the container's view is detached from its parent before the container is
        // destroyed.
        destroyContent();
        InfoBarContainer infoBarContainer = mInfoBarContainer;
        if (infoBarContainer != null) {
            infoBarContainer.destroy();
        }
    }
}
