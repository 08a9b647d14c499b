/*
 * Immutable value that pairs a form id with its field keys. Equality compares both, and the hash
 * uses only the id because every FeedbackFormFields hashes the same.
 */
package com.yandex.smartcamera.multiplatform.feedback.repository;

public final class FeedbackForm {
    public final String id;
    public final FeedbackFormFields fields;

    public FeedbackForm(String id, FeedbackFormFields feedbackFormFields) {
        this.id = id;
        this.fields = feedbackFormFields;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof FeedbackForm) && this.id.equals(((FeedbackForm) obj).id) && this.fields.equals(((FeedbackForm) obj).fields)) {
            return true;
        }
        return false;
    }

    /**
     * Example: an id of "a" hashes to 97, giving 97 * 31 + 957484986 = 957487993. Equal forms
     * share an id and so share this hash.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        // The fields hash is constant, so it is folded in as a literal.
        return (this.id.hashCode() * 31) + 957484986;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FeedbackForm(id=" + this.id + ", fields=" + this.fields + ")";
    }
}
