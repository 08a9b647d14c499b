/*
 * Immutable result of an image-loading run: when it finished and how many errors it had. Two
 * results are equal only when both fields match, and hashCode and toString use the same two
 * fields.
 */
package com.yandex.browser.popup.div;

public final class ImagesLoadResult {
    public final long finishedAt;
    public final int errors;

    public ImagesLoadResult(long finishedAt, int errors) {
        this.finishedAt = finishedAt;
        this.errors = errors;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagesLoadResult)) {
            return false;
        }
        ImagesLoadResult imagesLoadResult = (ImagesLoadResult) obj;
        if (this.finishedAt == imagesLoadResult.finishedAt && this.errors == imagesLoadResult.errors) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Computed as 31 * hash(finishedAt) + hash(errors); for example finishedAt=1 and errors=2
        // give 31*1+2 = 33.
        return Integer.hashCode(this.errors) + Long.hashCode(this.finishedAt) * 31;
    }

    public String toString() {
        return "ImagesLoadResult(finishedAt=" + this.finishedAt + ", errors=" + this.errors + ')';
    }
}
