/*
 * Stateless holder of the form's field keys: any two instances are equal, each hashes to one
 * constant, and each prints the same key list.
 */
package com.yandex.smartcamera.multiplatform.feedback.repository;

public final class FeedbackFormFields {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // All field keys are constants, so every instance is equal.
        return this == obj || obj instanceof FeedbackFormFields;
    }

    /**
     * FeedbackForm.hashCode repeats this literal, so changing it here means changing it there too.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return 957484986;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FeedbackFormFields(name=answer_short_text_51843483, email=answer_non_profile_email_51843484, feedbackText=answer_long_text_51843485, appBuildNumber=app_build_number, appName=app_name, appVersion=app_version, deviceManufacturer=device_manufacturer, deviceModel=device_model, deviceOs=device_os, uuid=uuid, other=other)";
    }
}
