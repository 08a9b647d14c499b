/*
 * Adapts a FlexNtpConditionalUpdateTask to a function that takes a Document, and $r8$classId
 * selects one of two behaviours. Id 0 passes the document straight to checkDocument. Any other id
 * first ends the task's pending update, then checks the document.
 */
package com.yandex.browser.flexntp;

import flex.core.model.Document;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public final /* synthetic */ class FlexNtpDocumentConditionalUpdater$$ExternalSyntheticLambda2 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FlexNtpConditionalUpdateTask f$0;

    public /* synthetic */ FlexNtpDocumentConditionalUpdater$$ExternalSyntheticLambda2(FlexNtpConditionalUpdateTask flexNtpConditionalUpdateTask, int i) {
        this.$r8$classId = i;
        this.f$0 = flexNtpConditionalUpdateTask;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Document document = (Document) obj;
                this.f$0.checkDocument(document);
                return Unit.INSTANCE;
            // Performs the same teardown as FlexNtpDocumentConditionalUpdater on detach, and does
            // it before checkDocument so the task is no longer marked in progress when the check
            // runs.
            default:
                Document document2 = (Document) obj;
                FlexNtpConditionalUpdateTask flexNtpConditionalUpdateTask = this.f$0;
                flexNtpConditionalUpdateTask.isUpdateInProgress = false;
                ((MordaDataController) flexNtpConditionalUpdateTask.mordaDataController.get()).removeListener(flexNtpConditionalUpdateTask.mordaUpdateListener);
                flexNtpConditionalUpdateTask.checkDocument(document2);
                return Unit.INSTANCE;
        }
    }
}
