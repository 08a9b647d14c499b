/*
 * Checks how StandaloneCloudScreenResolver chooses the cloud screen from four flags. The ntp, url
 * or outside flag set alone gives 1, 2 or 3; the mixes shown and the case with no flag set give 4.
 */
package com.yandex.browser.standalonecloud;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StandaloneCloudScreenResolverTest {

    /**
     * Sets the flags directly on a new resolver each time, so no case inherits state from another.
     */
    private static int screen(boolean ntp, boolean url, boolean outside, boolean otherActivity) {
        // As the application component creates it; the flags follow what the browser shows.
        StandaloneCloudScreenResolver resolver = new StandaloneCloudScreenResolver();
        resolver.isNtp = ntp;
        resolver.isUrl = url;
        resolver.isOutside = outside;
        resolver.isOtherActivity = otherActivity;
        return resolver.resolveCloudScreen();
    }

    @Test
    public void theCloudScreenIsTheOnlyPlaceShownAndAnyMixIsOther() {
        assertEquals(1, screen(true, false, false, false));
        assertEquals(2, screen(false, true, false, false));
        assertEquals(3, screen(false, false, true, false));
        // ntp combined with another flag counts as a mix and gives 4, not 1.
        assertEquals(4, screen(true, true, false, false));
        assertEquals(4, screen(true, false, false, true));
        assertEquals(4, screen(false, false, false, false));
    }
}
