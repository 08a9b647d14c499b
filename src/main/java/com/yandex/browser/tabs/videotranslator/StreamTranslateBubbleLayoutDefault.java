/*
 * Wraps a single integer `$r8$classId` fixed at construction, with no other state or behavior.
 */
package com.yandex.browser.tabs.videotranslator;

public final class StreamTranslateBubbleLayoutDefault {
    public final int $r8$classId;

    public StreamTranslateBubbleLayoutDefault(int classId) {
        $r8$classId = classId;
    }
}
