package com.yandex.suggest.network;

import androidx.annotation.NonNull;

public interface RequestStatManager {

    // Important:

    // After instance of RequestStatEvent is created the same instance may be passed into multiple RequestStatListener s.
    // So RequestStatEvent instances must be immutable and threadsafe.

    interface RequestStatListener {

        void requestStarted(@NonNull RequestStatEvent event);

        void requestFinished(@NonNull RequestFinishedStatEvent event);

        /**
         * Called for each request still open when all are cancelled. The event then carries only
         * the request id.
         */
        void requestUnsubscribed(@NonNull RequestStatEvent event);

    }

}
