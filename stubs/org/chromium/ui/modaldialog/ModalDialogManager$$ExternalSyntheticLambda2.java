// Stand-in for the browser engine's ModalDialogManager..ExternalSyntheticLambda2 (its native library is not available).
package org.chromium.ui.modaldialog;

public class ModalDialogManager$$ExternalSyntheticLambda2 {
    public ModalDialogManager$$ExternalSyntheticLambda2() {
    }

    public ModalDialogManager$$ExternalSyntheticLambda2(Object p0, Object p1, Object p2) {
    }
}
