/*
 * Immutable value that pairs a problem description's string resource ID with whether the user
 * picked it. Equality and hash both use the two fields.
 */
package com.yandex.feedback.dialog.autofill;

public final class AutofillProblem {
    public final int description;
    public final boolean isPicked;

    public AutofillProblem(int i, boolean z) {
        this.description = i;
        this.isPicked = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutofillProblem)) {
            return false;
        }
        AutofillProblem autofillProblem = (AutofillProblem) obj;
        // Two entries that differ only in isPicked are not equal.
        if (this.description != autofillProblem.description) {
            return false;
        }
        return this.isPicked == autofillProblem.isPicked;
    }

    @Override
    public final int hashCode() {
        // Hash is description times 31 plus the Boolean hash; for description 5 and picked true
        // that is 155 + 1231 = 1386.
        return Boolean.hashCode(this.isPicked) + (Integer.hashCode(this.description) * 31);
    }

    @Override
    public final String toString() {
        return "AutofillProblem(description=" + this.description + ", isPicked=" + this.isPicked + ")";
    }
}
