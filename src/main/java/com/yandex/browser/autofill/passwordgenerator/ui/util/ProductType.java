/*
 * Holds a single flag, isSearchApp. Equality, hash code and string form all depend on that flag
 * alone.
 */
package com.yandex.browser.autofill.passwordgenerator.ui.util;

public final class ProductType {
    public final boolean isSearchApp;

    public ProductType(boolean isSearchApp) {
        this.isSearchApp = isSearchApp;
    }

    public final boolean equals(Object obj) {
        // The identity check is a shortcut. Otherwise equality needs another ProductType with the
        // same flag, and null or any other type gives false.
        if (this != obj) {
            return (obj instanceof ProductType) && this.isSearchApp == ((ProductType) obj).isSearchApp;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isSearchApp);
    }

    public final String toString() {
        return "ProductType(isSearchApp=" + this.isSearchApp + ")";
    }
}
