/*
 * Controls the translator floating button on a tab. The constructor stores its collaborators,
 * registers with the activity callback dispatcher and builds mFabTranslator, the entry that reset
 * later takes out of the container's callback map. reset tears everything down in order: it drops
 * that entry, clears pending handler messages, detaches the current FabViewState, cancels any
 * running animator, then removes the button at once or fades it out. Activity destruction calls
 * reset with mode 4, which never fades.
 */
package com.yandex.browser.tabs.fab.translator;

import android.animation.AnimatorSet;
import android.os.Handler;
import android.view.View;

import com.google.zxing.common.DecoderResult;
import com.evraro.cookies.CommonKt;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.tablist.view.MergedAnimatorListener;
import com.yandex.browser.tabs.fab.container.FabRightContainerOnTabViewController;
import com.yandex.camera.CameraApi;
import com.yandex.chatlist.UtilsKt;
import com.yandex.div.DivAction;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

public final class FabTranslatorViewController implements ActivityDestroy {
    public final Handler mHandler = new Handler();
    public final FabRightContainerOnTabViewController mFabContainerViewController;
    public final FabTranslatorViewProvider mFabViewProvider;
    public final Optional mDropResultHelper;
    public final Optional mFabTranslatorReporter;
    public final FabTranslatorViewController$ClickListener mClickListener = new FabTranslatorViewController$ClickListener(this);
    public final DivAction mFabTranslator;
    public PushTokenHistograms mDelegate;
    public AnimatorSet mAnimator;
    public final DecoderResult mEducationModeController;
    public final CameraApi mFabStateHelper;

    public FabTranslatorViewController(FabTranslatorViewProvider fabTranslatorViewProvider,
      FabRightContainerOnTabViewController fabContainerViewController,
      CameraApi cameraApi,
      CallbackHolder educationModeController,
      Optional dropResultHelper,
      Optional fabTranslatorReporter,
      ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mFabViewProvider = fabTranslatorViewProvider;
        this.mFabContainerViewController = fabContainerViewController;
        this.mFabStateHelper = cameraApi;
        // The education controller is read from the holder's callback field and cast, and is
        // passed to assertNotNull before being stored.
        DecoderResult educationController = (DecoderResult) educationModeController.callback;
        UtilsKt.assertNotNull(educationController, "EducationModeController is null");
        this.mEducationModeController = educationController;
        this.mDropResultHelper = dropResultHelper;
        this.mFabTranslatorReporter = fabTranslatorReporter;
        // Registration is what makes onActivityDestroy run for this controller.
        activityCallbackDispatcher.addListener(this);
        this.mFabTranslator = new DivAction(17, this, fabTranslatorViewProvider);
    }

    @Override
    public void onActivityDestroy() {
        reset(4);
    }

    public void reset(int resetAnimationMode) {
        this.mFabContainerViewController.mCallbackMap.remove(this.mFabTranslator);
        this.mHandler.removeCallbacksAndMessages(null);
        // The state lives in mFabStateHelper's mCameraTypeChecker field and is cast to
        // FabViewState; onDetached is called only while it reports attached, so a second reset
        // does not detach it again.
        if (((FabViewState) this.mFabStateHelper.mCameraTypeChecker).isAttached()) {
            ((FabViewState) this.mFabStateHelper.mCameraTypeChecker).onDetached();
        }
        // Listeners are removed before cancel, because cancelling an Android animator fires its
        // cancel and end callbacks on the listeners still attached.
        if (this.mAnimator != null) {
            this.mAnimator.removeAllListeners();
            this.mAnimator.cancel();
            this.mAnimator = null;
        }
        // Only modes 0 and 2 fade the button; for example, reset(4) from onActivityDestroy gives
        // false and takes the immediate path.
        final boolean animation = resetAnimationMode == 0 || resetAnimationMode == 2;
        if (this.mFabViewProvider.isViewPrepared()) {
            View fab = this.mFabViewProvider.getView();
            fab.setOnClickListener(null);
            // The button is removed at once when it is not VISIBLE (0) or no fade is wanted. After
            // removal its visibility is set back to VISIBLE.
            if (fab.getVisibility() != 0 || !animation) {
                if (this.mFabViewProvider.isViewPrepared()) {
                    this.mFabContainerViewController.removeFab(this.mFabTranslator);
                    this.mFabViewProvider.getView().setVisibility(0);
                    return;
                }
                return;
            }
            // The button fades out over 100 ms, and the resulting animator is kept so a later
            // reset can cancel it.
            this.mAnimator = CommonKt.createFadeHideAnimation(this.mFabViewProvider.getView(), 100L, new MergedAnimatorListener(this, 7));
            this.mAnimator.start();
        }
    }
}
