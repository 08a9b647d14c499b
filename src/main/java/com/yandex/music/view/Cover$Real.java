package com.yandex.music.view;

import io.ktor.http.URLBuilderKt;

/**
 * A cover that has an image url, as opposed to Cover$Stub.
 */
public final class Cover$Real extends URLBuilderKt {
    public final String url;

    public Cover$Real(String url) {
        this.url = url;
    }
}
