/*
 * Replays one of four composable calls, chosen by kind, using a captured object, a boolean and an
 * int. Kinds 0 and 2 and the default re-run their composable with the Composer passed in and the
 * stored flags with the low bit set. Kind 1 first decides from the incoming int whether to run at
 * all. The content field is cast to a different type in each branch, so kind and the stored object
 * must agree or invoke throws ClassCastException.
 */
package com.yandex.smartcamera.compliments.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import com.google.crypto.tink.shaded.protobuf.Utf8$SafeProcessor;
import com.yandex.browser.base.utils.Functions$wrap$3;
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment;
import com.yandex.browser.yazeka.attachments.presentation.views.YazekaAttachmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComplimentsResultViewKt$$ExternalSyntheticLambda1 implements Function2 {
    public final Object content;
    public final int kind;
    public final int changedFlags;
    public final boolean flag;

    /**
     * This constructor fits the toolbar case, where the object is a Function0. The other
     * constructor accepts any object and takes its arguments in a different order.
     */
    public ComplimentsResultViewKt$$ExternalSyntheticLambda1(boolean flag, Function0 function, int changedFlags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.content = function;
        this.changedFlags = changedFlags;
    }

    public ComplimentsResultViewKt$$ExternalSyntheticLambda1(int changedFlags, boolean flag, Object content, int kind) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Function0 onClick = (Function0) content;
                boolean isBackgroundTransparent = flag;
                ((Integer) obj2).intValue();
                ComplimentsBalloonKt.ToolbarPanel(isBackgroundTransparent, onClick, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Functions$wrap$3 item = (Functions$wrap$3) content;
                boolean isFirstInFirstGroup = flag;
                // Only the low two bits of the incoming int matter here. Any value other than 2
                // counts as changed, and bit 1 is the force flag. For example, 2 means unchanged
                // with no force, while 3 means changed with force.
                int dirty = ((Integer) obj2).intValue();
                boolean changed = (dirty & 3) != 2;
                int force = dirty & 1;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if (composerImpl.shouldExecute(changed, force)) {
                    // Here the stored int goes to AntiAdCheckMenuItemView as an ordinary argument
                    // rather than as changed flags, and the call gets 0 for its own flags.
                    Utf8$SafeProcessor.AntiAdCheckMenuItemView(isFirstInFirstGroup, item, changedFlags, null, composerImpl, 0);
                } else {
                    // When shouldExecute returns false, the rest of the group is skipped instead
                    // of being emitted again.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                YazekaSsdkOmniboxAttachment attachment = (YazekaSsdkOmniboxAttachment) content;
                ((Integer) obj2).intValue();
                YazekaAttachmentKt.AttachmentIcon(attachment, flag, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here and expects an AndroidImageBitmap.
            default: {
                AndroidImageBitmap bitmap = (AndroidImageBitmap) content;
                ((Integer) obj2).intValue();
                ComplimentsBalloonKt.Photo(bitmap, flag, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
