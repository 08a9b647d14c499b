/*
 * Base class for section controllers. Each controller wires a dispatcher that forwards to its own
 * proxy only while the controller is not disposed, and a view state bound to the controller
 * itself. Subclasses supply onActivate, and handleCommand ignores commands unless a subclass
 * overrides it.
 */
package flex.engine.section.controller;

import flex.core.model.SharedData;
import flex.engine.section.command.SectionsCommand;
import flex.engine.section.utils.ActionDispatcherProxy;

import java.util.ArrayList;

public abstract class SectionController {
    public final SectionController$SafeActionDispatcherDecorator actionDispatcher;
    public final ActionDispatcherProxy actionDispatcherProxy = new ActionDispatcherProxy();

    public boolean isActivated = false;
    /**
     * Starts false; the safe dispatcher checks it on each dispatch.
     */
    public boolean isDisposed;
    public final ArrayList observers = new ArrayList();
    public final SectionViewState viewState;

    public SectionController() {
        SharedData sharedData = SharedData.EMPTY;
        // Field initializers run before this body, so actionDispatcherProxy already exists when it
        // is passed to the decorator.
        SectionController$SafeActionDispatcherDecorator safeActionDispatcherDecorator =
                new SectionController$SafeActionDispatcherDecorator(this, this.actionDispatcherProxy);
        this.actionDispatcher = safeActionDispatcherDecorator;
        // The view state hands the shown items to this controller's observers.
        this.viewState = new SectionViewState(this);
    }

    /**
     * Does nothing by default; subclasses override it to react to section commands.
     */
    public void handleCommand(SectionsCommand sectionsCommand) {
    }

    public abstract void onActivate();
}
