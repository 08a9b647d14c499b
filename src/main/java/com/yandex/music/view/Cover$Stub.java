package com.yandex.music.view;

import io.ktor.http.URLBuilderKt;

/**
 * A cover with no image; a single instance is shared.
 */
public final class Cover$Stub extends URLBuilderKt {
    public static final Cover$Stub INSTANCE = new Cover$Stub();
}
