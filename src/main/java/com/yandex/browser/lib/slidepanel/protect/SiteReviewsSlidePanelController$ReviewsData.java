package com.yandex.browser.lib.slidepanel.protect;

import java.util.Objects;

/**
 * A site's reviews digest as the reviews controller reads it: title, digest URL, request id and
 * the two review counts (either may be null). Compared by value.
 */
public final class SiteReviewsSlidePanelController$ReviewsData {
    public final String title;
    public final String digestUrl;
    public final String requestId;
    public final Integer negativeReviewsCount;
    public final Integer positiveReviewsCount;

    // requestId comes last here; the two Integer counts swap silently if misordered.
    public SiteReviewsSlidePanelController$ReviewsData(String title, String digestUrl, Integer negativeReviewsCount,
            Integer positiveReviewsCount, String requestId) {
        this.title = title;
        this.digestUrl = digestUrl;
        this.requestId = requestId;
        this.negativeReviewsCount = negativeReviewsCount;
        this.positiveReviewsCount = positiveReviewsCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteReviewsSlidePanelController$ReviewsData)) {
            return false;
        }
        SiteReviewsSlidePanelController$ReviewsData other = (SiteReviewsSlidePanelController$ReviewsData) obj;
        return title.equals(other.title) && digestUrl.equals(other.digestUrl) && requestId.equals(other.requestId)
                && Objects.equals(negativeReviewsCount, other.negativeReviewsCount)
                && Objects.equals(positiveReviewsCount, other.positiveReviewsCount);
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = result * 31 + digestUrl.hashCode();
        result = result * 31 + requestId.hashCode();
        result = result * 31 + Objects.hashCode(negativeReviewsCount);
        return result * 31 + Objects.hashCode(positiveReviewsCount);
    }

    @Override
    public String toString() {
        return "ReviewsData(title=" + title + ", digestUrl=" + digestUrl + ", requestId=" + requestId
                + ", negativeReviewsCount=" + negativeReviewsCount + ", positiveReviewsCount=" + positiveReviewsCount + ")";
    }
}
