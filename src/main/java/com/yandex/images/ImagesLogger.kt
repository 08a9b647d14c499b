package com.yandex.images

import yads.AnalyticsEvent2

interface ImagesLogger {

    interface Backend {

        fun logError(message: String, operation: AnalyticsEvent2)

        /**
         * Only OutOfMemoryError causes are passed here.
         */
        fun logException(cause: OutOfMemoryError)

    }

}
