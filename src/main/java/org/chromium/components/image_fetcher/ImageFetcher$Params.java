/*
 * Wraps one image URL as a request key, so requests for the same URL compare equal and hash alike.
 */
package org.chromium.components.image_fetcher;

public final class ImageFetcher$Params {
    public final String url;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof ImageFetcher$Params) && this.url.equals(((ImageFetcher$Params) obj).url)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        // A null url adds 0 to the hash instead of throwing, and only url affects the hash.
        return (((str != null ? str.hashCode() : 0) * 31) + 1925644286) * 59582;
    }

    public ImageFetcher$Params(String str) {
        this.url = str;
    }
}
