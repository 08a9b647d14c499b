package com.yandex.browser.omnibar.bars.tool;

/**
 * An observer of incognito support: f$0 is the object to update and $r8$classId tells its kind
 * (0 a TopToolbar, 1 a web page context menu controller, any other a keyboard overlay). The
 * incognito guard's kids mode observer acts on each one by its kind.
 */
public final class TopToolbar$$ExternalSyntheticLambda0 {
    public final Object f$0;
    public final int $r8$classId;

    public TopToolbar$$ExternalSyntheticLambda0(Object target, int classId) {
        this.f$0 = target;
        this.$r8$classId = classId;
    }
}
