/*
 * Holds the two composable bodies used with SmartCameraAttachImageBottomSheet, chosen by classId:
 * 0 shows the attachment-options sheet for the view model, and any other value shows the
 * camera-and-gallery sheet. Each body first asks the composer whether it may skip, then keeps a
 * dismiss reference in composition memory and passes it down as the close action.
 */
package ru.yandex.searchplugin.smartcamera.attachimage.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.yandex.mt.translate.ocr.ui.OcrActionReference;
import ru.yandex.searchplugin.smartcamera.attachoptions.model.AttachmentOptionsViewModel;
import ru.yandex.searchplugin.smartcamera.attachoptions.ui.AttachmentOptionsModalBottomSheetKt;

public final class SmartCameraAttachImageBottomSheetContent implements Function2 {
    public final int classId;
    public final SmartCameraAttachImageBottomSheet sheet;

    public SmartCameraAttachImageBottomSheetContent(SmartCameraAttachImageBottomSheet sheet, int i) {
        this.classId = i;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // A value of 2 in the bits (changed & 3) means nothing changed, which lets the
                // composer skip; e.g. changed 2 gives 2 and may skip, while changed 1 gives 1 and
                // runs.
                if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                SmartCameraAttachImageBottomSheet bottomSheet = this.sheet;
                AttachmentOptionsViewModel attachmentOptionsViewModel = bottomSheet.attachmentOptionsViewModel;
                boolean changedInstance = composerImpl.changedInstance(bottomSheet);
                Object rememberedValue = composerImpl.rememberedValue();
                // A new dismiss reference is made only when the sheet instance changed or nothing
                // is stored yet, so recompositions pass the same object and the child sees no
                // changed argument.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new OcrActionReference(0, bottomSheet, SmartCameraAttachImageBottomSheet.class, "dismiss", "dismiss()V", 0, 21);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                // The options sheet gets the view model and the cached dismiss action as its close
                // handler.
                AttachmentOptionsModalBottomSheetKt.AttachmentOptionsModalBottomSheet(attachmentOptionsViewModel, (Function0) rememberedValue, null, composerImpl, 0, 4);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (!composerImpl2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    composerImpl2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                SmartCameraAttachImageBottomSheet bottomSheet2 = this.sheet;
                boolean canTakePictures = bottomSheet2.canTakePictures;
                OcrActionReference onTakePhotoClick = bottomSheet2.onTakePhotoClick;
                AttachImageGalleryOpener onOpenGalleryClick = bottomSheet2.onOpenGalleryClick;
                boolean changedInstance2 = composerImpl2.changedInstance(bottomSheet2);
                Object rememberedValue2 = composerImpl2.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // Same caching as the first branch, keyed on the sheet instance.
                    rememberedValue2 = new OcrActionReference(0, bottomSheet2, SmartCameraAttachImageBottomSheet.class, "dismiss", "dismiss()V", 0, 22);
                    composerImpl2.updateRememberedValue(rememberedValue2);
                }
                // Passes the sheet's camera flag and both click handlers straight from the
                // dialog's fields, along with the cached dismiss action.
                SmartCameraAttachImageModalBottomSheetKt.SmartCameraAttachImageModalBottomSheet(canTakePictures, onTakePhotoClick, onOpenGalleryClick, (Function0) rememberedValue2, null, composerImpl2, 0, 16);
                return Unit.INSTANCE;
        }
    }
}
