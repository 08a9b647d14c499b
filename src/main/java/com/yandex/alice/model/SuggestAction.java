/*
 * Holds one dialog suggest entry: its text, type, directives, image width ratio, and light and
 * dark themes. All fields are final and set once in the constructor, and the DialogAction
 * interface reads the directives and text through the getters.
 */
package com.yandex.alice.model;

import java.util.List;

public final class SuggestAction implements DialogAction {

    public final String type;
    public final String text;

    public final List<VinsDirective> directives;
    public final float imageWidthRatio;

    /**
     * Both themes are kept by reference and never copied.
     */
    public final SuggestTheme theme;
    public final SuggestTheme darkTheme;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public SuggestAction(final String text,
                         final List<VinsDirective> directives,
                         final float imageWidthRatio,
                         final SuggestTheme theme,
                         final SuggestTheme darkTheme,
                         final String type,
                         final int defaultsMask) {
        this.text = text;
        this.directives = directives;
        // Bit 0x4 forces the ratio to 1.0. For example, mask 0x24 yields ratio 1.0 and a null type
        // whatever was passed in.
        this.imageWidthRatio = (defaultsMask & 0x4) != 0 ? 1.0F : imageWidthRatio;
        this.theme = theme;
        this.darkTheme = darkTheme;
        // Bit 0x20 turns the given type into null; 0x4 and 0x20 are the only mask bits read.
        this.type = (defaultsMask & 0x20) != 0 ? null : type;
    }


    @Override
    public List<VinsDirective> getDirectives() {
        // Returns the same list reference the constructor received, so changes made through either
        // are visible to both.
        return directives;
    }

    @Override
    public String getText() {
        return text;
    }

}
