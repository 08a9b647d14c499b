/*
 * Holds one WebsiteReviewsDrawable in f$0; the drawable adds an instance to its remote rating
 * icon's list.
 */
package com.yandex.browser.website.reviews;

public final class WebsiteReviewsDrawable$$ExternalSyntheticLambda2 {
    public final WebsiteReviewsDrawable f$0;

    public WebsiteReviewsDrawable$$ExternalSyntheticLambda2(WebsiteReviewsDrawable webSiteReviewsDrawable) {
        f$0 = webSiteReviewsDrawable;
    }
}
