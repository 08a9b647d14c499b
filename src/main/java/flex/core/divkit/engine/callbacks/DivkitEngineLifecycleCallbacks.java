/*
 * Refreshes variables in a DivKit variable controller whenever the engine reports a configuration
 * change, taking both the Context and a container from the view it receives.
 */
package flex.core.divkit.engine.callbacks;

import android.content.Context;
import android.view.View;

import com.yandex.div.core.expression.variables.DivVariableController;

import core.divkit.wrap.factory.DivVariablesConfigurator;

import flex.lifecycle.EngineLifecycleCallbacks;

public final class DivkitEngineLifecycleCallbacks extends EngineLifecycleCallbacks {
    public final DivVariablesConfigurator divVariablesConfigurator;

    public DivkitEngineLifecycleCallbacks(DivVariableController divVariableController) {
        // Each callbacks object builds one configurator around the controller passed in.
        this.divVariablesConfigurator = new DivVariablesConfigurator(divVariableController);
    }

    @Override
    public void onConfigurationChanged(View context) {
        Context flexContextWrapper = context.getContext();
        View container = DivVariablesConfigurator.findContainer(context);
        // Both arguments come from the same view, so each change updates variables for that view's
        // context and container.
        this.divVariablesConfigurator.setFlexVariablesInternal(flexContextWrapper, container);
    }
}
