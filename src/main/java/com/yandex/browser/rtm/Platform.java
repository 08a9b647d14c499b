/*
 * Lists supported device platforms, each paired with a fixed short tag string.
 */
package com.yandex.browser.rtm;

import androidx.annotation.NonNull;

public enum Platform {
    PHONE("touch"),
    TABLET("pad"),
    APP("app"),
    TV("tv"),
    TVAPP("tvapp"),
    STATION("station"),
    UNSUPPORTED("unsupported"),
    ;

    @NonNull
    public final String tag;

    Platform(@NonNull String tag) {
        this.tag = tag;
    }
}
