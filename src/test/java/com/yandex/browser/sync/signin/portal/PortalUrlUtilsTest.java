/*
 * Checks two compiled patterns in PortalUrlUtils against whole URL strings. One pattern recognises
 * the start of a social sign-in on a passport host, and the other recognises app links on OAuth
 * subdomains. Each helper calls matches(), so a URL passes only if the entire string fits the
 * pattern, not just a prefix of it.
 */
package com.yandex.browser.sync.signin.portal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PortalUrlUtilsTest {

    /**
     * Because matches() needs the whole string to fit, a valid host followed by another domain is
     * refused below.
     */
    private static boolean socialStart(String url) {
        return PortalUrlUtils.PASSPORT_SOCIAL_AUTH_START_PATTERN.matcher(url).matches();
    }

    private static boolean appLink(String url) {
        return PortalUrlUtils.APP_LINK_REGEX.matcher(url).matches();
    }

    @Test
    public void aSocialSignInStartedOnThePortalIsRecognised() {
        assertTrue(socialStart("https://passport.yandex.ru/auth/social/start?provider=vk"));
        assertTrue(appLink("https://login.oauth.yandex.ru/authorize?client_id=1"));
    }

    @Test
    public void onlySecurePassportHostsOfKnownDomainsAndOauthSubdomainsMatch() {
        // The passport-test host and the com.tr domain are accepted here, while the de domain two
        // lines below is not.
        assertTrue(socialStart("https://passport-test.yandex.com.tr/auth/social/start"));
        // Plain http is refused even when the host and path are valid.
        assertFalse(socialStart("http://passport.yandex.ru/auth/social/start"));
        assertFalse(socialStart("https://passport.yandex.de/auth/social/start"));
        assertFalse(socialStart("https://passport.yandex.ru/auth/welcome"));
        assertFalse(socialStart("https://passport.yandex.ru.evil.com/auth/social/start"));

        assertTrue(appLink("https://x.oauth.yandex.com"));
        // The bare oauth host, with no label in front of it, does not match; a subdomain label is
        // needed, as on the line above.
        assertFalse(appLink("https://oauth.yandex.ru/authorize"));
        assertFalse(appLink("https://x.oauth.yandex.net/authorize"));
        assertFalse(appLink("https://x.oauth.yandex.ru.evil.com/"));
    }
}
