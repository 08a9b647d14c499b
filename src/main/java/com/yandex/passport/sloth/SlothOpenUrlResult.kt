/*
 * Carries a URL to open, with its purpose string, as a result.
 */
package com.yandex.passport.sloth

data class SlothOpenUrlResult(
    val url: String,
    val purpose: String,
) : SlothResult
