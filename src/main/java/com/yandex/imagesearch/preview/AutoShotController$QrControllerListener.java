/*
 * Pairs a controller reference with a class id. AutoShotController registers one with id 0 as an
 * action listener; its onAction handler has an empty body.
 */
package com.yandex.imagesearch.preview;

public final class AutoShotController$QrControllerListener {
    public final int $r8$classId;
    public final Object this$0;

    public AutoShotController$QrControllerListener(Object controller, int classId) {
        this.$r8$classId = classId;
        this.this$0 = controller;
    }

    private final void onAction(com.yandex.imagesearch.qr.ui.QrAction action) {
    }
}
