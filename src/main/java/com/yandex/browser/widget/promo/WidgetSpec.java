/*
 * Value wrapper around a widget's ComponentName. Equality, hash and string form all delegate to
 * that name, so two specs for the same component act as the same map key.
 */
package com.yandex.browser.widget.promo;

import android.content.ComponentName;

public final class WidgetSpec {
    public final ComponentName componentName;

    public WidgetSpec(ComponentName componentName) {
        this.componentName = componentName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetSpec) || !this.componentName.equals(((WidgetSpec)other).componentName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.componentName.hashCode();
    }

    @Override
    public final String toString() {
        return "WidgetSpec(componentName=" + this.componentName + ")";
    }
}
