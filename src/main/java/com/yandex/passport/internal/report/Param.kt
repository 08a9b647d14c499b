package com.yandex.passport.internal.report

/** One named value of a reported event; shouldLog tells whether it may go to the debug log. */
interface Param {
    val name: String
    val value: String?
    val shouldLog: Boolean
}
