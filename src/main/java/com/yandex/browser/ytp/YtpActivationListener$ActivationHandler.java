/*
 * Routes activation lifecycle callbacks (start, update, finish, cancel, deactivation start and
 * finish) to one of many owner objects, with classId, fixed at construction, picking the switch
 * case. Each case casts the untyped owner to the class its id implies, so a caller that pairs an
 * id with the wrong owner type gets a ClassCastException on the first callback that has a case for
 * that id. A callback with no case for the id does nothing. Stories (id 16) share one helper
 * between start and update, and YtpActivationListener creates id 0 with itself as owner.
 */
package com.yandex.browser.ytp;

import android.animation.TimeAnimator;
import android.view.ViewGroup;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.activator.ActivationAnimationType;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper;
import com.yandex.browser.stories.pager.StoriesPagerAdapter;
import com.yandex.browser.stories.story.StoryViewController;
import com.yandex.browser.tablist.view.TabsViewController;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheet;
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController;
import com.yandex.browser.tabs.tablist.TabListController;
import com.yandex.browser.tabs.turboapps.TurboAppActivator;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderContainer;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderContainer$BlockSource;
import com.yandex.browser.turboapps.TurboAppMenuDialog;
import com.yandex.browser.ui.StatusBarTabColorObserver;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.utils.criticalsections.OpenPageByIntentCriticalSection;
import com.yandex.browser.webview.BroWebViewPageFullscreenController;
import com.yandex.browser.yazeka.chat.js_api.YazekaActiveChatStreamingControllerImpl;
import com.yandex.browser.yazeka.suggest.YazekaSuggestScreenTypeHelper;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;
import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl;
import com.yandex.searchapp.flexntp.FlexNtpLifecycleHandler;

import okio.FileMetadata;

import org.chromium.content_public.browser.WebContents;

import ru.yandex.searchplugin.alice.attachments.ReturnToSuggestController;
import ru.yandex.searchplugin.stories.DivStoriesViewController;

// Activation listener shared by several owners; classId selects the owner's type and behaviour.
public final class YtpActivationListener$ActivationHandler extends SimpleActivationListener {
    /**
     * Picks which case runs in every callback and decides the runtime type that owner must have.
     */
    public final int classId;
    /**
     * Kept as Object so that one handler class can serve every owner type, and each case casts it
     * back to its own type.
     */
    public final Object owner;

    public YtpActivationListener$ActivationHandler(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public void onActivationCancel() {
        // On cancel, only ids 4, 10 and 11 react; id 4 clears the SENTRY barrier source that
        // onActivationStart set, just as onDeactivationFinish does.
        switch (this.classId) {
            case 4:
                ((BrowserTurboAppHeaderContainer) this.owner).barrier
                        .setBarrierSourceState(BrowserTurboAppHeaderContainer$BlockSource.SENTRY, false);
                return;
            case 10:
                ((YazekaActiveChatStreamingControllerImpl) this.owner).updateStreamingState();
                return;
            case 11:
                ((YazekaSuggestScreenTypeHelper) this.owner).notifyScreenChangedIfNeededOnActivation();
                return;
            // Kind 15 (notification suspending over the obfuscated yads.bc3, which no file has) is created by no file: cut.
            default:
                return;
        }
    }

    /**
     * Chooses one of three branches from flags in info: the first shows the stories view and
     * restarts the current story's animator, the second hides, and the last hides only while
     * paused.
     */
    public void onStoriesActivationChanged(ActivationInfo info) {
        DivStoriesViewController controller = (DivStoriesViewController) this.owner;
        if (info.isActionEnabled(2199023255552L)) {
            DBUtilApp.assertsAreIgnored();
            ViewGroup storiesView = controller.storiesView;
            // With no stories view the first branch does nothing at all, not even hide.
            if (storiesView != null) {
                controller.showView(storiesView);
                FileMetadata storiesViewController = controller.storiesViewController;
                if (storiesViewController != null) {
                    // The adapter is reached through the symlinkTarget field of the
                    // FileMetadata-typed controller field and cast to StoriesPagerAdapter.
                    StoryViewController currentStoryController = ((StoriesPagerAdapter) storiesViewController.symlinkTarget)
                            .getCurrentStoryController();
                    if (currentStoryController != null) {
                        ((TimeAnimator) currentStoryController.rotationController.d).start();
                        return;
                    }
                }
            }
        } else if (info.isActionEnabled(1024L)) {
            // hide(false) runs for this flag whatever the paused state, and when isPaused is set
            // it runs a second time.
            controller.hide(false);
            if (controller.isPaused) {
                controller.hide(false);
                return;
            }
        } else if (controller.isPaused) {
            controller.hide(false);
        }
    }

    @Override
    public void onActivationFinish() {
        // On finish, id 2 marks the tabs view as on the new tab page, and onDeactivationStart
        // reverses that with setOnNtp(false).
        switch (this.classId) {
            case 2:
                {
                    TabListController controller = (TabListController) this.owner;
                    Object viewController = controller.mViewController;
                    if (viewController != null) {
                        ((TabsViewController) viewController).setOnNtp(true);
                    }
                    // Any context menu that is open is cancelled after the tabs view update.
                    AbstractContextMenu contextMenu = controller.mContextMenu;
                    if (contextMenu != null) {
                        contextMenu.cancel();
                    }
                    return;
                }
            case 10:
                ((YazekaActiveChatStreamingControllerImpl) this.owner).updateStreamingState();
                return;
            case 11:
                ((YazekaSuggestScreenTypeHelper) this.owner).notifyScreenChangedIfNeededOnActivation();
                return;
            case 13:
                ((Yatagan$FeedSdkComponent) ((FlexNtpLifecycleHandler) this.owner).viewDelegate.feedSdkComponent.get())
                        .cacheDocumentEngine().invalidateVisibleBounds();
                return;
            case 14:
                ((ReturnToSuggestController) this.owner).interceptor.goToSuggestFrom = null;
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivationStart(ActivationInfo info) {
        // Start is the callback with the most ids handled; 12 and 16 pass info on, the rest ignore
        // it.
        switch (this.classId) {
            case 0:
                // Id 0 hands off to the static whitelist step on the owning YtpActivationListener.
                YtpActivationListener.addYandexToWhitelist((YtpActivationListener) this.owner);
                return;
            case 1:
                {
                    // Closes the last recorded folder dialog at once, with no animation, if one
                    // exists.
                    TabFolderBottomSheet lastDialog = ((TabFolderBottomsheetController) this.owner).tabFolderSessionnessObserver.lastDialog;
                    if (lastDialog != null) {
                        lastDialog.closeWithoutAnimation();
                    }
                    return;
                }
            case 3:
                ((TurboAppActivator) this.owner).onTurboAppActivationStateChanged();
                return;
            case 4:
                ((BrowserTurboAppHeaderContainer) this.owner).barrier
                        .setBarrierSourceState(BrowserTurboAppHeaderContainer$BlockSource.SENTRY, true);
                return;
            case 5:
                ((TurboAppMenuDialog) this.owner).dismiss();
                return;
            case 6:
                ((StatusBarTabColorObserver) this.owner).updateStatusBarColor();
                return;
            case 8:
                ((OpenPageByIntentCriticalSection) this.owner).stop();
                return;
            case 12:
                // Id 12 forwards the same info on both start and update, so the fragment sees
                // every activation change.
                FlexNtpFragmentImpl.notifyActivationChanged((FlexNtpFragmentImpl) this.owner, info);
                return;
            // Kind 15 (notification suspending over the obfuscated yads.bc3, which no file has) is created by no file: cut.
            case 16:
                onStoriesActivationChanged(info);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivationUpdate(ActivationInfo previousInfo, ActivationInfo info) {
        // Only ids 12 and 16 react to updates; previousInfo is not used.
        switch (this.classId) {
            case 12:
                FlexNtpFragmentImpl.notifyActivationChanged((FlexNtpFragmentImpl) this.owner, info);
                return;
            case 16:
                onStoriesActivationChanged(info);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDeactivationFinish() {
        switch (this.classId) {
            case 4:
                ((BrowserTurboAppHeaderContainer) this.owner).barrier
                        .setBarrierSourceState(BrowserTurboAppHeaderContainer$BlockSource.SENTRY, false);
                return;
            case 6:
                {
                    StatusBarTabColorObserver observer = (StatusBarTabColorObserver) this.owner;
                    // The override is applied only for the one animation type checked here; any
                    // other type leaves the status bar unchanged.
                    if (observer.activationAnimationController.mAnimationType
                            == ActivationAnimationType.ALICE_FROM_BOTTOM) {
                        observer.applyOverride();
                    }
                    return;
                }
            // Kind 7 (a frame callback gated on coil RealInterceptorChain.isPlaceholderCached, a field it does not expose) is created by no file: cut.
            case 10:
                ((YazekaActiveChatStreamingControllerImpl) this.owner).updateStreamingState();
                return;
            case 11:
                ((YazekaSuggestScreenTypeHelper) this.owner).notifyScreenChangedIfNeededOnActivation();
                return;
            case 13:
                ((Yatagan$FeedSdkComponent) ((FlexNtpLifecycleHandler) this.owner).viewDelegate.feedSdkComponent.get())
                        .cacheDocumentEngine().invalidateVisibleBounds();
                return;
            // Kind 15 (notification suspending over the obfuscated yads.bc3, which no file has) is created by no file: cut.
            default:
                return;
        }
    }

    @Override
    public void onDeactivationStart(DeactivationResult parser) {
        switch (this.classId) {
            case 2:
                {
                    Object viewController = ((TabListController) this.owner).mViewController;
                    if (viewController != null) {
                        ((TabsViewController) viewController).setOnNtp(false);
                    }
                    return;
                }
            case 3:
                ((TurboAppActivator) this.owner).onTurboAppActivationStateChanged();
                return;
            case 6:
                ((StatusBarTabColorObserver) this.owner).updateStatusBarColor();
                return;
            case 9:
                {
                    BroWebViewPageFullscreenController controller = (BroWebViewPageFullscreenController) this.owner;
                    WebContents fullscreenWebContents = controller.mFullscreenWebContents;
                    // A live, undestroyed WebContents is asked to leave fullscreen itself.
                    if (fullscreenWebContents != null && !fullscreenWebContents.isDestroyed()) {
                        controller.mFullscreenWebContents.exitFullscreen();
                    } else {
                        SystemUiVisibilityHelper systemUiVisibilityHelper = controller.mSystemUiVisibilityHelper;
                        // With no usable WebContents, the stored visibility flags are reset to 0
                        // and reapplied directly.
                        systemUiVisibilityHelper.mLastSystemUiVisibility = 0;
                        systemUiVisibilityHelper.applyLastSystemUiVisibility();
                        if (controller.mFullscreenWebContents != null) {
                            // Drops a reference that is not null here but is destroyed, so later
                            // checks see no fullscreen contents.
                            controller.mFullscreenWebContents = null;
                        }
                    }
                    return;
                }
            case 16:
                {
                    int source = parser.source;
                    // Stories are hidden only when source is 4 or 15; any other source leaves them
                    // as they are.
                    if (source == 4 || source == 15) {
                        ((DivStoriesViewController) this.owner).hide(false);
                    }
                    return;
                }
            default:
                return;
        }
    }
}
