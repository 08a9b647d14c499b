/*
 * Keeps a registry of component objects keyed by class name and hands them back by class.
 * registerComponent stores each value under key.getName(), so registering the same class again
 * replaces the earlier value but keeps its original place in the LinkedHashMap's order.
 * requireComponent tries the exact name first, then scans the values in insertion order, and
 * throws an Error when nothing matches.
 */
package com.yandex.payment.sdk.di.android;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class DefaultComponentDispatcher {
    public final LinkedHashMap components = new LinkedHashMap();

    public final void registerComponent(Class key, Object value) {
        this.components.put(key.getName(), value);
    }

    public final Object requireComponent(Class componentClass) {
        Object match;
        String name = componentClass.getName();
        LinkedHashMap components = this.components;
        Object component = components.get(name);
        if (component == null) {
            // Fall back to the first registered component assignable to the requested class
            Iterator iterator = components.values().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    component = null;
                    break;
                }
                component = iterator.next();
                if (componentClass.isInstance(component)) {
                    break;
                }
            }
        }
        // The exact-name hit is checked again here, so a value stored under this class's name that
        // is not an instance of it gives no match and ends in the Error below, with no fallback
        // scan.
        if (componentClass.isInstance(component)) {
            match = component;
        } else {
            match = null;
        }
        Object result = match;
        if (result != null) {
            return result;
        }
        String simpleName = componentClass.getSimpleName();
        // Error is not a subclass of Exception, so a catch (Exception) block in a caller will not
        // catch it.
        throw new Error("No component for class \"" + simpleName + "\" was found");
    }
}
