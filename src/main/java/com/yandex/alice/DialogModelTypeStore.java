/*
 * Holds the current DialogModelType as a state flow that starts at UNDEFINED. Updates are accepted
 * only while the dialog info provider has no dialog info.
 */
package com.yandex.alice;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DialogModelTypeStore {

    public final DialogInfoProvider dialogInfoProvider;
    public final MutableStateFlow _dialogModelTypeState;
    public final MutableStateFlow dialogModelTypeState;

    public DialogModelTypeStore(DialogInfoProvider dialogInfoProvider) {
        this.dialogInfoProvider = dialogInfoProvider;
        this._dialogModelTypeState = StateFlowKt.MutableStateFlow(DialogModelType.UNDEFINED);
        // Both fields reference the same flow object, so observers of dialogModelTypeState see
        // every value set through _dialogModelTypeState.
        this.dialogModelTypeState =  this._dialogModelTypeState;
    }

    public final void updateValue(DialogModelType dialogModelType) {
        if (this.dialogInfoProvider.dialogInfo != null) {
            return;
        }
        // MutableStateFlow already ignores a value equal to the current one, so this check only
        // skips a redundant write.
        if (this._dialogModelTypeState.getValue() != dialogModelType) {
            MutableStateFlow stateFlow = this._dialogModelTypeState;
            stateFlow.getClass();
            DialogModelType value = dialogModelType;
            stateFlow.setValue(value);
        }
    }
}
