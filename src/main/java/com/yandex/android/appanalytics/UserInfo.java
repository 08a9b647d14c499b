package com.yandex.android.appanalytics;

/** The signed-in user as analytics sees it. */
public interface UserInfo {
    String getId();
}
