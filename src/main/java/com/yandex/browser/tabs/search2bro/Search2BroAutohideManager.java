/*
 * Autohide manager for these tabs that adds two hide locks on top of the base behaviour. While
 * find-in-page is active, the find-in-page lock is held. When enabled at construction, a
 * search-results lock follows the active title through a title-change observer. attach and detach
 * register and unregister both listeners. Non-same-document navigations hold a lock until they
 * finish. The first finished navigation also sets the initial autohide state from the fullscreen
 * skin parameters.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.autohide.AutohideLockController;
import com.yandex.browser.autohide.AutohideManager;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.omnibar.bars.findinpage.CustoFindInPageController;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.yellowskin.VersionedYellowSkinParams;

import org.chromium.content_public.browser.NavigationHandle;

public final class Search2BroAutohideManager extends AutohideManager {

    /**
     * Package-visible because the find-in-page listener sets this lock; the value must not clash
     * with other lock IDs.
     */
    static final int LOCK_FIND_IN_PAGE = 32;
    private static final int LOCK_SERP = 16;


    public final FindInPageController mFindInPageController;
    public final Search2BroYellowskinController mYellowskinController;
    public final FindInPageListener mFindInPageListener;
    public final TitleHolder mTitleHolder;
    public final Runnable mTitleChangeListener;
    /**
     * Fixed at construction, so a later feature change needs a new manager.
     */
    public final boolean mLockSerp;

    public Search2BroAutohideManager(final ChromiumTab tab,
                                     final AutohideLockController lockController,
                                     final CustoFindInPageController findInPageController,
                                     final Search2BroYellowskinController yellowskinController,
                                     final TitleHolder titleHolder) {
        super(tab, lockController);

        mFindInPageController = findInPageController;
        mYellowskinController = yellowskinController;
        mTitleHolder = titleHolder;
        mFindInPageListener = new FindInPageListener(this);
        // Holds the search-results lock while the active title is a search result and the controls
        // redesign feature is off.
        mTitleChangeListener = () -> {
            setLockHideStatus(LOCK_SERP, mTitleHolder.mActiveTitle.isYandexSearch()
                    && !Features.YAZEKA_BROWSER_CONTROLS_REDESIGN.isEnabled());
        };
        mLockSerp = CompositeConditions.searchAppBottomControlsEnabled()
                        && Features.COLLAPSE_BOTTOM_CONTROL_ON_SERP.isDisabled();
    }

    @Override
    public int collapsedOffset() {
        // Unsupported here; any caller of this method gets an exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public void attach() {
        super.attach();
        mFindInPageController.addListener(mFindInPageListener);
        // Applies the lock for the current title right away, because the observer only fires on
        // later changes.
        if (mLockSerp) {
            mTitleHolder.mTitleChangeListeners.addObserver(mTitleChangeListener);
            setLockHideStatus(LOCK_SERP, mTitleHolder.mActiveTitle.isYandexSearch()
                    && !Features.YAZEKA_BROWSER_CONTROLS_REDESIGN.isEnabled());
        }
    }

    @Override
    public void detach() {
        super.detach();
        mFindInPageController.removeListener(mFindInPageListener);
        // Removed even if it was never added because mLockSerp is false.
        mTitleHolder.mTitleChangeListeners.removeObserver(mTitleChangeListener);
    }

    @Override
    public boolean shouldManageControlsByScroll() {
        return true;
    }

    @Override
    public void initDefaultLocks() {
        //Locks not used for Search2Bro
    }

    /**
     * Example: with params null the result is true. With fullscreen true, hide false and collapse
     * true, the second flag makes the result false.
     */
    @Override
    public boolean showByDefault() {
        final VersionedYellowSkinParams yellowSkinParams = mYellowskinController.yellowSkinParams;
        final boolean neebHideOnFullscreen = yellowSkinParams != null
                && yellowSkinParams.getFullscreen()
                && yellowSkinParams.getHideBntOnFullscreen();
        final boolean needCollapseOnFullscreen = yellowSkinParams != null
                && yellowSkinParams.getFullscreen()
                && yellowSkinParams.getCollapseBntOnFullscreen();
        return !(neebHideOnFullscreen || needCollapseOnFullscreen);
    }

    @Override
    public boolean shouldSwitchScrollMechanicsOnBottom() {
        return false;
    }

    @Override
    public void didStartNavigationInPrimaryMainFrame(final NavigationHandle navigation) {
        // Same-document navigations, such as fragment changes, leave locks and state untouched.
        if (!navigation.mIsSameDocument) {
            setLockHideStatus(4, true);
            updateAutohideState(1, true);
        }
    }

    @Override
    public void didFinishNavigationInPrimaryMainFrame(final NavigationHandle navigation) {
        if (!navigation.mIsSameDocument) {
            // Runs only on the first finished navigation; the flag makes later navigations skip
            // the initial setup.
            if (!mRenderViewCreationIsHandled) {
                if (showByDefault()) {
                    updateAutohideState(1, false);
                } else {
                    updateAutohideState(2, false);
                }
                updateAutohideConstraints(false);
                mTab.setBrowserControlsBehavior(true, false);
                mRenderViewCreationIsHandled = true;
            }
            // Releases the lock taken at navigation start and updates the state again, including
            // after the first-time setup above.
            setLockHideStatus(4, false);
            updateAutohideState(1, false);
        }
    }
}
