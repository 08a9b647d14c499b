package com.yandex.browser.lib_native;

public abstract class BuildConfig {
    public static final String[] LIBRARIES = { "yandexbrowser" } ;
}
