/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.common;

/** Why an ad request failed: a code and a description. */
public class AdRequestError {
    /** No ad was available for the request. */
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /** The answer the stand-in gives every request. */
    public static AdRequestError noFill() {
        return new AdRequestError(NO_FILL, "Ad request completed successfully, but there are no ads available.");
    }
}
