package com.yandex.suggest

/**
 * A presenter that reports the errors its views hit while inflating or binding.
 */
interface SsdkViewExceptionLogger
