/*
 * Adjusts the base feedback builder by classId: 0 appends the user's star rating to the message,
 * and 1 switches to the autofill form title. Any other value falls back to the parent for both.
 * The two switches are independent, so no single id changes both the message and the title.
 */
package com.yandex.browser.feedback;

import android.content.Context;

import com.yandex.feedback.content.FeedbackInfo;
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl;
import com.yandex.yazeka.R;

public final class RateUsFeedbackIntentBuilder extends FeedbackIntentBuilder {

    public final int classId;

    public RateUsFeedbackIntentBuilder(Context context, FeedbackInfo feedbackInfo, FeedbackAppearanceImpl feedbackAppearanceImpl, int feedbackSource, int classId) {
        super(context, feedbackInfo, feedbackAppearanceImpl, feedbackSource);
        this.classId = classId;
    }

    @Override
    public final String getFeedbackIntentMessage() {
        switch (classId) {
            case 0:
                // With classId 0 and, for example, 4 stars, the formatted rating text is joined
                // straight onto the end of the base message. No separator is added here, so any
                // spacing has to come from the resource string.
                return super.getFeedbackIntentMessage().concat(String.format(this.mContext.getString(R.string.bro_rate_us_popup_num_stars), new Object[]{Integer.valueOf(this.mFeedbackInfo.getNumStars())}));
            default:
                return super.getFeedbackIntentMessage();
        }
    }

    @Override
    public final int getTitleRes() {
        switch (classId) {
            case 1:
                // Only classId 1 gets the autofill title; its message is still the parent's
                // unchanged text.
                return R.string.bro_autofill_feedback_form_title;
            default:
                return super.getTitleRes();
        }
    }
}
