/*
 * Receives a pipeline's outcome: an integer error, integer progress, or success.
 */
package com.yandex.videoeditor.pipeline;

public interface PipelineListener {
    void onError(int error);

    void onProgress(int progress);

    void onSuccess();
}
