/*
 * Click listener that forwards each click to the onClick function of the EditableDataFieldView it
 * was built with, passing that field as the argument.
 */
package com.yandex.browser.personaldata.ui.view;

import android.view.View;

public final /* synthetic */ class EditableDataFieldView$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ EditableDataFieldView f$0;

    public EditableDataFieldView$$ExternalSyntheticLambda2(EditableDataFieldView editableDataFieldView, int classId) {
        this.$r8$classId = classId;
        this.f$0 = editableDataFieldView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches act the same. The id only tells apart the two registrations, id 0 on the
        // field container and id 1 on the text input. onClick is read at click time, so replacing
        // the field's onClick later takes effect without registering new listeners.
        switch (this.$r8$classId) {
            case 0:
                EditableDataFieldView editableDataFieldView = this.f$0;
                editableDataFieldView.onClick.invoke(editableDataFieldView);
                return;
            default:
                EditableDataFieldView editableDataFieldView2 = this.f$0;
                editableDataFieldView2.onClick.invoke(editableDataFieldView2);
                return;
        }
    }
}
