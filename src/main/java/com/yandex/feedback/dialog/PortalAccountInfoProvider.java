/*
 * Adapts PortalAccountFacadeImpl to FeedbackAccountInfoProvider. Each method fetches account info
 * separately, so the two answers can reflect different states if the account changes between
 * calls.
 */
package com.yandex.feedback.dialog;

import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

public final class PortalAccountInfoProvider implements FeedbackAccountInfoProvider {
    public final PortalAccountFacadeImpl accountProvider;

    public PortalAccountInfoProvider(PortalAccountFacadeImpl portalAccountFacadeImpl) {
        this.accountProvider = portalAccountFacadeImpl;
    }

    @Override
    public final String getUserEmail() {
        PortalAccountInfo accountInfo = this.accountProvider.getAccountInfo();
        // Missing account info yields a null email rather than an empty string.
        if (accountInfo != null) {
            return accountInfo.getEmail();
        }
        return null;
    }

    @Override
    public final boolean isStaff() {
        PortalAccountInfo accountInfo = this.accountProvider.getAccountInfo();
        // Absent account info counts as non-staff; the && short-circuits, so isStaff is only
        // called on a non-null value.
        return accountInfo != null && accountInfo.isStaff();
    }
}
