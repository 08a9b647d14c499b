/*
 * Two hooks: init, and a notice that handling a streaming response has completed.
 */
package com.yandex.io;

public interface StreamingResponseHandler {
    void init();

    void onHandleStreamingResponseCompleted();
}
