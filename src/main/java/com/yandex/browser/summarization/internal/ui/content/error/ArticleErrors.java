/*
 * Fixed catalogue of article summarization errors. Each constant bundles Android string resource
 * ids for its title, body and button label, an int button type and a reporting string. The
 * constants hold no logic, and callers read the public fields. Several constants share resources,
 * so only the reporting string tells them apart.
 */
package com.yandex.browser.summarization.internal.ui.content.error;

import com.yandex.yazeka.R;

public enum ArticleErrors {
    UnknownError(
            R.string.summarization_client_error_head_text,
            R.string.summarization_client_error_body_text,
            R.string.summarization_close_button_text,
            1,
            "unknown_client_error"),

    StartFailedError(
            R.string.summarization_something_error_head_text,
            R.string.summarization_something_error_body_text,
            R.string.summarization_reload_button_text,
            2,
            "summarization_start_error"),

    WrongArticleError(
            R.string.summarization_wrong_article_error_head_text,
            R.string.summarization_wrong_article_error_body_text,
            R.string.summarization_close_button_text,
            1,
            "wrong_article_generic_error"),

    LongArticleError(
            R.string.summarization_long_article_error_head_text,
            R.string.summarization_long_article_error_body_text,
            R.string.summarization_close_button_text,
            1,
            "wrong_article_too_long_error"),

    UnethicalArticleError(
            R.string.summarization_unethical_article_error_head_text,
            R.string.summarization_unethical_article_error_body_text,
            R.string.summarization_close_button_text,
            1,
            "wrong_article_unethical_error"),

    /**
     * Uses the same reporting string, "old_client_version_error", as the video server TooOldClient
     * constant.
     */
    WrongBrowserVersionError(
            R.string.summarization_wrong_browser_version_error_head_text,
            R.string.summarization_wrong_browser_version_error_body_text,
            R.string.summarization_uptate_browser_button_text,
            3,
            "old_client_version_error"),

    /**
     * Has the same title, body, button and button type as UnknownError; only "client_error"
     * distinguishes the two.
     */
    ClientError(
            R.string.summarization_client_error_head_text,
            R.string.summarization_client_error_body_text,
            R.string.summarization_close_button_text,
            1,
            "client_error"),

    ServerError(
            R.string.summarization_server_error_head_text,
            R.string.summarization_server_error_body_text,
            R.string.summarization_close_button_text,
            1,
            "server_error"),

    /**
     * Reuses the client error title but has its own body text.
     */
    TemporarilyUnavailableError(
            R.string.summarization_client_error_head_text,
            R.string.summarization_temporarily_unavailable_client_error_body_text,
            R.string.summarization_close_button_text,
            1,
            "temporarily_unavailable_error");

    public final int buttonText;
    /**
     * In every constant, 1 goes with the close label, 2 with the reload label and 3 with the
     * update-browser label; keep that pairing when adding constants.
     */
    public final int buttonType;
    public final int info;
    public final String reportingText;
    public final int title;

    /**
     * Arguments run title, info, buttonText, buttonType, reportingText, which differs from the
     * field declaration order, so new constants must follow this order.
     */
    ArticleErrors(int title, int info, int buttonText, int buttonType,
                  String reportingText) {
        this.title = title;
        this.info = info;
        this.buttonText = buttonText;
        this.buttonType = buttonType;
        this.reportingText = reportingText;
    }
}
