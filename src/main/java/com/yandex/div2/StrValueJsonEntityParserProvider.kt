/*
 * Builds the string and URL value and variable parsers, the start destination parsers and one
 * offset destination resolver, choosing by the slot number held from construction. Each call
 * returns a new instance made with no arguments, typed as Any.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

internal class StrValueJsonEntityParserProvider(
    component: JsonParserComponent,
    private val classId: Int,
) : Function0<Any> {

    // classId selects which parser, template parser or resolver is created.
    override fun invoke(): Any {
        // Only slots 0 to 14 are listed, so 15 and any other value return the UrlVariable
        // resolver.
        return when(classId) {
        0 -> StrValueJsonParser.EntityParserImpl()
        1 -> OffsetDestinationJsonParser.TemplateResolverImpl()
        2 -> StartDestinationJsonParser.EntityParserImpl()
        3 -> StartDestinationJsonParser.TemplateParserImpl()
        4 -> StartDestinationJsonParser.TemplateResolverImpl()
        5 -> StrValueJsonParser.TemplateParserImpl()
        6 -> StrValueJsonParser.TemplateResolverImpl()
        7 -> StrVariableJsonParser.EntityParserImpl()
        8 -> StrVariableJsonParser.TemplateParserImpl()
        9 -> StrVariableJsonParser.TemplateResolverImpl()
        10 -> UrlValueJsonParser.EntityParserImpl()
        11 -> UrlValueJsonParser.TemplateParserImpl()
        12 -> UrlValueJsonParser.TemplateResolverImpl()
        13 -> UrlVariableJsonParser.EntityParserImpl()
        14 -> UrlVariableJsonParser.TemplateParserImpl()
        else -> UrlVariableJsonParser.TemplateResolverImpl()
        }
    }
}
