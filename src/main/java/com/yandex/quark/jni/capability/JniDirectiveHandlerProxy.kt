package com.yandex.quark.jni.capability

import com.yandex.quark.capability.`DirectivePayload$Binary`
import com.yandex.quark.capability.`DirectivePayload$Json`
import com.yandex.quark.capability.Directive
import com.yandex.quark.capability.DirectiveHandler
import com.yandex.quark.capability.DirectivePayload

/**
 * Прокси над [DirectiveHandler], через который нативная часть передаёт команды
 */
class JniDirectiveHandlerProxy(
    private val directiveHandler: DirectiveHandler,
) {

    /**
     * Computed once at construction, so later changes to the handler's supported directives are
     * not seen here.
     */
    private val rawSupportedDirectives =
        directiveHandler.supportedDirectives.map { it.rawValue }.toTypedArray()

    val name: String
        get() = directiveHandler.name

    /**
     * Имена поддерживаемых команд
     */
    val supportedDirectives: Array<String>
        get() = rawSupportedDirectives

    /**
     * Обработать команду [name] с бинарными данными
     */
    fun handleBinaryDirective(name: String, data: ByteArray) {
        // This proxy does not check name against supportedDirectives before handing it on.
        directiveHandler.handle(Directive(name, `DirectivePayload$Binary`(data)))
    }

    /**
     * Обработать команду [name] с данными в JSON
     */
    fun handleJsonDirective(name: String, data: String) {
        directiveHandler.handle(Directive(name, `DirectivePayload$Json`(data)))
    }
}
