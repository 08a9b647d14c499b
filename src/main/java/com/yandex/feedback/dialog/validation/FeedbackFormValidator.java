/*
 * Contract for checking a feedback form: two attachment-count limit checks over a list, and a
 * validate step that turns a form state into email and input error flags.
 */
package com.yandex.feedback.dialog.validation;

import com.yandex.feedback.dialog.FeedbackFormState;

import java.util.ArrayList;
import java.util.List;

public interface FeedbackFormValidator {
    boolean maxAttachmentsCountExceeded(ArrayList feedbackAttachments);
    boolean maxAttachmentsCountReached(List attachments);
    FeedbackFormValidator$State validate(FeedbackFormState formState);
}
