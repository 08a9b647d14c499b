/*
 * Describes the rating popup: fixed strings, identifier 8196, a rating bar, and a
 * negative-feedback popup as the next window. On accept it tries the in-app review flow, using the
 * controller's review manager and the ReviewInfo the controller prefetched. If that cannot run, it
 * opens the store details page for this application. The store intent is built once in a static
 * block from the application id.
 */
package com.yandex.browser.rating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.browser.session.tab.db.TabDaoCallback;
import com.yandex.feedback.FeedbackHelper;
import com.yandex.yazeka.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupTypeRating extends PopupType {
    /**
     * Shared by every store fallback here and by RateUsCheckHelper, which requires it to resolve
     * to an activity before the prompt is offered.
     */
    public static final Intent GOOGLE_PLAY_INTENT;
    public final InAppReviewController mInAppReviewController;
    public final RateUsFeedbackInfoBarLayout mRateUsFeedbackInfoBarLayout;
    public final FeedbackHelper mFeedbackHelper;
    public final RateUsInfoBarLayout mRateUsInfoBarLayout;

    static {
        LibBroStatics.getApplicationInfo();
        final Uri uri = Uri.parse("market://details?id=" + SearchAppApplicationInfo.applicationId);
        GOOGLE_PLAY_INTENT = new Intent(Intent.ACTION_VIEW, uri);
    }

    public PopupTypeRating(final FeedbackHelper feedbackHelper,
            final InAppReviewController inAppReviewController,
            RateUsInfoBarLayout rateUsInfoBarLayout,
            RateUsFeedbackInfoBarLayout rateUsFeedbackInfoBarLayout) {
        super();
        mRateUsInfoBarLayout = rateUsInfoBarLayout;
        mFeedbackHelper = feedbackHelper;
        mInAppReviewController = inAppReviewController;
        mRateUsFeedbackInfoBarLayout = rateUsFeedbackInfoBarLayout;
    }

    @Override
    public final int getOkButtonRes() {
        // getClass only dereferences the layout, so a null layout fails here even though the
        // returned string is fixed.
        mRateUsInfoBarLayout.getClass();
        return R.string.bro_rate_us_popup_button_ok;
    }

    @Override
    public final int getCancelButtonRes() {
        return mRateUsInfoBarLayout.getSecondaryButtonText();
    }

    @Override
    public final boolean isAcceptButtonAlwaysClickable() {
        return false;
    }

    @Override
    public final int getTitleRes() {
        mRateUsInfoBarLayout.getClass();
        return R.string.bro_rate_us_popup_title;
    }

    @Override
    public final int getDescriptionRes() {
        mRateUsInfoBarLayout.getClass();
        return R.string.bro_rate_us_popup_description;
    }

    @Override
    public final int getIdentifier() {
        return 8196;
    }

    @Override
    public final boolean hasRatingBar() {
        return true;
    }

    @Override
    public final PopupType getTypeForNextWindow() {
        // A new negative popup is created on each call, sharing this popup's feedback helper and
        // feedback layout.
        return new PopupTypeRatingNegative(mFeedbackHelper, mRateUsFeedbackInfoBarLayout);
    }

    @Override
    public void onOkButtonClicked(final Context context, final int ratingBarValue) {
        // In-app review needs both the manager and a prefetched ReviewInfo; if either is missing,
        // the store page opens directly.
        if (mInAppReviewController.reviewManager != null && mInAppReviewController.reviewInfo != null) {
            // A flow that fails, or ends too soon to have shown the review, opens the store page.
            final Function0<Object> reviewFlowCallback = () -> {
                context.startActivity(GOOGLE_PLAY_INTENT);
                return Unit.INSTANCE;
            };
            // The time provider is only null-checked. The clock is read straight from
            // elapsedRealtime before the flow launches, and that start time goes to the success
            // handler along with the fallback.
            mInAppReviewController.timeProvider.getClass();
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final Task launchReviewFlow = mInAppReviewController.reviewManager.launchReviewFlow(mInAppReviewController.activity, mInAppReviewController.reviewInfo);
            final TabDaoCallback tabDaoCallback = new TabDaoCallback(this.mInAppReviewController, elapsedRealtime, reviewFlowCallback);
            launchReviewFlow.addOnSuccessListener(result -> tabDaoCallback.invoke(result));
            // A failure skips the success handler and opens the store page at once.
            launchReviewFlow.addOnFailureListener(e -> reviewFlowCallback.invoke());
            return;
        }
        context.startActivity(GOOGLE_PLAY_INTENT);
    }
}
