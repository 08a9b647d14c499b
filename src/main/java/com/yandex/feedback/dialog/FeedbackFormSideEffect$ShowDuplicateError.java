/*
 * Stateless side effect shared through INSTANCE: any two instances are equal, the hash is fixed
 * and toString prints the plain name.
 */
package com.yandex.feedback.dialog;

public final class FeedbackFormSideEffect$ShowDuplicateError implements FeedbackFormSideEffect {
    public static final FeedbackFormSideEffect$ShowDuplicateError INSTANCE = new FeedbackFormSideEffect$ShowDuplicateError();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FeedbackFormSideEffect$ShowDuplicateError);
    }

    @Override
    public final int hashCode() {
        // The constant hash matches equals, since the class carries no fields that could
        // distinguish instances.
        return 2068270538;
    }

    @Override
    public final String toString() {
        return "ShowDuplicateError";
    }
}
