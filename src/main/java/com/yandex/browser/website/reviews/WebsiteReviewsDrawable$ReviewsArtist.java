/*
 * Extends the artist contract with setCount, taking separate positive and negative counts.
 */
package com.yandex.browser.website.reviews;

public interface WebsiteReviewsDrawable$ReviewsArtist extends WebsiteReviewsDrawable$Artist {
    void setCount(long positive, long negative);
}
