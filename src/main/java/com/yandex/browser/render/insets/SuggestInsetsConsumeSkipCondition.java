/*
 * Stores a controller object and an integer classId given at construction; defines no behavior.
 */
package com.yandex.browser.render.insets;

public final class SuggestInsetsConsumeSkipCondition {
    public final int classId;
    public final Object suggestController;

    public SuggestInsetsConsumeSkipCondition(Object suggestController, int i) {
        this.classId = i;

        this.suggestController = suggestController;
    }

}
