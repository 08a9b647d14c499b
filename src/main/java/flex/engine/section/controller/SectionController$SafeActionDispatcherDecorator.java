/*
 * Puts a check in front of a controller's ActionDispatcherProxy. While the controller's isDisposed
 * flag is false, each dispatch is forwarded unchanged with its action, context and map. Once the
 * flag is true, the action is logged as an error together with the controller's class and is not
 * passed on.
 */
package flex.engine.section.controller;

import flex.core.action.ActionDispatcher;
import flex.core.action.DocumentContext;
import flex.core.model.Action;
import flex.engine.section.utils.ActionDispatcherProxy;

import java.util.Map;

import timber.log.Timber;

/** Drops actions dispatched after the owning controller has been disposed. */
public final class SectionController$SafeActionDispatcherDecorator implements ActionDispatcher {
    public final SectionController controller;
    public final ActionDispatcherProxy actionDispatcher;

    public SectionController$SafeActionDispatcherDecorator(SectionController sectionController,
            ActionDispatcherProxy actionDispatcher) {
        this.controller = sectionController;
        this.actionDispatcher = actionDispatcher;
    }

    @Override
    public final void dispatch(Action action, DocumentContext documentContext, Map map) {
        SectionController sectionController = this.controller;
        // The flag is read on every call rather than captured, so a decorator handed out earlier
        // still stops dispatching as soon as the controller is disposed.
        if (sectionController.isDisposed) {
            Timber.Forest.e(String.valueOf(sectionController.getClass()) + " is disposed, can't dispatch " + action);
            return;
        }
        this.actionDispatcher.dispatch(action, documentContext, map);
    }
}
