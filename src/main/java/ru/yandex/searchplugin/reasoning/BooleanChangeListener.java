/*
 * One listener class serves three kinds of target, and classId picks what a change does. Id 0
 * stores the Alice Pro flag on a ReasoningAvailabilityProvider and recomputes availability. Id 1
 * refreshes an AliceV2ToolbarController's toolbar. Any other id writes the value as the
 * is_alice_pro div variable. The target must have the type its id expects, or the cast throws.
 */
package ru.yandex.searchplugin.reasoning;

import com.yandex.alice.DialogModelType;
import com.yandex.alice.model.AliceDialogInfo;
import com.yandex.div.core.Div2Context;
import com.yandex.div.data.Variable;
import ru.yandex.searchplugin.dialog.ui.alicev2.AliceV2ToolbarController;
import ru.yandex.searchplugin.morda.standalone.states.AliceProDivVariableSetter;

public final class BooleanChangeListener implements ReasoningAvailabilityProvider.Listener {
    public final int classId;
    public final Object target;

    public BooleanChangeListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onChanged(boolean z) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0: {
                ReasoningAvailabilityProvider provider = (ReasoningAvailabilityProvider) obj;
                provider.isAlicePro = z;
                // updateState notifies the provider's own listeners only if the combined
                // availability actually flips.
                provider.updateState();
                return;
            }
            case 1: {
                AliceV2ToolbarController controller = (AliceV2ToolbarController) obj;
                AliceDialogInfo dialogInfo = (AliceDialogInfo) controller.dialogInfoProvider.dialogInfo;
                DialogModelType modelType;
                // The model type comes from the current dialog info. If there is no dialog info,
                // or it has no model type, the controller's model type provider supplies it
                // instead. The boolean is not used in this branch.
                if (dialogInfo == null || (modelType = dialogInfo.modelType) == null) {
                    modelType = controller.dialogModelTypeProvider.getDialogModelType();
                }
                controller.setToolbarState(controller.getToolbarState(modelType));
                return;
            }
            default: {
                AliceProDivVariableSetter setter = (AliceProDivVariableSetter) obj;
                // A fresh variable holding the new value is built on every change and handed to
                // the div context's variable controller.
                Variable.BooleanVariable variable = new Variable.BooleanVariable("is_alice_pro", z);
                ((Div2Context) setter.divContext.get()).div2Component.mDivVariableController.putOrUpdate(variable);
                return;
            }
        }
    }
}
