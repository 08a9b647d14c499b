/*
 * Keeps a final reference to the PipVideoPermissionHelper given at construction; no methods are
 * defined here.
 */
package com.yandex.browser.pip;

public final class PipVideoPermissionHelper$dismissObserver$1 {
    public final PipVideoPermissionHelper this$0;

    public PipVideoPermissionHelper$dismissObserver$1(PipVideoPermissionHelper pipVideoPermissionHelper) {
        this.this$0 = pipVideoPermissionHelper;
    }
}
