/*
 * Finds the ActionHandler for an action in one of two ways. One way asks child modules in order
 * and takes the first non-null answer. The other looks the action's Kotlin class up in a map that
 * is built once, on first use, from a list of descriptors. The kind field picks the path in
 * handler and decides how modules is cast: a List of child modules for kind 0, a Lazy map for kind
 * 1.
 */
package flex.actions.factory.handler;

import com.yandex.feedsdk.actions.ActionDescriptor;

import flex.core.model.Action;
import flex.engine.section.CommandChannel;
import flex.feature.action.handler.ActionHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class CompositeActionHandlerModule {
    // 0: delegates to a list of child modules; 1: looks handlers up in a lazily built map keyed by action class.
    public final int kind;
    public final Object modules;

    /**
     * The order of the array is the order in which the children are asked.
     */
    public CompositeActionHandlerModule(CompositeActionHandlerModule[] modules) {
        this.kind = 0;
        List array = Arrays.asList(modules);
        this.modules = array;
    }

    public CompositeActionHandlerModule(ArrayList modules) {
        this.kind = 1;
        // The map and every handler are made on the first handler call only, then reused; with
        // duplicate classes the later descriptor's handler overwrites the earlier one.
        this.modules = LazyKt.lazy(() -> {
            // Each action class maps to its descriptor's handler; the handlers are made here.
            Map handlers = new LinkedHashMap();
            for (Object descriptor : modules) {
                handlers.put(((ActionDescriptor) descriptor).getClazz(), ((ActionDescriptor) descriptor).getHandler().getValue());
            }
            return handlers;
        });
    }

    public final ActionHandler handler(Action action, CommandChannel actionOwner) {
        switch (this.kind) {
            case 0:
                // The first non-null answer wins, so an earlier module shadows later ones that
                // also handle the same action.
                for (CompositeActionHandlerModule actionHandlerModule : (List<CompositeActionHandlerModule>) this.modules) {
                    ActionHandler handler = actionHandlerModule.handler(action, actionOwner);
                    if (handler != null) {
                        return handler;
                    }
                }
                // A null result means no child handles this action.
                return null;
            default:
                // The lookup matches the exact runtime class, so a subclass of a registered action
                // class finds no entry and yields null.
                return (ActionHandler) ((Map) ((Lazy) this.modules).getValue()).get(Reflection.getOrCreateKotlinClass(action.getClass()));
        }
    }
}
