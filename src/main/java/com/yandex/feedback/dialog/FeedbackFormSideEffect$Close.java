/*
 * Stateless side effect shared through INSTANCE: equals accepts any instance of the class, and
 * toString gives the plain name.
 */
package com.yandex.feedback.dialog;

public final class FeedbackFormSideEffect$Close implements FeedbackFormSideEffect {
    public static final FeedbackFormSideEffect$Close INSTANCE = new FeedbackFormSideEffect$Close();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FeedbackFormSideEffect$Close);
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashing consistent with equals, which treats all instances as equal.
        return 303545928;
    }

    @Override
    public final String toString() {
        return "Close";
    }
}
