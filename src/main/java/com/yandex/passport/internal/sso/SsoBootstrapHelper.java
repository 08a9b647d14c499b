/*
 * Groups an applications resolver, an announcer and an accounts sync helper in public final
 * fields, so callers can reach all three through one object.
 */
package com.yandex.passport.internal.sso;

import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;

public final class SsoBootstrapHelper {

    public final SsoApplicationsResolver ssoResolver;

    public final SsoAnnouncer ssoAnnouncer;

    public final SsoAccountsSyncHelper ssoAccountsSyncHelper;

    /**
     * Stores each dependency as given, with no null checks.
     */
    public SsoBootstrapHelper(SsoApplicationsResolver ssoResolver, SsoAnnouncer ssoAnnouncer, SsoAccountsSyncHelper ssoAccountsSyncHelper) {
        this.ssoResolver = ssoResolver;
        this.ssoAnnouncer = ssoAnnouncer;
        this.ssoAccountsSyncHelper = ssoAccountsSyncHelper;
    }
}
