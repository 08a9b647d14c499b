/*
 * Handles the render cancel dialog's buttons by only posting a UiEvents value to the brick's
 * mObservable, leaving the reaction to whoever observes it.
 */
package com.yandex.attachments.common.ui;

import android.content.DialogInterface;

public final /* synthetic */ class RenderBrick$$ExternalSyntheticLambda3 implements DialogInterface.OnClickListener {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ RenderBrick f$0;

    public /* synthetic */ RenderBrick$$ExternalSyntheticLambda3(RenderBrick renderBrick, int i) {
        this.switching_field = i;
        this.f$0 = renderBrick;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Selector 0 is the positive button and posts the confirm event; every other selector,
        // including the 1 that RenderBrick passes, posts the reject event.
        switch (this.switching_field) {
            case 0:
                this.f$0.mObservable.setValue(UiEvents.EVENT_RENDERER_CANCEL_DIALOG_CONFIRM);
                return;
            default:
                this.f$0.mObservable.setValue(UiEvents.EVENT_RENDERER_CANCEL_DIALOG_REJECT);
                return;
        }
    }
}
