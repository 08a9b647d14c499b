/*
 * Refreshes the flex variables held by a variable controller whenever the engine reports a
 * configuration change. It finds the container for the changed view and passes that container,
 * together with the view's Android context, to a holder built around the controller in the
 * constructor.
 */
package flex.core.divkit.engine.callbacks;

import android.content.Context;
import android.view.View;

import com.yandex.div.core.expression.variables.DivVariableController;

import flex.lifecycle.EngineLifecycleCallbacks;

import ru.rustore.sdk.appupdate.SharedCallbackHolder;

public final class DivkitEngineLifecycleCallbacks extends EngineLifecycleCallbacks {
    public final SharedCallbackHolder divVariablesConfigurator;

    public DivkitEngineLifecycleCallbacks(DivVariableController divVariableController) {
        this.divVariablesConfigurator = new SharedCallbackHolder(divVariableController);
    }

    @Override
    public void onConfigurationChanged(View context) {
        Context flexContextWrapper = context.getContext();
        View container = SharedCallbackHolder.findContainer(context);
        this.divVariablesConfigurator.setFlexVariablesInternal(flexContextWrapper, container);
    }
}
