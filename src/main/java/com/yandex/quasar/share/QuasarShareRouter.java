/*
 * Keeps a fixed list of seventeen video-site URL strings used for sharing, plus a regex built
 * lazily and exposed through getUrlRegex.
 */
package com.yandex.quasar.share;

import com.yandex.quasar.ble.BleLazyValues;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public abstract class QuasarShareRouter {
    public static final List<String> QUASAR_SHARE_URLS;
    public static final Object urlRegex$delegate;

    static {
        // NONE mode takes no lock, so this lazy is only reliable when first read from a single
        // thread; concurrent first calls may build the regex more than once.
        Object regexDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BleLazyValues(6));
        urlRegex$delegate = regexDelegate;
        // Some entries end mid-path, such as "video-" or "?z=video", so they are meant to be
        // compared as leading parts of a URL rather than as full URLs.
        QUASAR_SHARE_URLS = CollectionsKt.listOf(new String[]{"https://www.youtube.com", "https://m.youtube.com", "https://youtube.com", "https://youtu.be", "https://vendor.example/video", "https://com.vendor.example/video", "https://kz.vendor.example/video", "https://tr.vendor.example/video", "https://vk.com/video", "https://m.vk.com/video", "https://vk.com/clip", "https://m.vk.com/clip", "https://vkvideo.ru/video-", "https://vkvideo.ru/lives/?z=video", "https://m.vkvideo.ru/video-", "https://m.vkvideo.ru/lives/?z=video", "https://rutube.ru/video"});
    }

    /**
     * The first call triggers construction of the regex, and later calls return the same instance.
     */
    public static Regex getUrlRegex() {
        return (Regex) ((Lazy) urlRegex$delegate).getValue();
    }
}
