/*
 * Decides, on each activity resume, whether to show the welcome screen again after the user has
 * been away from the app. The constructor registers this instance with the activity dispatcher,
 * registers a new-intent observer, and adds a background listener to the application lifecycle
 * controller; both observers hold a reference to this instance. onActivityResume reads
 * applicationWasLeft, openByIntent and leftTime. It shows the welcome only after enough absence,
 * on a new tab page without suggest, with no blocking activation, and with neither stories nor the
 * Alice cloud view visible. onActivityDestroy removes the background listener.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.ActiveNtpStateImpl;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lifecycle.ApplicationLifecycleController;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.navigation.OnNewIntentObservable;
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable;

public final class ShowWelcomeOnReturnToMorda implements ActivityCreate, ActivityPauseResume, ActivityDestroy {
    public final ApplicationLifecycleController applicationLifecycleController;

    public final Lazy welcomeScreenDisplayer;
    public final Lazy tabPageFacade;
    public final Optional divStories;
    public final Optional aliceCloudViewVisibilityController;
    public final int delayBeforeShowInSec;
    public final ActivityHandler activityHandler;
    public final boolean postShowWelcomeOnResume;
    public final ShowWelcomeOnReturnToMorda$onBackgroundListener$1 onBackgroundListener;
    /**
     * Must be true for a resume to consider a show. This class clears it only right before
     * showing, so one absence leads to at most one show.
     */
    public boolean applicationWasLeft;
    /**
     * Wall-clock milliseconds, compared with System.currentTimeMillis on resume, so changing the
     * device clock changes the measured absence.
     */
    public long leftTime;
    /**
     * While true, onActivityResume never shows the welcome.
     */
    public boolean openByIntent;

    public ShowWelcomeOnReturnToMorda(ActivityCallbackDispatcher activityCallbackDispatcher, OnNewIntentObservable onNewIntentObservable, ApplicationLifecycleController applicationLifecycleController, Lazy welcomeScreenDisplayer, Lazy tabPageFacade, Optional divStories, Optional aliceCloudViewVisibilityController, ActivityHandlerImpl activityHandlerImpl) {
        ShowWelcomeOnReturnToMorda$$ExternalSyntheticLambda1 newIntentObserver;
        // Read once per instance, so a change to the feature flag applies only to instances
        // created afterwards.
        boolean isEnabled = Features.POST_SHOW_WELCOME_ON_RESUME.isEnabled();
        this.applicationLifecycleController = applicationLifecycleController;
        this.welcomeScreenDisplayer = welcomeScreenDisplayer;
        this.tabPageFacade = tabPageFacade;
        this.divStories = divStories;
        this.aliceCloudViewVisibilityController = aliceCloudViewVisibilityController;
        // Fixed at 300 seconds, that is five minutes of absence.
        this.delayBeforeShowInSec = 300;
        this.activityHandler = activityHandlerImpl;
        this.postShowWelcomeOnResume = isEnabled;
        // Kept in a field so onActivityDestroy can remove exactly the instance that was
        // registered.
        this.onBackgroundListener = new ShowWelcomeOnReturnToMorda$onBackgroundListener$1(this);
        activityCallbackDispatcher.addListener(this);
        newIntentObserver = new ShowWelcomeOnReturnToMorda$$ExternalSyntheticLambda1(this);
        onNewIntentObservable.observers.addObserver(newIntentObserver);
        applicationLifecycleController.observers.addObserver(this.onBackgroundListener);
    }

    public final void onActivityCreate(Intent intent, Bundle bundle) {}

    public final void onActivityDestroy() {
        ShowWelcomeOnReturnToMorda$onBackgroundListener$1 listener = this.onBackgroundListener;
        this.applicationLifecycleController.observers.removeObserver(listener);
    }

    public final void onActivityResume() {
        if (applicationWasLeft && !openByIntent) {
            // Integer division truncates. An absence of 299,900 ms gives 299 and no show, while
            // 300,000 ms gives 300 and passes.
            if ((System.currentTimeMillis() - leftTime) / 1000 >= this.delayBeforeShowInSec) {
                Lazy tabPageFacade = this.tabPageFacade;
                // Only an opened new tab page qualifies, and not while its suggest view is open.
                if (((TabPageFacade) tabPageFacade.get()).isNtpOpened$1() && !((TabPageFacade) tabPageFacade.get()).isNtpWithSuggestOpened()) {
                    ActiveNtpStateImpl activeNtpState = ((TabPageFacade) tabPageFacade.get()).getActiveNtpState();
                    Activator activator = activeNtpState.mActivator;
                    Activator currentActivator = activeNtpState.mActivator;
                    // If either of the two activator action flags is enabled, resume returns
                    // without showing.
                    if (activator.provideActivationInfo().isActionEnabled(274877906944L) || currentActivator.provideActivationInfo().isActionEnabled(549755813888L)) {
                        return;
                    }
                    // A null current activation does not block the show; a transparent one does.
                    ActivationInfo activationInfo = currentActivator.mCurrentActivation;
                    if (activationInfo != null) {
                        if (activationInfo.isTransparent()) {
                            return;
                        }
                    }
                    Optional divStories = this.divStories;
                    boolean canShow;
                    // Stories block the show only when present and visible; an absent Optional
                    // counts as showable.
                    if (!divStories.isPresent() || !((DivStoriesVisibilityObservable) ((Lazy) divStories.get()).get()).isVisible) {
                        canShow = true;
                    } else {
                        canShow = false;
                    }
                    if (canShow) {
                        Optional aliceCloudViewVisibilityController = this.aliceCloudViewVisibilityController;
                        // The Alice cloud view blocks the show by the same rule: only when present
                        // and its delegate reports it shown.
                        if (aliceCloudViewVisibilityController.isPresent() && ((AliceCloudViewVisibilityController) ((Lazy) aliceCloudViewVisibilityController.get()).get()).delegate.isShown()) {
                            canShow = false;
                        } else {
                            canShow = true;
                        }
                        if (canShow) {
                            // Cleared before showing, so later resumes skip the welcome until the
                            // flag is set again.
                            applicationWasLeft = false;
                            if (postShowWelcomeOnResume) {
                                // With the feature on, the work is posted to the activity handler
                                // and runs after this resume callback returns, instead of calling
                                // tryToShow inline.
                                activityHandler.getHandler().post(new DefaultMenuController$$ExternalSyntheticLambda2(this, 6));
                            } else {
                                ((WelcomeScreenDisplayer) this.welcomeScreenDisplayer.get()).tryToShow();
                            }
                        }
                    }
                }
            }
        }
    }
}
