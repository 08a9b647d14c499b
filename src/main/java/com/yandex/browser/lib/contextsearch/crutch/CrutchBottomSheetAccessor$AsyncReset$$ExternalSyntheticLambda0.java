/*
 * Two callbacks over one AssertionDialog that serves as a pending reset record, selected by
 * $r8$classId. Id 0 makes the stored view visible again and posts an id-1 instance at the front of
 * the handler queue, replacing the task this poster posted before. Any other id invokes the stored
 * reset callback if one is set.
 */
package com.yandex.browser.lib.contextsearch.crutch;

import android.view.View;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;
import com.yandex.browser.jetweb.ZeroSerpPreloader$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CrutchBottomSheetAccessor$AsyncReset$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AssertionDialog f$0;

    public /* synthetic */ CrutchBottomSheetAccessor$AsyncReset$$ExternalSyntheticLambda0(AssertionDialog assertionDialog, int classId) {
        this.$r8$classId = classId;
        this.f$0 = assertionDialog;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        AssertionDialog assertionDialog = this.f$0;
        switch (classId) {
            case 0:
                ((View) assertionDialog.callbacks).setVisibility(0);
                // Visibility is restored here, before the reset callback runs later on the posted
                // task.
                IOSdkClientConnection poster = (IOSdkClientConnection) assertionDialog.dialog;
                CrutchBottomSheetAccessor$AsyncReset$$ExternalSyntheticLambda0 proceed =
                        new CrutchBottomSheetAccessor$AsyncReset$$ExternalSyntheticLambda0(assertionDialog, 1);
                ActivityHandler activityHandler = (ActivityHandler) poster.startStopController;
                // Drop a previously posted task before posting the new one
                ZeroSerpPreloader$$ExternalSyntheticLambda0 pending = (ZeroSerpPreloader$$ExternalSyntheticLambda0) poster.client;
                // Removing the earlier task means two quick invocations leave only the second task
                // queued.
                if (pending != null) {
                    activityHandler.getHandler().removeCallbacks(pending);
                }
                ZeroSerpPreloader$$ExternalSyntheticLambda0 posted = new ZeroSerpPreloader$$ExternalSyntheticLambda0(proceed, 19);
                activityHandler.getHandler().postAtFrontOfQueue(posted);
                // The task is stored so the next invocation can remove it before posting again.
                poster.client = posted;
                return Unit.INSTANCE;
            default:
                SplitInstallManagerWrapper$$ExternalSyntheticLambda1 onReset = (SplitInstallManagerWrapper$$ExternalSyntheticLambda1) assertionDialog.viewHolder;
                // When no callback is stored, nothing runs.
                if (onReset != null) {
                    onReset.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
