package com.yandex.feedsdk.actions.share;

import kotlin.collections.CollectionsKt;

/**
 * Holds no state; its only effect is the static initializer below.
 */
public final class ShareActionConverter {
    static {
        // Keys accepted in a share action payload; the resulting list is not kept.
        CollectionsKt.listOf(new String[]{"text", "url"});
    }
}
