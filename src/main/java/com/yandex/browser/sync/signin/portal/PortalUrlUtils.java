/*
 * Holds URL patterns for portal sign-in pages; the allowed TLDs come from the shared TLD config
 * when the class loads.
 */
package com.yandex.browser.sync.signin.portal;

import com.yandex.browser.base.utils.YandexTldUtils;

import java.util.regex.Pattern;

public abstract class PortalUrlUtils {
    /**
     * A dot is required before oauth, so a bare oauth host with no prefix does not match; the .com
     * or .ru ending may be followed by a path.
     */
    public static final Pattern APP_LINK_REGEX = Pattern.compile(".*\\.oauth\\.yandex\\.(com|ru)(/.*)?");
    /**
     * Matches the social auth start path on the passport host or its -test variant, with anything
     * after start.
     */
    public static final Pattern PASSPORT_SOCIAL_AUTH_START_PATTERN = Pattern.compile("https://passport(-test)?\\.yandex\\." + YandexTldUtils.tldConfig.tldPattern + "/auth/social/start.*");

    static {
        Pattern.compile("https://passport(-test)?\\.yandex\\." + YandexTldUtils.tldConfig.tldPattern
                + ".*");
        Pattern.compile("https://passport(-test)?\\.yandex\\." + YandexTldUtils.tldConfig.tldPattern +
                "/profile/?");
        Pattern.compile("https://passport(-test)?\\.yandex\\." + YandexTldUtils.tldConfig.tldPattern +
                "/profile/.+");
    }
}
