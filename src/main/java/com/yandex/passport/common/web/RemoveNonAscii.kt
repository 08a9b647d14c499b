package com.yandex.passport.common.web

// Moved, body unchanged, from the merged file facade com.yandex.util.Icons (its only callers are
// passport's user-agent values).

/**
 * Drops every UTF-16 unit above 0x7F, including both halves of a surrogate pair.
 */
fun removeNonAscii(url: String): String = url.replace("[^\\x00-\\x7F]".toRegex(), "")
