/*
 * Runs a one-time onboarding screen built from Div stories, inflated lazily from a ViewStub into a
 * ComposeView. The first setVisible(true) inflates the layout, picks the story list and sets the
 * Compose content. Later calls toggle visibility, tear the view down, or, once the view is gone,
 * report CLOSE through the completion callback. Visible calls persist the shown flag through the
 * storage, which getNeedShow reads. While a view exists or is being shown, the toolbar is shown
 * exactly when the onboarding is hidden.
 */
package com.yandex.smartcamera.onboarding.div;

import android.view.View;
import android.view.ViewStub;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.room.util.DBUtilApp;

import com.yandex.div.core.DivConfiguration;
import com.yandex.iot.qr.core.QrDataKt;
import com.yandex.smartcam.ToolbarController;
import com.yandex.smartcam.screen.onboarding.ScreenOnboardingStorage;
import com.yandex.smartcamera.onboarding.CompletionAction;
import com.yandex.smartcamera.onboarding.OnboardingController;
import com.yandex.smartcamera.onboarding.OnboardingType$DivStories;
import com.yandex.yazeka.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CombinedContext$$ExternalSyntheticLambda0;
import kotlin.jvm.functions.Function1;

public final class DivStoriesOnboardingController implements OnboardingController {

    /**
     * Null before the first inflation and again after every hide, so it is non-null only while the
     * screen is attached.
     */
    public ComposeView onboardingView;
    /**
     * Set on the first inflation and never reset, so one controller inflates the layout at most
     * once.
     */
    public boolean wasShown;
    public Function1 completionCallback;

    public final ScreenOnboardingStorage onboardingStorage;
    public final ViewStub viewStub;
    public final DivConfiguration.Builder divConfigBuilder;
    public final OnboardingType$DivStories divStoriesOnboardingType;
    public final ToolbarController toolbarController;

    public DivStoriesOnboardingController(ViewStub viewStub, ScreenOnboardingStorage screenOnboardingStorage, DivConfiguration.Builder builder, OnboardingType$DivStories options, ToolbarController toolbarController) {
        this.onboardingStorage = screenOnboardingStorage;
        this.viewStub = viewStub;
        this.divConfigBuilder = builder;
        this.divStoriesOnboardingType = options;
        this.toolbarController = toolbarController;
    }

    /**
     * True until the storage records a show; "^ true" is a boolean negation.
     */
    public final boolean getNeedShow() {
        return this.onboardingStorage.getWasShown() ^ true;
    }

    public final void setCompletionCallback(Function1 function1) {
        this.completionCallback = function1;
    }

    public final void setVisible(boolean visible) {
        // Hiding when no view exists does nothing at all, and the toolbar is left untouched.
        if (visible || this.onboardingView != null) {
            if (visible && this.onboardingView == null && !this.wasShown) {
                this.viewStub.setLayoutResource(R.layout.smartcamera_screen_onboarding_div_stories);
                this.onboardingView = (ComposeView) this.viewStub.inflate();
                this.wasShown = true;

                final List<DivStoryOnboarding> list;
                DivStoryOnboarding onboardingGoods = new DivStoryOnboarding("smartcamera/onboarding/div/onboarding_story_goods.json", "divpro_onboarding_goods_slide_title", R.string.divpro_onboarding_goods_slide_title);
                DivStoryOnboarding onboardingHomework = new DivStoryOnboarding("smartcamera/onboarding/div/onboarding_story_homework.json", "divpro_onboarding_homework_slide_title", R.string.divpro_onboarding_homework_slide_title);
                DivStoryOnboarding onboardingSearch = new DivStoryOnboarding("smartcamera/onboarding/div/onboarding_story_search.json", "divpro_onboarding_search_slide_title", R.string.divpro_onboarding_search_slide_title);
                // With goods enabled the order is goods, homework, search; otherwise goods is
                // dropped and search comes before homework.
                if (divStoriesOnboardingType.goodsEnabled) {
                    list = CollectionsKt.listOf(new DivStoryOnboarding[]{onboardingGoods, onboardingHomework, onboardingSearch});
                } else {
                    list = CollectionsKt.listOf(new DivStoryOnboarding[]{onboardingSearch, onboardingHomework});
                }

                ComposeView composeView = this.onboardingView;
                if (composeView != null) {
                    // The content lambda captures both the chosen story list and this controller.
                    ComposableLambdaImpl content = new ComposableLambdaImpl(-2059776577, true, new CombinedContext$$ExternalSyntheticLambda0(9, list, this));
                    composeView.setContent(content);
                }

                View view = this.onboardingView;
                if (view != null) {
                    view.setVisibility(0);
                }
            } else {
                // Simplifies to visible && onboardingView == null && wasShown: a show request
                // after the view was torn down closes instead of inflating again.
                if (!(!visible || this.onboardingView != null || !this.wasShown)) {
                    // The onboarding was already shown once: close it right away
                    DBUtilApp.assertsAreIgnored();
                    Function1 completionCallback = this.completionCallback;
                    if (completionCallback != null) {
                        completionCallback.invoke(CompletionAction.CLOSE);
                    }
                } else {
                    // Reached only when a view exists; 0 is View.VISIBLE and 8 is View.GONE.
                    View view = this.onboardingView;
                    if (view != null) {
                        view.setVisibility(visible ? 0 : 8);
                    }
                }
            }
            // Runs for every show request, including the one that only fires CLOSE, so getNeedShow
            // turns false.
            if (visible) {
                this.onboardingStorage.storeShown();
            }
            // Hiding resets the content, detaches the view and drops the reference, so the next
            // show request takes the CLOSE branch.
            if (!visible) {
                ComposeView composeView = this.onboardingView;
                if (composeView != null) {
                    composeView.setContent(ComposableSingletons$DivStoriesOnboardingControllerKt._lambda$_621469514);
                    QrDataKt.removeFromParent(composeView);
                }
                this.onboardingView = null;
            }
            this.toolbarController.setToolbarVisibility(visible ^ true);
        }
    }

    public final void storeShown() {
        this.onboardingStorage.storeShown();
    }
}
