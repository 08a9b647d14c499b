/*
 * Filters portal cookie requests before they reach a delegate provider. A request that names only
 * staff cookies gets null unless the login info reports a staff user. Any other request, including
 * one with no names, goes to the delegate with a copy of the names array.
 */
package ru.yandex.searchplugin.cookie;

import com.yandex.android.websearch.net.PortalCookiesProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.experiments.LoginInfoProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class StaffPortalCookiesProvider implements PortalCookiesProvider {

    /**
     * Names treated as staff-only; a request that mixes in any other name skips the staff check.
     */
    public static final String[] COOKIES_FOR_STAFF = {"yexp"};

    public final Yatagan$FeedSdkComponent$DoubleCheck delegate;
    public final Lazy loginInfo;

    public StaffPortalCookiesProvider(final Lazy loginInfo,
                                      Yatagan$FeedSdkComponent$DoubleCheck delegate) {
        this.delegate = delegate;
        this.loginInfo = loginInfo;
    }

    @Override
    public final String getPortalCookies(final String... cookieNames) {
        if (cookieNames.length != 0) {
            // A request made only of staff cookies is served to staff users only.
            boolean onlyStaffCookies = true;
            for (String cookie : cookieNames) {
                if (!ArraysKt.contains(COOKIES_FOR_STAFF, cookie)) {
                    onlyStaffCookies = false;
                    break;
                }
            }
            // isStaff is compared with Boolean.TRUE, so a null value counts as not staff. Example:
            // {"yexp"} with isStaff null returns null, while {"yexp", "x"} goes on to the
            // delegate.
            if (onlyStaffCookies && !Boolean.TRUE.equals(((LoginInfoProviderImpl) loginInfo.get()).isStaff)) {
                return null;
            }
        }

        return ((PortalCookiesProvider) delegate.get()).getPortalCookies(Arrays.copyOf(cookieNames, cookieNames.length));
    }
}
