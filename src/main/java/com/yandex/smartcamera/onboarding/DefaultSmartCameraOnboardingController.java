/*
 * Shows and hides an onboarding screen whose layout comes lazily from a ViewStub and whose content
 * comes from an Onboarding model. The constructor wraps the layout and four child-view lookups in
 * unsynchronized lazies, so nothing is produced until first needed. setVisible(true) applies
 * background, icon and title, rebuilds the features and buttons containers from the model's lists,
 * makes the layout visible, registers a one-shot pre-draw task and records the showing in the
 * storage. setVisible(false) sets the layout to GONE. getNeedShow reads the storage, and
 * setCompletionCallback only stores the callback in a public field.
 */
package com.yandex.smartcamera.onboarding;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.OneShotPreDrawListener;

import com.yandex.smartcam.screen.onboarding.ScreenOnboardingStorage;
import com.yandex.smartcam.util.ContextUtilsKt;
import com.yandex.smartcamera.crop.OnboardingLayoutInflater;
import com.yandex.smartcamera.onboarding.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.yandex.common.clid.WifiScanResultsTask;

public final class DefaultSmartCameraOnboardingController implements OnboardingController {
    public AnimatorSet currAnimator;
    /**
     * Each $delegate field holds a kotlin Lazy typed as Object, so every read casts it back to
     * Lazy before calling getValue.
     */
    public final Object featuresContainer$delegate;
    public final Object iconView$delegate;
    public final Object titleTextView$delegate;
    public final Object buttonsContainer$delegate;
    public final Onboarding onboarding;
    public final ScreenOnboardingStorage onboardingStorage;
    /**
     * Lazy built from the ViewStub; getOnboardingLayout casts its value to View, and setVisible
     * checks isInitialized to learn whether that value has been produced yet.
     */
    public final Object onboardingLayoutLazy;
    public Function1 completionCallback;

    public DefaultSmartCameraOnboardingController(Onboarding onboarding, ScreenOnboardingStorage screenOnboardingStorage, ViewStub viewStub) {
        this.onboarding = onboarding;
        this.onboardingStorage = screenOnboardingStorage;
        // NONE mode takes no lock, so the first reads of these lazies must not race across
        // threads.
        this.onboardingLayoutLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OnboardingLayoutInflater(viewStub, 28));
        this.featuresContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OnboardingViewLookup(this, 0));
        this.iconView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OnboardingViewLookup(this, 1));
        this.titleTextView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OnboardingViewLookup(this, 2));
        this.buttonsContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OnboardingViewLookup(this, 3));
    }

    @Override // com.yandex.smartcamera.onboarding.OnboardingController
    public final boolean getNeedShow() {
        // True until the storage reports a recorded showing; setVisible(true) records one each
        // time it runs.
        return !this.onboardingStorage.getWasShown();
    }

    public final View getOnboardingLayout() {
        return (View) ((Lazy) this.onboardingLayoutLazy).getValue();
    }

    @Override // com.yandex.smartcamera.onboarding.OnboardingController
    public final void setCompletionCallback(Function1 completionCallback) {
        this.completionCallback = completionCallback;
    }

    @Override // com.yandex.smartcamera.onboarding.OnboardingController
    public final void setVisible(boolean visible) {
        // Hiding needs no work while the stub has not been inflated yet
        if (!visible && !((Lazy) this.onboardingLayoutLazy).isInitialized()) {
            return;
        }
        if (visible) {
            View onboardingLayout = getOnboardingLayout();
            // Each getValue resolves its Lazy on the first call only; later calls return the same
            // view object.
            TextView titleTextView = (TextView) ((Lazy) this.titleTextView$delegate).getValue();
            ImageView iconView = (ImageView) ((Lazy) this.iconView$delegate).getValue();
            ViewGroup featuresContainer = (ViewGroup) ((Lazy) this.featuresContainer$delegate).getValue();
            ViewGroup buttonsContainer = (ViewGroup) ((Lazy) this.buttonsContainer$delegate).getValue();
            Onboarding onboarding = this.onboarding;
            ArrayList features = onboarding.features;
            ArrayList buttons = onboarding.buttons;
            Number backgroundRes = onboarding.backgroundRes;
            // A null resource leaves whatever background the layout already has.
            if (backgroundRes != null) {
                onboardingLayout.setBackgroundResource(backgroundRes.intValue());
            }
            // Only the null-ness of icon and title is checked; the image and text shown are fixed
            // resources, not values taken from the model.
            if (onboarding.icon != null) {
                iconView.setImageResource(R.drawable.smartcamera_screen_project_icon_camera);
            }
            if (onboarding.title != null) {
                titleTextView.setText(R.string.smartcamera_screen_splash_project_name);
                titleTextView.setContentDescription(titleTextView.getContext().getString(R.string.smartcamera_logo_text));
            }
            // Clearing first keeps repeated setVisible(true) calls from stacking duplicate feature
            // rows.
            featuresContainer.removeAllViews();
            Context context = featuresContainer.getContext();
            int featuresCount = features.size();
            int featureIndex = 0;
            int position = 0;
            while (position < featuresCount) {
                Object item = features.get(position);
                position++;
                int nextFeatureIndex = featureIndex + 1;
                // featureIndex goes negative only if the counter wraps past Integer.MAX_VALUE; the
                // guard then throws rather than lay out with a bad index.
                if (featureIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Feature feature = (Feature) item;
                OnboardingFeatureView featureView = new OnboardingFeatureView(context);
                Number titleTextRes = feature.titleTextRes;
                if (titleTextRes != null) {
                    featureView.setTitle(titleTextRes.intValue());
                }
                Number subtitleTextRes = feature.subtitleTextRes;
                if (subtitleTextRes != null) {
                    featureView.setSubtitle(subtitleTextRes.intValue());
                }
                Number iconRes = feature.iconRes;
                if (iconRes != null) {
                    featureView.setIcon(iconRes.intValue());
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each row takes the full width and
                // the height of its content.
                ViewGroup.MarginLayoutParams featureLayoutParams = new LinearLayout.LayoutParams(-1, -2);
                // Spacing goes below every row but the last: with 3 features lastIndex is 2, so
                // rows 0 and 1 get the featuresSpaceRes bottom margin and row 2 gets none; an
                // empty list has lastIndex -1 and the loop never runs.
                if (featureIndex != CollectionsKt.getLastIndex(features)) {
                    Number featuresSpaceRes = onboarding.featuresSpaceRes;
                    if (featuresSpaceRes != null) {
                        int dimen = ContextUtilsKt.getDimen(context, featuresSpaceRes.intValue());
                        featureLayoutParams.setMargins(featureLayoutParams.leftMargin, featureLayoutParams.topMargin, featureLayoutParams.rightMargin, dimen);
                    }
                }
                featuresContainer.addView(featureView, featureLayoutParams);
                featureIndex = nextFeatureIndex;
            }
            // Each element of the buttons list yields one button; text, id and the CLOSE
            // completion tag are the same for all, so the list only sets how many buttons appear.
            buttonsContainer.removeAllViews();
            int buttonsCount = buttons.size();
            int buttonIndex = 0;
            int buttonPosition = 0;
            while (buttonPosition < buttonsCount) {
                buttons.get(buttonPosition);
                buttonPosition++;
                int nextButtonIndex = buttonIndex + 1;
                if (buttonIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AppCompatButton appCompatButton = new AppCompatButton(context, null, R.attr.smartcameraOnboardingButton);
                appCompatButton.setText(R.string.smartcamera_screen_welcome_onboarding_complete);
                appCompatButton.setId(R.id.smartcamera_screen_onboarding_complete_button);
                appCompatButton.setTag(R.id.smartcamera_screen_onboarding_completion_action_tag, CompletionAction.CLOSE);
                buttons.size();
                ViewGroup.MarginLayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(-1, -2);
                // Same spacing rule as the features, using buttonsSpaceRes between buttons.
                if (buttonIndex != CollectionsKt.getLastIndex(buttons)) {
                    Number buttonsSpaceRes = onboarding.buttonsSpaceRes;
                    if (buttonsSpaceRes != null) {
                        int dimen = ContextUtilsKt.getDimen(context, buttonsSpaceRes.intValue());
                        buttonLayoutParams.setMargins(buttonLayoutParams.leftMargin, buttonLayoutParams.topMargin, buttonLayoutParams.rightMargin, dimen);
                    }
                }
                buttonsContainer.addView(appCompatButton, buttonLayoutParams);
                buttonIndex = nextButtonIndex;
            }
            // 0 is View.VISIBLE; the 8 further down is View.GONE, so a hidden onboarding takes no
            // space in its parent.
            getOnboardingLayout().setVisibility(0);
            View shownLayout = getOnboardingLayout();
            // Runs once, right before the shown layout is drawn
            OneShotPreDrawListener.add(shownLayout, new WifiScanResultsTask(shownLayout, 6, this, false));
            // The showing is recorded after the layout becomes visible.
            this.onboardingStorage.storeShown();
            return;
        }
        getOnboardingLayout().setVisibility(8);
    }

    @Override // com.yandex.smartcamera.onboarding.OnboardingController
    public final void storeShown() {
        this.onboardingStorage.storeShown();
    }
}
