/*
 * Models preprocessor define lines for shader source. toString renders each of the two subclasses
 * as one "#define" line, and any other subclass throws NoWhenBranchMatchedException.
 */
package com.yandex.quark.speechmode.internal.animations.render.entity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public abstract class Define {
    public final String name;

    public Define(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        if (this instanceof Define$Float) {
            // For example, 2.5f renders as "#define DUPLICATE_COUNT 2.5". A value printed in
            // exponent form, such as 1.0E10, counts as a float through the case-insensitive 'e'
            // check.
            String valueText = String.valueOf(((Define$Float) this).value);
            // shader literals need a decimal point to be parsed as floats
            boolean isFloatLiteral = StringsKt.contains(valueText, '.', false) || StringsKt.contains(valueText, 'e', true);
            if (!isFloatLiteral) {
                valueText = valueText + ".0";
            }
            return "#define " + this.name + " " + valueText;
        } else if (this instanceof Define$Nothing) {
            return "#define " + this.name;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
