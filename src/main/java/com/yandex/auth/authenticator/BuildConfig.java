package com.yandex.auth.authenticator;

public final class BuildConfig {
    public static final String APP_VERSION = "4.6.4";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 40604;
    public static final String LIBRARY_PACKAGE_NAME = "com.yandex.auth.authenticator";
    public static final String BUILD_TYPE = "release";
}
