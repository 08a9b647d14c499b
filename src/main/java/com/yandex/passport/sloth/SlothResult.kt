package com.yandex.passport.sloth

/**
 * A result the web sign-in page finishes with (a URL to open, an unbound device, an error...).
 */
interface SlothResult
