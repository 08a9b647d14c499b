/*
 * Side effect carrying one flag, allowChoice, and created per use rather than shared. Two
 * instances are equal exactly when their flags match.
 */
package com.yandex.feedback.dialog;

public final class FeedbackFormSideEffect$ShowLimitExceedError implements FeedbackFormSideEffect {
    public final boolean allowChoice;

    public FeedbackFormSideEffect$ShowLimitExceedError(boolean allowChoice) {
        this.allowChoice = allowChoice;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof FeedbackFormSideEffect$ShowLimitExceedError) && this.allowChoice == ((FeedbackFormSideEffect$ShowLimitExceedError) obj).allowChoice);
    }

    @Override
    public final int hashCode() {
        // The hash depends on the flag alone, matching equals, so two ShowLimitExceedError(true)
        // values always hash the same and can be told apart from a false one.
        return Boolean.hashCode(this.allowChoice);
    }

    @Override
    public final String toString() {
        return "ShowLimitExceedError(allowChoice=" + this.allowChoice + ")";
    }
}
