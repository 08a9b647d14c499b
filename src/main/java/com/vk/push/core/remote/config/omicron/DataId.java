/*
 * Pairs a URL with an app id as a value object whose equality, hash and string form depend on both
 * fields.
 */
package com.vk.push.core.remote.config.omicron;

import java.util.Objects;

public class DataId {
    public final String url;
    public final String appId;

    public DataId(String url, String appId) {
        this.url = url;
        this.appId = appId;
    }

    public String getUrl() {
        return url;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a plain DataId, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) return false;
        DataId that = (DataId) obj;
        // Objects.equals allows either field to be null, so two ids with null urls and equal
        // appIds compare equal.
        return Objects.equals(this.url, that.url) &&
                Objects.equals(this.appId, that.appId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, appId);
    }

    @Override
    public String toString() {
        return "DataId{" +
                "url='" + url + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
