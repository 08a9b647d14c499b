/*
 * Turns four flags into a screen code. Exactly one of isNtp, isUrl or isOutside set, with
 * isOtherActivity unset, gives 1, 2 or 3 in that order. Any other combination gives 4.
 */
package com.yandex.browser.standalonecloud;

import com.yandex.browser.speech.alice.cloud.ScreenResolver;

public final class StandaloneCloudScreenResolver implements ScreenResolver {

    public boolean isNtp;

    public boolean isUrl;

    public boolean isOutside;

    public boolean isOtherActivity;

    @Override
    public int resolveCloudScreen() {
        // For example, isNtp and isUrl both true match none of the three cases, so the result is
        // 4.
        boolean isNtpPreview = isNtp && !isUrl && !isOutside && !isOtherActivity;
        boolean isUrlPreview = !isNtp && isUrl && !isOutside && !isOtherActivity;
        boolean isOutsidePreview = !isNtp && !isUrl && isOutside && !isOtherActivity;

        if (isNtpPreview) {
            return 1;
        } else if (isUrlPreview) {
            return 2;
        } else if (isOutsidePreview) {
            return 3;
        } else {
            return 4;
        }
    }
}
