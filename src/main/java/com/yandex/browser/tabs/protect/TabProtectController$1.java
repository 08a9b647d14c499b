/*
 * Holds an owner object and an integer $r8$classId tag, both fixed when it is constructed.
 */
package com.yandex.browser.tabs.protect;

public final class TabProtectController$1 {
    public final int $r8$classId;
    public final Object this$0;

    public TabProtectController$1(Object owner, int classId) {
        this.$r8$classId = classId;
        this.this$0 = owner;
    }
}
