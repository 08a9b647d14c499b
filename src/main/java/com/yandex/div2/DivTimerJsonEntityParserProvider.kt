/*
 * Creates the JSON parser object chosen by a slot number given at construction, covering DivTimer
 * and the text-range mask, tooltip, transform, translation and trigger parsers. The class acts as
 * a () -> Any function, so a holder can keep the provider and call it only when a parser is
 * needed. Each call makes a new instance bound to the same JsonParserComponent. Callers get Any
 * back and must cast it.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

internal class DivTimerJsonEntityParserProvider(
    private val component: JsonParserComponent,
    private val classId: Int,
) : Function0<Any> {

    // classId selects which parser, template parser or resolver is created.
    override fun invoke(): Any {
        // DivTimer's entity and template parsers are at slots 0 and 8. Slots 1, 9, 12 and 18 hold
        // DivFocusJsonParser resolvers built with the integers 26, 27, 28 and 29.
        return when(classId) {
        0 -> DivTimerJsonParser.EntityParserImpl(component)
        1 -> DivFocusJsonParser.TemplateResolverImpl(component, 26)
        2 -> DivTextRangeMaskJsonParser.EntityParserImpl(component)
        3 -> DivTextRangeMaskJsonParser.TemplateParserImpl(component)
        4 -> DivTextRangeMaskJsonParser.TemplateResolverImpl(component)
        5 -> DivTextRangeMaskParticlesJsonParser.EntityParserImpl(component)
        6 -> DivTextRangeMaskParticlesJsonParser.TemplateParserImpl(component)
        7 -> DivTextRangeMaskParticlesJsonParser.TemplateResolverImpl(component)
        8 -> DivTimerJsonParser.TemplateParserImpl(component)
        9 -> DivFocusJsonParser.TemplateResolverImpl(component, 27)
        10 -> DivTooltipJsonParser.EntityParserImpl(component)
        11 -> DivTooltipJsonParser.TemplateParserImpl(component)
        12 -> DivFocusJsonParser.TemplateResolverImpl(component, 28)
        13 -> DivTooltipModeJsonParser.EntityParserImpl(component)
        14 -> DivTooltipModeJsonParser.TemplateParserImpl(component)
        15 -> DivTooltipModeJsonParser.TemplateResolverImpl(component)
        16 -> DivTransformJsonParser.EntityParserImpl(component)
        17 -> DivTransformJsonParser.TemplateParserImpl(component)
        18 -> DivFocusJsonParser.TemplateResolverImpl(component, 29)
        19 -> DivTransformationJsonParser.EntityParserImpl(component)
        20 -> DivTransformationJsonParser.TemplateParserImpl(component)
        21 -> DivTransformationJsonParser.TemplateResolverImpl(component)
        22 -> DivTranslationJsonParser.EntityParserImpl(component)
        23 -> DivTranslationJsonParser.TemplateParserImpl(component)
        24 -> DivTranslationJsonParser.TemplateResolverImpl(component)
        25 -> DivTranslationTransformationJsonParser.EntityParserImpl(component)
        26 -> DivTranslationTransformationJsonParser.TemplateParserImpl(component)
        27 -> DivTranslationTransformationJsonParser.TemplateResolverImpl(component)
        // Slot 28 is the DivTrigger entity parser. An unlisted classId, such as 29 or 100, drops
        // to else and returns the DivTrigger template parser.
        28 -> DivTriggerJsonParser.EntityParserImpl(component)
        else -> DivTriggerJsonParser.TemplateParserImpl(component)
        }
    }
}
