/*
 * Groups feedback text, email and a nullable results URL into one value.
 */
package com.yandex.smartcamera.multiplatform.feedback.repository

internal data class FormSendData(
    public val feedbackText:String,
    public val feedbackEmail:String,
    public val resultsUrl:String?
)
