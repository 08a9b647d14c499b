/*
 * One Animation.AnimationListener class serves five behaviours, chosen by the classId fixed at
 * construction. Each branch casts target to the type its behaviour expects, so the creator must
 * pair every id with a matching object. Only start and end do any work, and repeat does nothing
 * for any id. For id 0 the start and end callbacks show and hide the flash view owned by a
 * ScreenshotFlashAnimator.
 */
package com.yandex.browser.screenshots;

import android.view.View;
import android.view.animation.Animation;

import com.yandex.chatlist.UtilsKt;
import com.yandex.div.core.timer.Ticker$runTickTimer$1$1;
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.TfaCodeChallengeFragment;
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.TfaCodeChallengeViewModel;
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.TfaCodeChallengeViewModel$onBackPressed$1;

import kotlin.Lazy;

import ru.yandex.mt.image_tracker.TrackerSessionAbs$$ExternalSyntheticLambda4;

/**
 * Общий слушатель для нескольких анимаций; {@code classId} выбирает поведение.
 */
public final class ScreenshotFlashAnimator$showFlashAnimation$1 implements Animation.AnimationListener {
    /**
     * Ids 0 to 3 select their own branch, and every other value takes the default branch.
     */
    public final int classId;
    /**
     * Expected types: 0 ScreenshotFlashAnimator, 1 View, 2 and 3 the invoked callbacks, otherwise
     * TfaCodeChallengeFragment; a mismatch throws ClassCastException when the callback fires.
     */
    public final Object target;

    public ScreenshotFlashAnimator$showFlashAnimation$1(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    private final void onAnimationRepeat$com$yandex$browser$omnibar$bars$address$view$TitleView$SettleFadeInAnimationListener(Animation animation) {
    }

    private final void onAnimationRepeat$com$yandex$browser$push$inapp$ui$InAppPushViewWrapper$startAnimationWithEndAction$1(Animation animation) {
    }

    private final void onAnimationRepeat$com$yandex$browser$screenshots$ScreenshotFlashAnimator$showFlashAnimation$1(Animation animation) {
    }

    private final void onAnimationRepeat$com$yandex$div$core$tooltip$DivTooltipAnimationKt$createAnimationListener$1(Animation animation) {
    }

    private final void onAnimationRepeat$com$yandex$pay$presentation$features$paymentflow$tfacodechallenge$TfaCodeChallengeFragment$getErrorAnimationListener$1(Animation animation) {
    }

    private final void onAnimationStart$com$yandex$browser$omnibar$bars$address$view$TitleView$SettleFadeInAnimationListener(Animation animation) {
    }

    private final void onAnimationStart$com$yandex$browser$push$inapp$ui$InAppPushViewWrapper$startAnimationWithEndAction$1(Animation animation) {
    }

    private final void onAnimationStart$com$yandex$div$core$tooltip$DivTooltipAnimationKt$createAnimationListener$1(Animation animation) {
    }

    private final void onAnimationStart$com$yandex$pay$presentation$features$paymentflow$tfacodechallenge$TfaCodeChallengeFragment$getErrorAnimationListener$1(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.classId) {
            case 0:
                ((View) ((Lazy) ((ScreenshotFlashAnimator) this.target).flashView$delegate).getValue()).setVisibility(8);
                return;
            case 1:
                ((View) this.target).setAlpha(1.0f);
                animation.setAnimationListener((Animation.AnimationListener) null);
                return;
            case 2:
                ((TrackerSessionAbs$$ExternalSyntheticLambda4) this.target).invoke();
                return;
            case 3:
                ((Ticker$runTickTimer$1$1) this.target).invoke();
                return;
            default:
                // Default branch: sends the view model's back-press intent once the animation
                // finishes.
                TfaCodeChallengeViewModel viewModel = ((TfaCodeChallengeFragment) this.target).getViewModel();
                UtilsKt.intent(viewModel, new TfaCodeChallengeViewModel$onBackPressed$1(viewModel, null, 1));
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Every id, including unknown ones, ignores repeats.
        switch (this.classId) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.classId) {
            case 0:
                ((View) ((Lazy) ((ScreenshotFlashAnimator) this.target).flashView$delegate).getValue()).setVisibility(0);
                return;
            case 1:
            case 2:
            case 3:
            default:
        }
    }
}
