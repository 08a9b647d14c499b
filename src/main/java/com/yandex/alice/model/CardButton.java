/*
 * A card button exposed as a DialogAction, whose getters return the stored label and the same
 * directive list it was built with.
 */
package com.yandex.alice.model;

import java.util.List;

public final class CardButton implements DialogAction {
    public final String text;
    public final List<VinsDirective> directives;


    public CardButton(String text, List<VinsDirective> directives) {
        this.text = text;
        this.directives = directives;
    }

    @Override
    public List<VinsDirective> getDirectives() {
        return directives;
    }

    @Override
    public String getText() {
        return text;
    }
}
