/*
 * Holds an int variant tag; the shared factory creates variants 0 and 1.
 */
package com.yandex.pay.presentation.properties;

public final class SharedScreensSetupImpl {
    public final int classId;

    public SharedScreensSetupImpl(int classId) {
        this.classId = classId;
    }
}
