/*
 * Wraps one loaded value so that two Loaded states are equal exactly when their data values are
 * equal and share the data's hash code.
 */
package com.yandex.browser.autofill.accessorysheet.content.viewmodel;

/**
 * Data has been successfully loaded.
 */
public final class AccessorySheetDataState$Loaded implements AccessorySheetDataState {

    public final Object data;

    public AccessorySheetDataState$Loaded(Object data) {
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AccessorySheetDataState$Loaded) {
            // data must be non-null, since both equals and hashCode call methods on it directly.
            return this.data.equals(((AccessorySheetDataState$Loaded) obj).data);
        }
        return false;
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "Loaded(data=" + this.data + ")";
    }
}
