/*
 * Stateless side effect shared through INSTANCE, compared by class alone in equals and printed by
 * its bare name.
 */
package com.yandex.feedback.dialog;

public final class FeedbackFormSideEffect$HideKeyboard implements FeedbackFormSideEffect {
    public static final FeedbackFormSideEffect$HideKeyboard INSTANCE = new FeedbackFormSideEffect$HideKeyboard();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FeedbackFormSideEffect$HideKeyboard);
    }

    @Override
    public final int hashCode() {
        // Returns a constant because every instance is equal, so all of them must hash alike.
        return -6719239;
    }

    @Override
    public final String toString() {
        return "HideKeyboard";
    }
}
