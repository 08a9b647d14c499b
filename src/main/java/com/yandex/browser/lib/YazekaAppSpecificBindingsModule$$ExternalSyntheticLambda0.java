/*
 * Stores a single int, $r8$classId, passed at construction; with no methods, an instance only
 * carries that value.
 */
package com.yandex.browser.lib;

public final class YazekaAppSpecificBindingsModule$$ExternalSyntheticLambda0 {
    public final int $r8$classId;

    public YazekaAppSpecificBindingsModule$$ExternalSyntheticLambda0(int i) {
        this.$r8$classId = i;
    }
}
