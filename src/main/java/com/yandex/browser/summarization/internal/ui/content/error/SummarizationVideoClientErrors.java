/*
 * Catalogue of client-side video summarization errors. Each constant gives string resource ids for
 * title, body and button label, a button type and a reporting string. It uses the same constructor
 * order and button-type pairing as the article errors.
 */
package com.yandex.browser.summarization.internal.ui.content.error;

import com.yandex.yazeka.R;

public enum SummarizationVideoClientErrors {
    /**
     * Unlike the article UnknownError, this constant offers reload with button type 2, although it
     * uses the same reporting string, "unknown_client_error".
     */
    UnknownError(
            R.string.video_summarization_unknown_error_head_text,
            R.string.video_summarization_unknown_error_body_text,
            R.string.summarization_reload_button_text,
            2,
            "unknown_client_error"),
    ServerError(
            R.string.video_summarization_server_error_head_text,
            R.string.video_summarization_server_error_body_text,
            R.string.summarization_close_button_text,
            1,
            "video_server_error"),
    NoContent(
            R.string.video_summarization_no_content_error_head_text,
            R.string.video_summarization_no_content_error_body_text,
            R.string.summarization_reload_button_text,
            2,
            "video_no_content_error");

    public final int buttonText;
    public final int buttonType;
    public final int info;
    public final String reportingText;
    public final int title;

    SummarizationVideoClientErrors(int title, int info, int buttonText, int buttonType,
                                   String reportingText) {
        this.title = title;
        this.info = info;
        this.buttonText = buttonText;
        this.buttonType = buttonType;
        this.reportingText = reportingText;
    }
}
