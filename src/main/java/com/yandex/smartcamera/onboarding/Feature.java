/*
 * Optional string and drawable resource ids for one feature row; the controller applies each only
 * when it is non-null.
 */
package com.yandex.smartcamera.onboarding;

public final class Feature {
    public final Integer iconRes;
    public final Integer subtitleTextRes;
    public final Integer titleTextRes;

    public Feature(Integer titleTextRes, Integer subtitleTextRes, Integer iconRes) {
        this.titleTextRes = titleTextRes;
        this.subtitleTextRes = subtitleTextRes;
        this.iconRes = iconRes;
    }
}
