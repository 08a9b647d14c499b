/*
 * Routes LiveData updates from the export to a RenderBrick: selector 0 treats each value as an
 * Integer progress and passes it to handleProgressChanged, while any other selector treats it as
 * an ExportResult and decides whether to save it, park it or drop it.
 */
package com.yandex.attachments.common.ui;

import androidx.lifecycle.Observer;

import com.yandex.attachments.common.export.ExportResult;

public final /* synthetic */ class RenderBrick$$ExternalSyntheticLambda1 implements Observer {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ RenderBrick f$0;

    public /* synthetic */ RenderBrick$$ExternalSyntheticLambda1(RenderBrick renderBrick, int i) {
        this.switching_field = i;
        this.f$0 = renderBrick;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                this.f$0.handleProgressChanged(((Integer) obj).intValue());
                return;
            default:
                RenderBrick renderBrick = this.f$0;
                ExportResult exportResult = (ExportResult) obj;
                // Cancellation is checked before the result itself, so after a cancel even a
                // non-null result is dropped, the flag is reset for the next run and
                // EVENT_RENDERING_CANCELLED is posted instead.
                if (!renderBrick.mIsCancelled) {
                    // A null result is ignored without changing any state.
                    if (exportResult != null) {
                        // While a dialog is up the result is parked in mDefferedResult, because
                        // saveResult would close the viewer underneath it.
                        if (renderBrick.mHasActiveDialog) {
                            renderBrick.mDefferedResult = exportResult;
                            return;
                        } else {
                            renderBrick.saveResult(exportResult);
                            return;
                        }
                    }
                    return;
                }
                renderBrick.mIsCancelled = false;
                renderBrick.mObservable.setValue(UiEvents.EVENT_RENDERING_CANCELLED);
                return;
        }
    }
}
