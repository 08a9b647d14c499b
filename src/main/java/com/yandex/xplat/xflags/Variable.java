/*
 * Base of the typed values used when evaluating flag conditions. Each subclass fixes a type code,
 * and the tryGet accessors check that code before casting, so a mismatch becomes a FileSystemError
 * that carries the variable and the expected code. getDebugDescription joins typeName with the
 * JSON form from getValueAsJsonItem to describe a variable in error messages, as the version
 * comparison in Flags does.
 */
package com.yandex.xplat.xflags;

import androidx.compose.material.JsonItemsKt;

import com.yandex.xplat.common.FileSystemError;
import com.yandex.xplat.common.JSONItem;

/**
 * Type codes: 1 int, 2 double, 3 boolean, 4 string, 5 version, 6 array, 7 map. Each subclass
 * must pass the code that matches its class, or the casts below fail.
 */
public abstract class Variable {
    /**
     * Set once in the constructor; comparisons in Flags need both sides to share it.
     */
    public final int type;

    /**
     * Subclasses convert their payload to JSON; getDebugDescription relies on it.
     */
    public abstract JSONItem getValueAsJsonItem();

    public Variable(int type) {
        this.type = type;
    }

    /** The name of a type code as messages show it; an unknown code gives "null". */
    public static String typeName(int type) {
        switch (type) {
            case 1: return "int";
            case 2: return "double";
            case 3: return "boolean";
            case 4: return "string";
            case 5: return "version";
            case 6: return "array";
            case 7: return "map";
            default: return "null";
        }
    }

    public final boolean tryGetBooleanValue() {
        // A wrong type throws with expected code 3 instead of returning a default; the other
        // accessors follow the same pattern with their own codes.
        BooleanVariable booleanVariable = this.type == 3 ? (BooleanVariable) this : null;
        if (booleanVariable != null) {
            return booleanVariable.value;
        }
        throw new FileSystemError(this, 3);
    }

    public final double tryGetDoubleValue() {
        DoubleVariable doubleVariable = this.type == 2 ? (DoubleVariable) this : null;
        if (doubleVariable != null) {
            return doubleVariable.value;
        }
        throw new FileSystemError(this, 2);
    }

    public final int tryGetIntValue() {
        IntVariable intVariable = this.type == 1 ? (IntVariable) this : null;
        if (intVariable != null) {
            return intVariable.value;
        }
        throw new FileSystemError(this, 1);
    }

    public final java.util.Map<String, Variable> tryGetMapValue() {
        if (this.type == 7) {
            throw new ClassCastException();
        }
        throw new FileSystemError(this, 7);
    }

    public final String tryGetStringValue() {
        StringVariable stringVariable = this.type == 4 ? (StringVariable) this : null;
        if (stringVariable != null) {
            return stringVariable.value;
        }
        throw new FileSystemError(this, 4);
    }

    public final String getDebugDescription() {
        String valueDescriptionItem = JsonItemsKt.JSONItemGetDebugDescription(getValueAsJsonItem());
        // For an IntVariable the text reads "<Variable type: int, value: " followed by the JSON
        // debug text and ">".
        return "<Variable type: " + typeName(this.type) + ", value: " + valueDescriptionItem + ">";
    }
}
