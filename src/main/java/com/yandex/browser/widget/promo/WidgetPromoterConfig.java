/*
 * Value object that pairs a widget spec with an integer notification small icon, with value-based
 * equality, hashing and string form.
 */
package com.yandex.browser.widget.promo;

public final class WidgetPromoterConfig {
    public final WidgetSpec widgetSpec;
    public final int notificationSmallIcon;

    public WidgetPromoterConfig(WidgetSpec widgetSpec, int notificationSmallIcon) {
        this.widgetSpec = widgetSpec;
        this.notificationSmallIcon = notificationSmallIcon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetPromoterConfig) || !this.widgetSpec.equals(((WidgetPromoterConfig)other).widgetSpec) || this.notificationSmallIcon != ((WidgetPromoterConfig)other).notificationSmallIcon) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the spec's component name hash by 31 and adds the icon value. WidgetSpec
        // hashes to that same component name, so configs that are equal always produce the same
        // hash.
        return Integer.hashCode(this.notificationSmallIcon) + this.widgetSpec.componentName.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "WidgetPromoterConfig(widgetSpec=" + this.widgetSpec + ", notificationSmallIcon=" + this.notificationSmallIcon + ")";
    }
}
