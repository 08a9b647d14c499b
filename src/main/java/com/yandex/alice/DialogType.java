/*
 * Lists dialog kinds with explicit ids, which are not ordinals, since DEDICATED is 3.
 */
package com.yandex.alice;

public enum DialogType {

    ALICE(0),
    SKILL(1),
    DEDICATED(3);

    public final int id;

    DialogType(int i) {
        this.id = i;
    }
}
