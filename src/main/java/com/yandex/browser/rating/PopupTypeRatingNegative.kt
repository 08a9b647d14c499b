/*
 * Negative branch of the rate-us popup. It shows no rating bar, opens no further window, and its
 * OK button opens the feedback form with the chosen rating. The cancel and description texts come
 * from the info bar layout, while the title and OK texts are fixed string resources.
 */
package com.yandex.browser.rating

import android.app.Activity
import android.content.Context
import com.yandex.browser.feedback.RateUsFeedbackIntentBuilder
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.feedback.FeedbackHelper
import com.yandex.feedback.content.FeedbackInfo
import com.yandex.feedback.content.FeedbackInfoFactory
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.yazeka.R

class PopupTypeRatingNegative(val mFeedbackHelper: FeedbackHelper,
                              val mRateUsFeedbackInfoBarLayout: RateUsFeedbackInfoBarLayout) : PopupType() {
    override fun getIdentifier(): Int {
        return 8197
    }

    override fun getCancelButtonRes(): Int {
        return mRateUsFeedbackInfoBarLayout.secondaryButtonText
    }

    override fun getDescriptionRes(): Int {
        return mRateUsFeedbackInfoBarLayout.description
    }

    public override fun hasRatingBar(): Boolean {
        return false
    }

    override fun getTypeForNextWindow(): PopupType? {
        // Returning null makes this popup the last window, so nothing follows it.
        return null
    }

    override fun getOkButtonRes(): Int {
        return R.string.bro_rate_us_popup_negative_button_write
    }

    override fun getTitleRes(): Int {
        return R.string.bro_rate_us_popup_negative_title
    }

    public override fun onOkButtonClicked(context: Context, rating: Int) {
        // The helper must be a FeedbackHelperImpl, because its activity, info factory and
        // appearance are read directly. Any other implementation makes this cast throw
        // ClassCastException.
        val feedbackHelper = mFeedbackHelper as FeedbackHelperImpl
        val activity: Activity = feedbackHelper.mActivity
        val feedbackInfoFactory = feedbackHelper.mFeedbackInfoFactory.get() as FeedbackInfoFactory
        // The rating given to this method goes into the feedback info that is sent with the form.
        val feedbackInfo: FeedbackInfo = feedbackInfoFactory.createFeedbackInfo(rating)
        val feedbackAppearance = feedbackHelper.mFeedbackAppearance.get() as FeedbackAppearanceImpl
        feedbackHelper.sendBaseFeedback(RateUsFeedbackIntentBuilder(activity, feedbackInfo, feedbackAppearance, 5, 0), 5)
    }

    /**
     * Because hasRatingBar returns false, this keeps the OK button usable when no rating has been
     * chosen.
     */
    override fun isAcceptButtonAlwaysClickable(): Boolean {
        return true
    }
}
