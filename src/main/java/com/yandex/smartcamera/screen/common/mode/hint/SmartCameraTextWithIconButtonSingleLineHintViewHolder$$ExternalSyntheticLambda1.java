/*
 * Serves as the click listener for one single-line hint: classId 0 forwards the click to the
 * hint's onTextClick, and any other value forwards it to onButtonClick. Both the hint and classId
 * are fixed at construction, and the clicked View argument is ignored.
 */
package com.yandex.smartcamera.screen.common.mode.hint;

import android.view.View;

import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint;

public final class SmartCameraTextWithIconButtonSingleLineHintViewHolder$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final int classId;
    public final Hint.TextWithIconButtonSingleLine line;

    public SmartCameraTextWithIconButtonSingleLineHintViewHolder$$ExternalSyntheticLambda1(Hint.TextWithIconButtonSingleLine line, int classId) {
        this.classId = classId;
        this.line = line;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.classId;
        Hint.TextWithIconButtonSingleLine line = this.line;
        switch (id) {
            case 0:
                line.getOnTextClick().invoke();
                return;
            default:
                line.getOnButtonClick().invoke();
                return;
        }
    }
}
