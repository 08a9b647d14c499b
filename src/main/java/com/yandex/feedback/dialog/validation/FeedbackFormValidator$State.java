/*
 * Immutable pair of validation flags, one for the email field and one for the other input. Value
 * equality over both flags means two results with the same flags compare equal.
 */
package com.yandex.feedback.dialog.validation;

public final class FeedbackFormValidator$State {

    public final boolean hasEmailError;
    public final boolean hasInputError;

    public FeedbackFormValidator$State(final boolean hasEmailError, final boolean hasInputError) {
        this.hasEmailError = hasEmailError;
        this.hasInputError = hasInputError;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackFormValidator$State)) {
            return false;
        }
        final FeedbackFormValidator$State that = (FeedbackFormValidator$State) other;
        // The email flag is compared first and the input flag second, and both must match for
        // equality.
        if (this.hasEmailError != that.hasEmailError) {
            return false;
        }
        return this.hasInputError == that.hasInputError;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(hasEmailError) + hash(hasInputError), the same two fields equals
        // uses. Boolean.hashCode gives 1231 for true and 1237 for false, so for example (true,
        // false) hashes to 31 * 1231 + 1237.
        return Boolean.hashCode(this.hasInputError) + ((Boolean.hashCode(this.hasEmailError) * 31));
    }

    @Override
    public final String toString() {
        return "State(hasEmailError=" + this.hasEmailError + ", hasInputError=" + this.hasInputError + ")";
    }
}
