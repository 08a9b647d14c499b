/*
 * Catalogue of server-reported video summarization errors. Unlike the client catalogues, its
 * constants carry no title or body resources, only a reporting string, a button label resource and
 * a button type.
 */
package com.yandex.browser.summarization.internal.ui.content.error;

import com.yandex.yazeka.R;

public enum SummarizationVideoServerErrors {
    TooOldClient(
            "old_client_version_error",
            R.string.summarization_uptate_browser_button_text,
            3),
    UnethicalVideo(
            "wrong_video_unethical_error",
            R.string.summarization_close_button_text,
            1),
    EmptyChunker(
            "empty_chunker_output_error",
            R.string.summarization_close_button_text,
            1),
    /**
     * Only GetVideo and StartFailed offer reload with type 2; TooOldClient offers update with type
     * 3, and every other constant offers close with type 1.
     */
    GetVideo(
            "get_video_error",
            R.string.summarization_reload_button_text,
            2),
    AccessRestricted(
            "video_access_restricted_error",
            R.string.summarization_close_button_text,
            1),
    NoSubtitles(
            "no_video_subtitles_error",
            R.string.summarization_close_button_text,
            1),
    VideoTooBig(
            "video_too_big_error",
            R.string.summarization_close_button_text,
            1),
    VideoTooSmall(
            "video_too_small_error",
            R.string.summarization_close_button_text,
            1),
    StartFailed(
            "video_summarization_start_error",
            R.string.summarization_reload_button_text,
            2),
    UnknownError(
            "unknown_server_error",
            R.string.summarization_close_button_text,
            1);

    public final int buttonText;
    public final int buttonType;
    public final String reportingText;

    /**
     * The constructor order is reportingText, buttonText, buttonType, starting with the string,
     * unlike the other error enums.
     */
    SummarizationVideoServerErrors(String reportingText, int buttonText, int buttonType) {
        this.buttonText = buttonText;
        this.buttonType = buttonType;
        this.reportingText = reportingText;
    }
}
