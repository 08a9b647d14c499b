/*
 * No-argument callback that sends one fixed action to the store, chosen by actionType. Code 0
 * sends the image-capture text click and code 1 sends a voice permission rationale dismissal.
 * Codes 2 to 5 send the input dialog's submit, back button, hidden-by-user and text-focused
 * actions, in that order. Each call sends exactly one action and returns Unit.
 */
package com.yandex.smartcamera.search2.realtime.view;

import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature;
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature;
import com.yandex.smartcamera.multimodal.arch.VoiceFeature;
import com.yandex.smartcamera.multiplatform.arch.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreActionSender implements Function0 {
    // Selects which action is sent to the store
    public final int actionType;
    public final Store store;

    public StoreActionSender(Store store, int i) {
        this.actionType = i;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                this.store.send(ImageCaptureFeature.Action.TextClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // The rationale dismissal is wrapped inside a Permission action rather than being
                // sent on its own.
                VoiceFeature.Action.Permission permission = new VoiceFeature.Action.Permission(VoiceFeature.PermissionAction.RationaleDismissed.INSTANCE);
                this.store.send(permission);
                return Unit.INSTANCE;
            case 2:
                this.store.send(InputDialogFeature.Action.SubmitClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.store.send(InputDialogFeature.Action.BackButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.store.send(InputDialogFeature.Action.DialogHiddenByUser.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.store.send(InputDialogFeature.Action.TextFocused.INSTANCE);
                return Unit.INSTANCE;
            // Any code outside 0 to 5, including negative values, lands here and sends
            // ClearClicked.
            default:
                this.store.send(ImageCaptureFeature.Action.ClearClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
