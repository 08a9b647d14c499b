package com.yandex.browser.rating;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.SystemTimeProvider;

/**
 * The in-app review state of the main activity: RateUsController stores the review manager and,
 * once requested, the prefetched ReviewInfo; PopupTypeRating launches the review flow with both.
 */
public final class InAppReviewController {
    public final YandexBrowserMainActivity activity;
    public final SystemTimeProvider timeProvider;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    public InAppReviewController(YandexBrowserMainActivity activity, SystemTimeProvider timeProvider) {
        this.activity = activity;
        this.timeProvider = timeProvider;
    }
}
