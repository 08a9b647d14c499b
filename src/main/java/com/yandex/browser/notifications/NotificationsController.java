/*
 * Decides which infobar container the browser frame shows, and keeps its root view, dimmed
 * background, shadow and status bar color in step with the infobars that are currently active.
 * setTab and switchTab pick a container for a tab through getInfobarContainerForTab: the tab's own
 * container, an opened Inside panel's container, or a global container built on first use. They
 * move every registered listener onto it with updateListeners and then recount active infobars.
 * updateActiveInfobars checks each infobar against the suspender's environment set and shows,
 * dims, undims or hides the root view. The shared hideAnimationInProgress flag lets a new show
 * cancel a running fade-out.
 */
package com.yandex.browser.notifications;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.base.utils.SimpleAnimatorListener;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.infobars.DefaultLayoutParamsFactory;
import com.yandex.browser.infobars.RoundedInfoBarLayoutResolver;
import com.yandex.browser.infobars.popupoverriders.AddShortcutAutoInfoBarOverrider;
import com.yandex.browser.infobars.theme.InfoBarThemeController;
import com.yandex.browser.infobars.theme.InfoBarThemeUpdater$$ExternalSyntheticLambda0;
import com.yandex.browser.inside.InsideFacade;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.inside.model.InsideModelStore;
import com.yandex.browser.inside.view.InsidePanelState;
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder;
import com.yandex.browser.lib.tab.impl.InfoBarThemeContextProvider;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ConfigurationChange;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.EnumSet;
import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.infobar.AnimationHelper;
import org.chromium.chrome.browser.infobar.BaseInfoBarContainer;
import org.chromium.chrome.browser.infobar.BaseInfoBarContainer$InfoBarListener;
import org.chromium.chrome.browser.infobar.ContentWrapperView;
import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl;
import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.LayoutParamsFactory;
import org.commonmark.node.NodeApp;

/**
 * Abstract base that listens to its own containers' infobar events and to activity configuration
 * changes; the constructor registers it for both.
 */
public abstract class NotificationsController implements BaseInfoBarContainer$InfoBarListener, ConfigurationChange {
    /**
     * Its mEnvironmentSet decides which infobars count as active, and whether a back press may
     * close one.
     */
    public final NotificationsSuspender mNotificationsSuspender;
    public final NodeApp mView;
    /**
     * Container currently attached to the frame. It stays null until setTab, switchTab or
     * getInfoBarContainer assigns it, and most methods do nothing while it is null.
     */
    public BaseInfoBarContainer mInfoBarContainer;
    /**
     * Built lazily by getGlobalInfoBarContainer; used whenever a tab has no container of its own.
     */
    public BaseInfoBarContainer mGlobalInfoBarContainer;
    /**
     * Last seen orientation; onActivityConfigurationChanged compares against it so only a real
     * rotation triggers relayout.
     */
    public int mDisplayOrientation;
    public final Optional mStatusBarManager;
    public final Optional mInsideFacade;
    public final InfoBarDecorations mInfoBarDecorations;
    public final InfoBarThemeContextProvider mInfoBarContextProvider;
    /**
     * Listeners copied onto whichever container becomes current. The constructor adds this
     * controller, so its onInfobarAdded and onInfobarRemoved fire for the active container.
     */
    public final ObserverList mInfobarListeners = new ObserverList();

    /**
     * True from the start of an undim animation until it is cancelled or ends. It lets
     * updateActiveInfobars abort a running fade-out, and lets onAnimationEnd skip finishing a
     * cancelled one.
     */
    public boolean hideAnimationInProgress = false;

    /**
     * One observer instance shared across tabs; switchTab adds it to the new tab and removes it
     * from the old one.
     */
    public final NotificationsController$TabObserver mTabUrlObserver =
            new NotificationsController$TabObserver(this);

    public NotificationsController(
            Activity activity,
            ActivityCallbackDispatcher cbDispatcher,
            NotificationsSuspender notificationsSuspender,
            NodeApp view,
            Optional insideFacade,
            InfoBarThemeContextProvider infoBarContextProvider,
            Optional infoBarThemeController,
            InfoBarDecorations infoBarDecorations,
            Optional statusBarManager) {
        mNotificationsSuspender = notificationsSuspender;
        mView = view;
        // Seeds the orientation so the first configuration change is compared against the real
        // starting value.
        mDisplayOrientation = activity.getResources().getConfiguration().orientation;
        mInsideFacade = insideFacade;
        mInfoBarContextProvider = infoBarContextProvider;
        mInfoBarDecorations = infoBarDecorations;
        mStatusBarManager = statusBarManager;
        NotificationsController$2 environmentListener = new NotificationsController$2(this, 0);
        // The suspender notifies this listener whenever its environment set changes.
        notificationsSuspender.mEnvironmentChangeListeners.addObserver(environmentListener);
        if (infoBarThemeController.isPresent()) {
            ((InfoBarThemeController) infoBarThemeController.get())
                    .observers
                    .addObserver(
                            new InfoBarThemeUpdater$$ExternalSyntheticLambda0(this, 2));
        }
        mInfobarListeners.hasObserver(this);
        // Without this self-registration, updateListeners would never attach the controller to a
        // container, and add/remove events would not reach it.
        mInfobarListeners.addObserver(this);
        // Both arguments are still null at this point, so this call changes no container.
        updateListeners(mInfoBarContainer, mInfoBarContainer);
        cbDispatcher.addListener(this);
    }

    /**
     * Creates the global container once and caches it. The same default layout params factory is
     * set on both the container and its view, so the container's own factory checks and the view's
     * layout agree.
     */
    public final BaseInfoBarContainer getGlobalInfoBarContainer() {
        if (mGlobalInfoBarContainer == null) {
            ContextThemeWrapper wrapper = mInfoBarContextProvider.getContext();
            ViewGroup frameView = mView.getFrameView();
            boolean overlapInfoBars =
                    Features.NEUROBROWSER_POPUP_DESIGN.overlapInfoBars();
            boolean allowInfoBarsRedesign =
                    Features.NEUROBROWSER_POPUP_DESIGN.allowInfoBarsRedesign();
            InfoBarContainerViewImpl view =
                    new InfoBarContainerViewImpl(
                            wrapper, frameView, overlapInfoBars, allowInfoBarsRedesign);
            BaseInfoBarContainer container =
                    new BaseInfoBarContainer(wrapper, -1, view);
            mGlobalInfoBarContainer = container;
            container.mLayoutParamsFactory = DefaultLayoutParamsFactory.INSTANCE;
            container.mContainerView.setLayoutParamsFactory(DefaultLayoutParamsFactory.INSTANCE);
        }
        return mGlobalInfoBarContainer;
    }

    /**
     * Falls back to the global container and caches it, so later calls return the same instance.
     */
    public final BaseInfoBarContainer getInfoBarContainer() {
        if (mInfoBarContainer == null) {
            mInfoBarContainer = getGlobalInfoBarContainer();
        }
        return mInfoBarContainer;
    }

    /**
     * Resolution order: a null tab gives null; a tab without a container gives the global one; a
     * tab whose Inside panel is opened or maximized gives the panel's container; any other tab
     * gives its own container.
     */
    public final BaseInfoBarContainer getInfobarContainerForTab(ChromiumTab chromiumTab) {
        if (chromiumTab == null) {
            return null;
        }
        InfoBarContainerHolder infoBarContainerHolder =
                chromiumTab.mInfoBarContainerHolder;
        InfoBarContainer container =
                (InfoBarContainer) infoBarContainerHolder.infoBarContainer;
        if (container != null) {
            InsidePanelState state;
            InsideFacade innerFacade;
            if (!mInsideFacade.isPresent()) {
                innerFacade = null;
            } else {
                innerFacade = (InsideFacade) ((Lazy) mInsideFacade.get()).get();
            }
            if (innerFacade != null) {
                InsideModelStore modelStore = innerFacade.mModelStore;
                // Only tabs with stored Inside data get a panel state; for others the state stays
                // null and the tab's own container is used.
                if (modelStore.mData.get(chromiumTab.mInvariantInfo.id) != null) {
                    InsideModel model = modelStore.retrieveModel(chromiumTab);
                    InsideData insideData = model.mInsideData;
                    // NONE is the default when there is no data, or when the model's virtual state
                    // has no mapping.
                    state = InsidePanelState.NONE;
                    if (insideData != null) {
                        String virtualState = model.mVirtualState;
                        InsidePanelState mappedState =
                                (InsidePanelState) insideData.mModelStateMappings.get(virtualState);
                        if (mappedState != null) {
                            state = mappedState;
                        }
                    }
                } else {
                    state = null;
                }
                // An opened Inside panel hosts the infobars of the tab.
                if (state != null && state.isOpenedOrMaximized()) {
                    BaseInfoBarContainer containerView = innerFacade.mView.getInfoBarContainer();
                    // The panel's container is forced onto the default layout params before it is
                    // returned, just like the global one.
                    containerView.mLayoutParamsFactory = DefaultLayoutParamsFactory.INSTANCE;
                    containerView.mContainerView.setLayoutParamsFactory(DefaultLayoutParamsFactory.INSTANCE);
                    return containerView;
                }
            }
            return container;
        }
        return getGlobalInfoBarContainer();
    }

    /**
     * Returns the element at the end of the current container's list, or null when there is no
     * container or it is empty.
     */
    public final InfoBar getLastInfoBar() {
        if (mInfoBarContainer != null
                && hasInfoBars()) {
            List infoBars = Collections.unmodifiableList(mInfoBarContainer.mInfoBars);
            InfoBar info = (InfoBar) infoBars.get(infoBars.size() - 1);
            return info;
        }
        return null;
    }

    public void onActivityCreate(Intent intent, Bundle extras) {
    }

    /**
     * Consumes the back press by closing the first infobar. This happens only when the suspender's
     * environment set is empty and the current container holds at least one infobar; otherwise it
     * returns false.
     */
    public final boolean onBackPressed() {
        if (mInfoBarContainer != null
                && mNotificationsSuspender.mEnvironmentSet.isEmpty()
                && !Collections.unmodifiableList(mInfoBarContainer.mInfoBars).isEmpty()) {
            InfoBar infoBar =
                    (InfoBar)
                            Collections.unmodifiableList(mInfoBarContainer.mInfoBars).get(0);
            infoBar.onCloseButtonClicked();
            return true;
        }
        return false;
    }

    @Override
    public final void onInfobarAdded() {
        // Additions to an empty or missing container are ignored, so neither visibility nor shadow
        // changes.
        if (mInfoBarContainer == null
                || Collections.unmodifiableList(mInfoBarContainer.mInfoBars).isEmpty()) {
            return;
        }
        // Recomputes active infobars without animation.
        updateActiveInfobars(9, false);
        // Shows or hides the shadow with the value true, according to the decorations' check on
        // the current container.
        if (mInfoBarDecorations.needShadowForInfoBars(mInfoBarContainer)) {
            mView.getShadow().show(true);
        } else {
            mView.getShadow().hide(true);
        }
        // Stores the current wall-clock time under "info_bar_display_time" each time an infobar is
        // added to a non-empty container.
        CommonPreferences.setLong(System.currentTimeMillis(), "info_bar_display_time");
    }

    @Override
    public final void onInfobarRemoved() {
        if (mInfoBarContainer == null) {
            return;
        }
        // Unlike onInfobarAdded, this runs even when the container is now empty, so removing the
        // last infobar leads to the root view being hidden.
        updateActiveInfobars(10, false);
        if (mInfoBarDecorations.needShadowForInfoBars(mInfoBarContainer)) {
            mView.getShadow().show(true);
        } else {
            mView.getShadow().hide(true);
        }
    }

    /**
     * Intentionally empty; this controller reacts only to additions and removals.
     */
    @Override
    public final void onInfobarsChanged() {
    }

    public final boolean hasInfoBars() {
        return mInfoBarContainer != null
                && !Collections.unmodifiableList(mInfoBarContainer.mInfoBars).isEmpty();
    }

    /**
     * Does nothing when the view is detached or the root is not VISIBLE (0). With a dimmed
     * background, it undims first and passes a callback built around rootView. With no dim, it
     * only sets the root INVISIBLE (4).
     */
    public final void hideRootView() {
        NodeApp node = mView;
        if (node.parent == null) {
            return;
        }
        if (node.getRootView().getVisibility() != 0) {
            return;
        }
        View rootView = node.getRootView();
        boolean dimmed = false;
        if (rootView.getBackground().getAlpha() > 0) {
            dimmed = true;
        }
        if (dimmed) {
            // Animation is requested only when no fade-out is already running. A second hide
            // during a fade therefore drops alpha to 0 at once and runs the callback.
            undimBackground(
                    !hideAnimationInProgress,
                    new DefaultMenuController$$ExternalSyntheticLambda2(rootView, 10));
        } else {
            rootView.setVisibility(4);
        }
    }

    @Override
    public final void onActivityConfigurationChanged(Configuration newConfig) {
        int oldOrientation = mDisplayOrientation;
        int newOrientation = newConfig.orientation;
        // Configuration changes that keep the orientation, for example a locale change, are
        // ignored.
        if (oldOrientation == newOrientation) {
            return;
        }
        // The new orientation is recorded even when there is no container, so a later rotation
        // compares correctly.
        mDisplayOrientation = newOrientation;
        BaseInfoBarContainer baseInfoBarContainer = mInfoBarContainer;
        if (baseInfoBarContainer == null) {
            return;
        }
        // The factory decides whether infobar views must be rebuilt, and each infobar is told
        // before the relayout.
        boolean reinflateOnOrientationChange =
                baseInfoBarContainer.mLayoutParamsFactory.reinflateOnOrientationChange();
        ArrayList mInfoBars = baseInfoBarContainer.mInfoBars;
        Iterator it = mInfoBars.iterator();
        while (it.hasNext()) {
            InfoBar infoBar = (InfoBar) it.next();
            infoBar.onOrientationAboutToBeChanged(reinflateOnOrientationChange);
        }
        InfoBarContainerViewImpl innerView =
                (InfoBarContainerViewImpl) baseInfoBarContainer.mContainerView;
        AnimationHelper animationHelper = innerView.mAnimation;
        // A running show/hide transition is ended at once, so the wrapper is not left
        // half-animated under the new layout.
        if (animationHelper != null) {
            // Finish a running transition at once before relayout.
            animationHelper.mAnimationCancelled = true;
            animationHelper.mAnimatorSet.end();
            ContentWrapperView wrapperView = animationHelper.mTargetWrapperView;
            int mTransitionState = wrapperView.mTransitionState;
            // A nonzero transition state is unwound by hand. In state 1, a pending view is moved
            // from its current parent into the wrapper, any outgoing view is dropped, height
            // returns to WRAP_CONTENT (-2), and the state resets to 0.
            if (mTransitionState != 0) {
                if (mTransitionState == 1 && wrapperView.mViewToShow != null) {
                    ((ViewGroup) wrapperView.mViewToShow.getParent())
                            .removeView(wrapperView.mViewToShow);
                    wrapperView.addChildView(wrapperView.mViewToShow);
                }
                if (wrapperView.mViewToHide != null) {
                    wrapperView.removeView(wrapperView.mViewToHide);
                }
                wrapperView.getLayoutParams().height = -2;
                wrapperView.requestLayout();
                wrapperView.mViewToHide = null;
                wrapperView.mViewToShow = null;
                wrapperView.mTransitionState = 0;
            }
            // Tells the container its animation is over, so it does not wait for an end that was
            // skipped.
            animationHelper.mContainer.onAnimationStopped();
        }
        // Layout params and gravity are recomputed for the new orientation before any child is
        // rebuilt.
        innerView.setLayoutParams(innerView.mLayoutParamsFactory.createLayoutParams(innerView.getContext()));
        innerView.setGravity(innerView.determineGravity());
        LayoutParamsFactory paramsFactory = innerView.mLayoutParamsFactory;
        innerView.getContext();
        // When reinflation is required, each wrapper's first child is replaced with a freshly
        // created view from its infobar, and the wrapper's params are refreshed.
        if (paramsFactory.reinflateOnOrientationChange()) {
            Iterator it2 = Collections.unmodifiableList(innerView.mWrapperViews).iterator();
            while (it2.hasNext()) {
                ContentWrapperView wrapper = (ContentWrapperView) it2.next();
                View newView = wrapper.infoBar.createView();
                wrapper.removeView(wrapper.getChildAt(0));
                wrapper.addChildView(newView);
                wrapper.setLayoutParams(innerView.getLayoutParamsForInfobar(wrapper.infoBar));
            }
        }
        // Infobars queued during the cancelled animation are processed now, then the shadow is set
        // without animation.
        innerView.processPendingInfoBars();
        updateShadowInstant();
    }

    /**
     * The suspender's environment set changes first, so the following recount sees the new state
     * and animates.
     */
    public final void pause(YandexEnvironmentOptions options) {
        mNotificationsSuspender.pause(options);
        updateActiveInfobars(3, true);
    }

    /**
     * Mirror of pause: the environment set is updated before the animated recount.
     */
    public final void resume(YandexEnvironmentOptions options) {
        mNotificationsSuspender.resume(options);
        updateActiveInfobars(4, true);
    }

    /**
     * Sets the root background alpha (0 to 255) and mirrors it in the status bar when a manager is
     * present. For example, 127 gives an override at fraction 127/255 ≈ 0.498 over the current
     * color; 0 removes the infobar override.
     */
    public final void setBackgroundAlpha(int alpha) {
        mView.getRootView().getBackground().setAlpha(alpha);
        Object manager = mStatusBarManager.value;
        if (manager != null) {
            StatusBarColorSource source =
                    StatusBarColorSource.INFOBAR;
            if (alpha > 0) {
                StatusBarColorOverride override =
                        new StatusBarColorOverride(((StatusBarManager) manager).getCurrent(), (float) alpha / 255.0f);
                StatusBarManager statusBarManager = (StatusBarManager) manager;
                statusBarManager.putOverride(0, source, override);
            } else {
                ((StatusBarManager) manager).removeOverride(source);
            }
        }
    }

    /**
     * Order matters. The tab's container is resolved and attached to the frame, listeners move
     * from the old container, then the field is replaced. After that the URL and incognito flag
     * are copied, the tab is observed, the count is redone with animation, and listeners are told
     * that infobars changed.
     */
    public final void setTab(ChromiumTab chromiumTab) {
        BaseInfoBarContainer infoBarContainerForTab = getInfobarContainerForTab(chromiumTab);
        if (infoBarContainerForTab != null) {
            ViewGroup frameView = mView.getFrameView();
            infoBarContainerForTab.mContainerView.setParentView(frameView);
        }
        // This must run before the assignment below, because it reads the still-current container
        // to strip its listeners.
        updateListeners(mInfoBarContainer, infoBarContainerForTab);
        mInfoBarContainer = infoBarContainerForTab;
        if (chromiumTab != null && infoBarContainerForTab != null) {
            String spec = chromiumTab.getUrl().getSpec();
            // The tab's URL and incognito flag are stored on the container only when both the tab
            // and the container are non-null.
            infoBarContainerForTab.mUrl = spec;
            mInfoBarContainer.mIsIncognito = chromiumTab.mInvariantInfo.isIncognito;
        }
        if (chromiumTab != null) {
            chromiumTab.addObserver(mTabUrlObserver);
        }
        updateActiveInfobars(6, true);
        updateShadowInstant();
        for (BaseInfoBarContainer$InfoBarListener uiListener :
                (Iterable<BaseInfoBarContainer$InfoBarListener>) mInfobarListeners) {
            uiListener.onInfobarsChanged();
        }
    }

    /**
     * Bit 1 of each controller's supported notification types decides whether its tab container is
     * considered at all. The m-prefixed locals may be null, while the plain locals fall back to
     * the global container for infobar migration.
     */
    public final void switchTab(BaseTabController oldTabController,
                                BaseTabController tabController) {
        BaseInfoBarContainer mOldInfoBarContainer =
                oldTabController != null
                        && (oldTabController.getSupportedNotificationTypes() & 1) != 0
                        ? getInfobarContainerForTab(oldTabController.getChromiumTab())
                        : null;
        BaseInfoBarContainer oldInfoBarContainer;
        if (mOldInfoBarContainer == null) {
            oldInfoBarContainer = getGlobalInfoBarContainer();
        } else {
            oldInfoBarContainer = mOldInfoBarContainer;
        }
        BaseInfoBarContainer mNewInfoBarContainer =
                tabController != null
                        && (tabController.getSupportedNotificationTypes() & 1) != 0
                        ? getInfobarContainerForTab(tabController.getChromiumTab())
                        : null;
        BaseInfoBarContainer newInfoBarContainer;
        if (mNewInfoBarContainer == null) {
            newInfoBarContainer = getGlobalInfoBarContainer();
        } else {
            newInfoBarContainer = mNewInfoBarContainer;
        }
        // Nothing is re-parented or migrated when the new tab resolves to the same raw container
        // as the old tab, or to the one already current. Listeners are notified in every case.
        if (mNewInfoBarContainer != mOldInfoBarContainer && mNewInfoBarContainer != mInfoBarContainer) {
            if (mOldInfoBarContainer != null) {
                // The old tab's container is detached from the frame before the new one is
                // attached, so only one container is parented at a time.
                mOldInfoBarContainer.mContainerView.setParentView(null);
            }
            ArrayList mInfoBars = newInfoBarContainer.mInfoBars;
            // Migration is skipped when both sides resolve to the same container, since copying
            // would duplicate bars into their own list.
            if (newInfoBarContainer != oldInfoBarContainer) {
                // Copy infobars that follow the user across tabs into the new container.
                ArrayList list = new ArrayList();
                for (InfoBar bar :
                        (Iterable<InfoBar>) oldInfoBarContainer.mInfoBars) {
                    if (bar.shouldMigrateBetweenTabs()) {
                        list.add(bar);
                    }
                }
                // Bars already in the new container, compared with equals, are not copied again;
                // each remaining copy is rebound to the new container's context and view.
                list.removeAll(mInfoBars);
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    InfoBar bar = (InfoBar) it2.next();
                    InfoBar copy = bar.copy();
                    mInfoBars.add(copy);
                    copy.mContext = newInfoBarContainer.mContext;
                    copy.mContainer = newInfoBarContainer;
                    newInfoBarContainer.mContainerView.addInfoBar(copy);
                }
            }
            // Only a tab's own container is attached here. When the new raw container is null, the
            // global container is not re-parented by this method.
            if (mNewInfoBarContainer != null) {
                ViewGroup frameView = mView.getFrameView();
                mNewInfoBarContainer.mContainerView.setParentView(frameView);
            }
            // Listeners move from the old raw container before the field changes, matching the
            // order in setTab.
            updateListeners(mOldInfoBarContainer, mNewInfoBarContainer);
            mInfoBarContainer = mNewInfoBarContainer;
            if (tabController != null && mNewInfoBarContainer != null) {
                mInfoBarContainer.mUrl = tabController.getTitle().getUrl();
                mInfoBarContainer.mIsIncognito = tabController.isIncognito();
            }
            // The shared observer is added to the new tab before being removed from the old one,
            // so switching to the same tab keeps nothing registered twice after removal.
            NotificationsController$TabObserver mNewObserver = mTabUrlObserver;
            if (tabController != null) {
                ChromiumTab chromiumTab = tabController.getChromiumTab();
                if (chromiumTab != null) {
                    chromiumTab.addObserver(mNewObserver);
                }
            }
            if (oldTabController != null) {
                ChromiumTab oldTab = oldTabController.getChromiumTab();
                if (oldTab != null) {
                    oldTab.removeObserver(mNewObserver);
                }
            }
            // Animated recount for the new container, followed by an instant shadow update.
            updateActiveInfobars(5, true);
            updateShadowInstant();
        }
        for (BaseInfoBarContainer$InfoBarListener uiListener :
                (Iterable<BaseInfoBarContainer$InfoBarListener>) mInfobarListeners) {
            uiListener.onInfobarsChanged();
        }
    }

    /**
     * Makes the root non-clickable and fades the background alpha from 127 down to 0. At fraction
     * 0.25, for example, round(0.75 × 127) = 95. Without animation, it sets 0 and runs the
     * callback at once.
     */
    public final void undimBackground(boolean animate, Runnable runnable) {
        ViewGroup rootView = mView.getRootView();
        rootView.setClickable(false);
        if (animate) {
            rootView.animate()
                    .setUpdateListener(
                            animator -> {
                                setBackgroundAlpha(
                                        Math.round(
                                                (1.0f - animator.getAnimatedFraction()) * 127.0f));
                            })
                    .setListener(new SimpleAnimatorListener(0) {
                        @Override
                        public final void onAnimationCancel(Animator animator) {
                            // Clearing the flag on cancel makes the end callback, which follows a
                            // cancel, return early, so the callback never hides a root that was
                            // just shown again.
                            hideAnimationInProgress = false;
                        }

                        @Override
                        public final void onAnimationEnd(Animator animator) {
                            if (!hideAnimationInProgress) {
                                return;
                            }
                            hideAnimationInProgress = false;
                            setBackgroundAlpha(0);
                            // The listener is detached so later animate() calls on the same root
                            // do not reuse this one.
                            rootView.animate().setListener(null);
                            runnable.run();
                        }

                        @Override
                        public final void onAnimationStart(Animator animator) {
                            hideAnimationInProgress = true;
                        }
                    })
                    .start();
        } else {
            setBackgroundAlpha(0);
            runnable.run();
        }
    }

    /**
     * Reasons 1 through 10 all take the same path; any other value reaches throw null, which
     * throws a NullPointerException.
     */
    public final void updateActiveInfobars(int reason, boolean useAnimation) {
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                BaseInfoBarContainer mInfoBarContainer = this.mInfoBarContainer;
                if (mInfoBarContainer != null) {
                    EnumSet enumSet = mNotificationsSuspender.mEnvironmentSet;
                    InfoBarContainerViewImpl bars = (InfoBarContainerViewImpl) mInfoBarContainer.mContainerView;
                    // The count is rebuilt from zero. Each bar passing checkIsActive against the
                    // environment set gets a VISIBLE (0) wrapper and adds one to the count; all
                    // others get GONE (8).
                    mInfoBarContainer.mActiveInfoBarsCount = 0;
                    ArrayList mInfoBars = mInfoBarContainer.mInfoBars;
                    Iterator iterator = mInfoBars.iterator();
                    while (iterator.hasNext()) {
                        InfoBar bar = (InfoBar) iterator.next();
                        if (bar.checkIsActive(enumSet)) {
                            mInfoBarContainer.mActiveInfoBarsCount++;
                            bars.getOrCreateWrapperForInfoBar(bar).setVisibility(0);
                        } else {
                            bars.getOrCreateWrapperForInfoBar(bar).setVisibility(8);
                        }
                    }
                    if (mInfoBarContainer.mActiveInfoBarsCount > 0) {
                        NodeApp viewNode = mView;
                        View rootView = viewNode.getRootView();
                        rootView.getVisibility();
                        // Cancelling a running fade-out fires its cancel callback and clears
                        // hideAnimationInProgress, so the fade's end callback cannot hide the root
                        // after it is made visible below.
                        if (hideAnimationInProgress) {
                            rootView.animate().cancel();
                            rootView.animate().setListener(null);
                        }
                        rootView.setVisibility(0);
                        boolean backgroundDimmed = false;
                        if (rootView.getBackground().getAlpha() > 0) {
                            backgroundDimmed = true;
                        }
                        // Popup-style infobars dim the background behind them.
                        boolean needsDim = false;
                        // Dimming depends only on the last infobar: it is needed when that bar's
                        // identifier has an entry in the resolver's popup override map.
                        InfoBar lastInfoBar = getLastInfoBar();
                        if (lastInfoBar != null) {
                            int id = lastInfoBar.getInfoBarIdentifier();
                            AddShortcutAutoInfoBarOverrider popupOverride = (AddShortcutAutoInfoBarOverrider) ((RoundedInfoBarLayoutResolver) mInfoBarDecorations.layoutResolver.get()).neurobrowserPopupsOverride.get(id);
                            if (popupOverride != null) {
                                needsDim = true;
                            }
                        }
                        // Dims in only when not already dimmed. The root alpha goes 0 to 1 while
                        // the background goes 0 to 127; at fraction 0.5, round(63.5) = 64.
                        if (needsDim && !backgroundDimmed) {
                            View rootView2 = viewNode.getRootView();
                            rootView2.setClickable(true);
                            if (useAnimation) {
                                rootView2.setAlpha(0.0f);
                                setBackgroundAlpha(0);
                                rootView2.animate()
                                        .alpha(1.0f)
                                        .setUpdateListener(animator -> {
                                                    setBackgroundAlpha(
                                                            Math.round(animator.getAnimatedFraction() * 127));
                                                })
                                        .start();
                            } else {
                                // The no-animation path jumps straight to the fully dimmed state.
                                rootView2.setAlpha(1.0f);
                                setBackgroundAlpha(127);
                            }
                        } else if (!needsDim && backgroundDimmed) {
                            // A dimmed background with no dimming bar is faded out, and the root
                            // stays visible.
                            undimBackground(useAnimation, new WebViewCompat$$ExternalSyntheticLambda2(1));
                        }
                    } else {
                        // No active bars: the root is hidden, with undimming first if needed.
                        hideRootView();
                    }
                } else {
                    // No container at all is treated like having no active bars.
                    hideRootView();
                }
                return;
            default:
                throw null;
        }
    }

    /**
     * Clears every listener on the old container, not just those from this list, and then adds
     * each listener in mInfobarListeners to the new container.
     */
    public final void updateListeners(BaseInfoBarContainer oldContainer,
                                      BaseInfoBarContainer newContainer) {
        if (oldContainer != null) {
            oldContainer.mListeners.clear();
        }
        if (newContainer != null) {
            for (BaseInfoBarContainer$InfoBarListener uiListener :
                    (Iterable<BaseInfoBarContainer$InfoBarListener>) mInfobarListeners) {
                newContainer.mListeners.addObserver(uiListener);
            }
        }
    }

    /**
     * Updates the shadow only when the view is attached and the root is VISIBLE. It passes false
     * where the infobar callbacks pass true.
     */
    public final void updateShadowInstant() {
        NodeApp viewNode = mView;
        if (viewNode.parent == null) {
            return;
        }
        if (viewNode.getRootView().getVisibility() != 0) {
            return;
        }
        if (mInfoBarDecorations.needShadowForInfoBars(mInfoBarContainer)) {
            viewNode.getShadow().show(false);
        } else {
            viewNode.getShadow().hide(false);
        }
    }
}
