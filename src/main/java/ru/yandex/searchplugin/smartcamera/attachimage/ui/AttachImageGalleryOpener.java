/*
 * Function0 that, when invoked, launches the gallery image picker through the controller's
 * pickGalleryImageResultLauncher and returns Unit.
 */
package ru.yandex.searchplugin.smartcamera.attachimage.ui;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachImageGalleryOpener implements Function0 {
    public final int classId;
    public final AttachImageBottomSheetController controller;

    public AttachImageGalleryOpener(AttachImageBottomSheetController controller, int i) {
        this.classId = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so classId does not change the behaviour; the picker
        // input is Unit, with no options passed.
        switch (this.classId) {
            case 0:
                ActivityResultLauncher launcher = this.controller.pickGalleryImageResultLauncher;
                launcher.launch(Unit.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                this.controller.pickGalleryImageResultLauncher.launch(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
