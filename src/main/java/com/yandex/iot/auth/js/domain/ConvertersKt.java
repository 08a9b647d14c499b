/*
 * Converts an authorization account into a portal user-info record. Missing first name, last name
 * and email become empty strings. The avatar URL is reduced to the path part captured by the
 * pattern below.
 */
package com.yandex.iot.auth.js.domain;

import com.yandex.iot.auth.js.dto.YandexPortalUserInfo;
import com.yandex.iot.interfaces.auth.AuthorizationAccount;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ConvertersKt {
    /**
     * Group 1 takes two word runs joined by a slash, the second with a hyphen inside, and
     * something must follow its trailing slash; for .../get-yapic/ab/cd-ef/x the captured id is
     * ab/cd-ef.
     */
    public static final Pattern AVATAR_URL_PATTERN_REGEX =
            Pattern.compile("https://avatars\\.mds\\.yandex\\.net/get-yapic/(\\w+/\\w+-\\w+)/.+");

    public static final YandexPortalUserInfo toYandexPortalUserInfo(AuthorizationAccount account) {
        String uuid = String.valueOf(account.uid.value);

        // Name and display name both come from the primary display name.
        String name = account.primaryDisplayName;
        String displayName = account.primaryDisplayName;

        String maybeFirstName = account.firstName;
        String firstName = maybeFirstName != null ? maybeFirstName : "";

        String maybeLastName = account.lastName;
        String lastName = maybeLastName != null ? maybeLastName : "";

        String maybeEmail = account.nativeDefaultEmail;
        String email = maybeEmail != null ? maybeEmail : "";

        String maybeAvatarUrl = account.avatarUrl;
        String avatarId = null;
        if (maybeAvatarUrl != null) {
            Matcher avatarUrlMatcher = AVATAR_URL_PATTERN_REGEX.matcher(maybeAvatarUrl);
            if (avatarUrlMatcher.matches()) {
                avatarId = avatarUrlMatcher.group(1);
            }
        }

        // The record gets only the captured id. A null URL, or one that fails the whole-string
        // match, gives an empty string.
        String avatarUrl = avatarId != null ? avatarId : "";

        return new YandexPortalUserInfo(
                uuid,
                name,
                displayName,
                firstName,
                lastName,
                email,
                avatarUrl
        );
    }
}
