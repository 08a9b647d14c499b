/*
 * Holds two URL templates with value equality; the constructor takes the update-token template
 * first while the fields declare switch-member first, so callers must follow the constructor's
 * argument order.
 */
package com.yandex.passport.data.models;

public final class UrlTemplateConfig {
    public final UrlTemplate switchMemberUrl;
    public final UrlTemplate updateTokenWithMasterUrl;

    public UrlTemplateConfig(UrlTemplate updateTokenWithMasterUrl, UrlTemplate switchMemberUrl) {
        this.updateTokenWithMasterUrl = updateTokenWithMasterUrl;
        this.switchMemberUrl = switchMemberUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlTemplateConfig)) {
            return false;
        }
        UrlTemplateConfig urlTemplateConfig = (UrlTemplateConfig) obj;
        // Both templates must be non-null, or this method and hashCode throw NullPointerException.
        if (this.updateTokenWithMasterUrl.equals(urlTemplateConfig.updateTokenWithMasterUrl) && this.switchMemberUrl.equals(urlTemplateConfig.switchMemberUrl)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The update-token hash is weighted by 31 and the switch-member hash is added; for
        // example, 3 and 4 give 3*31+4 = 97.
        return this.switchMemberUrl.hashCode() + (this.updateTokenWithMasterUrl.hashCode() * 31);
    }

    public final String toString() {
        return "UrlTemplateConfig(updateTokenWithMasterUrl=" + this.updateTokenWithMasterUrl + ", switchMemberUrl=" + this.switchMemberUrl + ")";
    }
}
