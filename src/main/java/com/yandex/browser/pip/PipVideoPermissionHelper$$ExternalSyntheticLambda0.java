/*
 * Pairs a PipPermissionPopup with a PipVideoPermissionHelper in two final fields set once at
 * construction; the class defines no methods.
 */
package com.yandex.browser.pip;

public final class PipVideoPermissionHelper$$ExternalSyntheticLambda0 {
    public final PipPermissionPopup f$0;
    public final PipVideoPermissionHelper f$1;

    public PipVideoPermissionHelper$$ExternalSyntheticLambda0(PipPermissionPopup pipPermissionPopup, PipVideoPermissionHelper pipVideoPermissionHelper) {
        this.f$0 = pipPermissionPopup;
        this.f$1 = pipVideoPermissionHelper;
    }
}
