/*
 * Runs one teardown action per listener: the kind number given at construction decides, in
 * onComponentDestroy, what type the stored target is cast to and which cleanup runs on it. Kinds 0
 * to 10 each have their own case, and every other value falls to the default branch, which treats
 * the target as a VideoTranslationController. Both fields are final, so a listener always performs
 * the same cleanup, and a target whose type does not match its kind fails with a
 * ClassCastException only when destroy runs. The branches guarded by a null check clear their
 * bridge field after releasing it, so a repeated call finds nothing left to release.
 */
package com.yandex.browser.theme.dark;

import J.N;

import com.yandex.browser.alice.tab.AliceTabComponentAttacher;
import com.yandex.browser.alice.tab.di.AliceTabComponentHolder;
import com.yandex.browser.alice.tab.error.AliceTabErrorController;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.contextsearch.LongTapSearchSelectionController;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentDestroyListener;
import com.yandex.browser.longtap.LongTapActionModeCallback;
import com.yandex.browser.summarization.core.article.SummarizationArticleTabBridge;
import com.yandex.browser.summarization.core.article.SummarizationArticleTabHelper;
import com.yandex.browser.tabs.ActiveWebContentsScrollTracker;
import com.yandex.browser.tabs.WebTabFindInPage;
import com.yandex.browser.tabs.WebTabFindInPage$ContentPart;
import com.yandex.browser.tabs.controls.WebContentsBrowserControlsManagerImpl;
import com.yandex.browser.tabs.videotranslator.VideoTranslateStatusMessagesController;
import com.yandex.browser.tabs.videotranslator.VideoTranslateTabPromoBridge;
import com.yandex.browser.tabs.videotranslator.VideoTranslateTabPromoController;
import com.yandex.browser.videotranslate.VideoTranslationController;
import com.yandex.browser.videotranslate.VideoTranslationControllerBridge;
import com.yandex.browser.videotranslate.VideoTranslationControllerDelegateImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.chromium.chrome.browser.tab.TabWebContentsDelegateAndroid;
import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.input.SelectPopupDropdown$3;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.chromium.kit.FindTabHelperController;

import yads.bw0;

public final class DarkThemeWebContentsDestroyListener implements WebContentsComponentDestroyListener {

    /**
     * Picks the cleanup branch: 0 to 10 are handled case by case, and any other value, negative
     * ones included, runs the default branch.
     */
    public final int mKind;

    /**
     * The object whose resources are released. Its runtime type must match the cast made by the
     * branch for mKind.
     */
    public final Object mTarget;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DarkThemeWebContentsDestroyListener(Object obj, int i) {
        this.mKind = i;
        this.mTarget = obj;
    }

    @Override
    public final void onComponentDestroy() {
        switch (this.mKind) {
            case 0:
                DarkThemeWebContents contents = (DarkThemeWebContents) this.mTarget;
                // Detaches both the dark theme observer and the site toggle listener, so neither
                // one calls back into the destroyed contents.
                contents.mDarkTheme.removeObserver(contents.mDarkThemeObserver);
                contents.mDarkSiteToggle.removeChangeListener(contents.mPreferenceListener);
                return;
            // Kind 1 removes the AliceTabComponentHolder user data from the attacher's web
            // contents, using the holder class as the key.
            case 1:
                ((WebContents) ((AliceTabComponentAttacher) this.mTarget).webContents).removeUserData(
                        AliceTabComponentHolder.class);
                return;
            case 2:
                // Cancels the scope with no cause, which stops every coroutine still running in
                // it.
                CoroutineScopeKt.cancel((CoroutineScope) this.mTarget, null);
                return;
            case 3:
                ((AliceTabErrorController) this.mTarget).hideError();
                return;
            case 4:
                LongTapSearchSelectionController.ContentPart part = (LongTapSearchSelectionController.ContentPart) this.mTarget;
                // Clears the selection popup controller first, then unregisters the part from the
                // scroll tracker's observer list, which is reached through a Lazy get().
                part.tabPart.selectionPopupController = null;
                ((SingleIteratorObserverList) ((ActiveWebContentsScrollTracker) part.scrollTracker.get()).mDelegate.center).removeObserver(
                        part);
                return;
            case 5:
                AliceTabComponentAttacher attacher = (AliceTabComponentAttacher) this.mTarget;
                ((GestureListenerManagerImpl) attacher.componentFactory).removeListener(
                        (SelectPopupDropdown$3) attacher.webContents);
                return;
            case 6:
                WebTabFindInPage$ContentPart findContentPart = (WebTabFindInPage$ContentPart) this.mTarget;
                LongTapActionModeCallback actionModeCallback =
                        (LongTapActionModeCallback) findContentPart.mFindController;
                // The find controller field is cast to LongTapActionModeCallback, and its click
                // listener and pseudo-PWA flag are reset.
                actionModeCallback.mActionClickListener = null;
                actionModeCallback.mIsPseudoPwa = false;
                return;
            case 7:
                SummarizationArticleTabHelper helper = (SummarizationArticleTabHelper) this.mTarget;
                SummarizationArticleTabBridge summarizationBridge = helper.mSummarizationArticleTabBridge;
                // The release runs at most once, because the bridge is set to null afterwards and
                // a later destroy skips this block.
                if (summarizationBridge != null) {
                    N.Mzhg6tqk(summarizationBridge.mNativeSummarizationTabHelperAndroid, summarizationBridge);
                    helper.mSummarizationArticleTabBridge = null;
                }
                return;
            case 8:
                WebTabFindInPage$ContentPart findInPagePart = (WebTabFindInPage$ContentPart) this.mTarget;
                WebTabFindInPage webTabFindInPage = (WebTabFindInPage) findInPagePart.mTabPart;
                // Drops the find-in-page owner's reference to this part before any native work
                // starts.
                webTabFindInPage.mContentPart = null;
                Lazy lazy = (Lazy) findInPagePart.mFindController;
                // Passes the bridge's native pointer and the value 1 to N.MwMCjn6f, before the
                // delegate listeners are cleared.
                N.MwMCjn6f(((FindTabHelperController) lazy.get()).mFindTabHelperBridge.mNativePointer, 1);
                TabWebContentsDelegateAndroid delegate = (TabWebContentsDelegateAndroid) findInPagePart.mDelegate;
                // Clears both find callbacks on the tab delegate.
                delegate.mFindResultListener = null;
                delegate.mFindMatchRectsListener = null;
                FindTabHelperController controller = (FindTabHelperController) lazy.get();
                bw0 findTabHelperBridge = controller.mFindTabHelperBridge;
                // The null check and the reset to null keep N.MjectifM from running twice for the
                // same pointer.
                if (findTabHelperBridge != null) {
                    N.MjectifM(findTabHelperBridge.mNativePointer);
                    controller.mFindTabHelperBridge = null;
                }
                return;
            case 9:
                ((WebContentsBrowserControlsManagerImpl) this.mTarget).mAutohideManager.observe(null);
                return;
            case 10:
                VideoTranslateTabPromoController promoController = (VideoTranslateTabPromoController) this.mTarget;
                Optional infoBarController = promoController.mVideoTranslateInfoBarController;
                // Once the bridge is null, the whole block is skipped, including hiding the
                // message.
                if (promoController.mVideoTranslateTabPromoBridge != null) {
                    // The status message is hidden only when media was marked as loaded and the
                    // optional controller is present. Both lookups go through Lazy get().
                    if (promoController.mMediaLoadedOnPage && infoBarController.isPresent()) {
                        ((VideoTranslateStatusMessagesController) ((Lazy) infoBarController.get()).get()).hide();
                    }
                    VideoTranslateTabPromoBridge bridge = promoController.mVideoTranslateTabPromoBridge;
                    N.MKZvv9eC(bridge.mNaitveVideoTranslateTabPromoBridge, bridge);
                    promoController.mVideoTranslateTabPromoBridge = null;
                }
                return;
            default:
                // Reached for every kind outside 0 to 10.
                VideoTranslationControllerDelegateImpl controllerDelegate =
                        ((VideoTranslationController) this.mTarget).mControllerDelegate;
                VideoTranslationControllerBridge translationBridge = controllerDelegate.mVideoTranslationControllerBridge;
                if (translationBridge != null) {
                    N.Mnne75JI(translationBridge.mNativeVideoTranslationController, translationBridge);
                    controllerDelegate.mVideoTranslationControllerBridge = null;
                }
                return;
        }
    }
}
