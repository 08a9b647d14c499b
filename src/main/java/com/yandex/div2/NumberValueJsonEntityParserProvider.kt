/*
 * Builds one parser per call, chosen by the slot number passed in. The parsers cover number,
 * integer and variable values, destination types, tooltip modes and video source resolution.
 * Unlike the providers that store component as a property, this one does not keep it, and every
 * parser is created with either no arguments or a single integer. The result is typed Any and must
 * be cast by the caller.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

/**
 * component is a plain constructor parameter here, not a property, so invoke cannot reach it.
 */
internal class NumberValueJsonEntityParserProvider(
    component: JsonParserComponent,
    private val classId: Int,
) : Function0<Any> {

    // classId selects which parser, template parser or resolver is created.
    override fun invoke(): Any {
        return when(classId) {
        0 -> NumberValueJsonParser.EntityParserImpl()
        1 -> DivTextRangeMaskSolidJsonParser.TemplateResolverImpl()
        2 -> DivTooltipModeModalJsonParser.EntityParserImpl()
        3 -> DivTooltipModeModalJsonParser.TemplateParserImpl()
        4 -> DivTooltipModeModalJsonParser.TemplateResolverImpl()
        5 -> DivTooltipModeNonModalJsonParser.EntityParserImpl()
        6 -> DivTooltipModeNonModalJsonParser.TemplateParserImpl()
        7 -> DivTooltipModeNonModalJsonParser.TemplateResolverImpl()
        8 -> DivVideoSourceResolutionJsonParser.EntityParserImpl()
        9 -> DivVideoSourceResolutionJsonParser.TemplateParserImpl()
        // Slot 10 builds DivAspectJsonParser.TemplateResolverImpl with the integer 20 and no
        // component. Every other slot passes no arguments.
        10 -> DivAspectJsonParser.TemplateResolverImpl(20)
        11 -> EndDestinationJsonParser.EntityParserImpl()
        12 -> EndDestinationJsonParser.TemplateParserImpl()
        13 -> EndDestinationJsonParser.TemplateResolverImpl()
        14 -> IndexDestinationJsonParser.EntityParserImpl()
        15 -> IndexDestinationJsonParser.TemplateParserImpl()
        16 -> IndexDestinationJsonParser.TemplateResolverImpl()
        17 -> IntegerValueJsonParser.EntityParserImpl()
        18 -> IntegerValueJsonParser.TemplateParserImpl()
        19 -> IntegerValueJsonParser.TemplateResolverImpl()
        20 -> IntegerVariableJsonParser.EntityParserImpl()
        21 -> IntegerVariableJsonParser.TemplateParserImpl()
        22 -> IntegerVariableJsonParser.TemplateResolverImpl()
        23 -> NumberValueJsonParser.TemplateParserImpl()
        24 -> NumberValueJsonParser.TemplateResolverImpl()
        25 -> NumberVariableJsonParser.EntityParserImpl()
        26 -> NumberVariableJsonParser.TemplateParserImpl()
        27 -> NumberVariableJsonParser.TemplateResolverImpl()
        // Slot 28 is the OffsetDestination entity parser. classId 29, or any other unlisted value,
        // gets its template parser through else.
        28 -> OffsetDestinationJsonParser.EntityParserImpl()
        else -> OffsetDestinationJsonParser.TemplateParserImpl()
        }
    }
}
