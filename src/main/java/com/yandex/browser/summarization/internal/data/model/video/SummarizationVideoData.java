/*
 * Empty marker interface shared by the video data event and session types.
 */
package com.yandex.browser.summarization.internal.data.model.video;

public interface SummarizationVideoData {}
