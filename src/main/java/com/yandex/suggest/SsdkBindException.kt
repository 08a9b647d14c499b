package com.yandex.suggest

/**
 * A suggest row that couldn't be bound, such as a holder whose type doesn't fit the item's.
 */
class SsdkBindException(message: String, cause: Throwable?) : Exception(message, cause)
