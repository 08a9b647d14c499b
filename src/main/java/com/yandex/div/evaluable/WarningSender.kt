package com.yandex.div.evaluable

/** Receives the warnings raised while an expression is evaluated. */
fun interface WarningSender {
    fun send(evaluable: Evaluable)
}
