/*
 * Observer that acts on the Div2View held by the given DialogInfoProvider, with classId choosing
 * its behaviour. When classId is 0, each update pushes new div data into the view. Any other
 * classId treats the update as a Float and asks the view to log visibility at certain exact
 * values.
 */
package ru.yandex.searchplugin.divsheet;

import androidx.lifecycle.Observer;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.div.data.DivDataWithTag;
import com.yandex.div.DivDataTag;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivData;

public final class DivSheetViewHolderImpl$$ExternalSyntheticLambda0 implements Observer {
    public final int classId;
    public final DialogInfoProvider dialogInfoProvider;

    public DivSheetViewHolderImpl$$ExternalSyntheticLambda0(DialogInfoProvider dialogInfoProvider, int classId) {
        this.classId = classId;
        this.dialogInfoProvider = dialogInfoProvider;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (classId) {
            case 0:
                DivDataWithTag divDataWithTag = (DivDataWithTag) obj;
                Div2View dialogInfoJob = (Div2View) dialogInfoProvider.dialogInfoJob;
                // A null update clears the view instead of throwing, because the view then gets
                // DivDataTag.INVALID and null data.
                DivData divData = divDataWithTag != null ? divDataWithTag.divData : null;
                dialogInfoJob.setData(divDataWithTag != null ? divDataWithTag.tag : DivDataTag.INVALID, divData);
                return;
            default:
                float floatValue = (Float)obj;
                // Only the exact values 0, 0.5 and 1 trigger logging; for example, 0.25 or 0.5001
                // is ignored.
                if (floatValue == 0.5f || floatValue == 1.0f || floatValue == 0.0f) {
                    Div2View div2View = (Div2View) dialogInfoProvider.dialogInfoJob;
                    div2View.tryLogVisibility();
                }
                return;
        }
    }
}
