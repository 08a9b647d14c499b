package com.yandex.quark.capability

/**
 * handle receives a Directive whose name is listed in supportedDirectives.
 */
interface DirectiveHandler {
    val name: String

    val supportedDirectives: Set<DirectiveName>

    fun handle(directive: Directive)
}
