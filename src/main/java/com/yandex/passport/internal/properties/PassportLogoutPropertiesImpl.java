package com.yandex.passport.internal.properties;

import com.yandex.passport.api.PassportLogoutProperties;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.api.PassportUidImpl;

import java.util.Collections;
import java.util.Map;

/**
 * What a sign-out takes: the account, the theme of its screens, where it was started from,
 * whether the account may be signed out on this device only, the progress indicator and the
 * headers of its requests.
 */
public final class PassportLogoutPropertiesImpl implements PassportLogoutProperties {
    private final PassportUidImpl uid;
    private final PassportTheme theme;
    private final String source;
    private final boolean canLogoutOnDevice;
    private final ProgressPropertiesImpl progressProperties;
    private final Map<String, String> headers;

    public PassportLogoutPropertiesImpl(PassportUidImpl uid, PassportTheme theme, String source, boolean canLogoutOnDevice, ProgressPropertiesImpl progressProperties, Map<String, String> headers) {
        this.uid = uid;
        this.theme = theme;
        this.source = source;
        this.canLogoutOnDevice = canLogoutOnDevice;
        this.progressProperties = progressProperties;
        this.headers = headers;
    }

    @Override
    public PassportUidImpl getUid() {
        return uid;
    }

    @Override
    public PassportTheme getTheme() {
        return theme;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public boolean getCanLogoutOnDevice() {
        return canLogoutOnDevice;
    }

    @Override
    public ProgressPropertiesImpl getProgressProperties() {
        return progressProperties;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /** Collects the values one by one; the theme follows the system and no header is sent until set. */
    public static final class Builder implements PassportLogoutProperties.Builder {
        private PassportUid uid;
        private PassportTheme theme = PassportTheme.FOLLOW_SYSTEM;
        private String source;
        private boolean canLogoutOnDevice;
        private ProgressPropertiesImpl progressProperties;
        private Map<String, String> headers = Collections.emptyMap();

        @Override
        public PassportUid getUid() {
            return uid;
        }

        public void setUid(PassportUid uid) {
            this.uid = uid;
        }

        @Override
        public PassportTheme getTheme() {
            return theme;
        }

        public void setTheme(PassportTheme theme) {
            this.theme = theme;
        }

        @Override
        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        @Override
        public boolean getCanLogoutOnDevice() {
            return canLogoutOnDevice;
        }

        public void setCanLogoutOnDevice(boolean canLogoutOnDevice) {
            this.canLogoutOnDevice = canLogoutOnDevice;
        }

        @Override
        public ProgressPropertiesImpl getProgressProperties() {
            return progressProperties;
        }

        public void setProgressProperties(ProgressPropertiesImpl progressProperties) {
            this.progressProperties = progressProperties;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }
    }
}
