package com.yandex.passport.sloth

/**
 * An event the web sign-in page sends to the native side (ready, failure, open a URL...).
 */
interface SlothEvent
