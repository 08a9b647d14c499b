/*
 * Maps an integer slot, fixed when the provider is constructed, to a newly built JSON parser for
 * the DivTabs type or one of the tab title, text and text-range types next to it. invoke evaluates
 * the when once per call and returns a new instance each time; nothing is cached here. Each parser
 * receives the JsonParserComponent stored by the constructor, and the caller must cast the Any
 * result.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

internal class DivTabsJsonEntityParserProvider(
    private val component: JsonParserComponent,
    private val classId: Int,
) : Function0<Any> {

    // classId selects which parser, template parser or resolver is created.
    override fun invoke(): Any {
        // Slot 0 is the DivTabs entity parser, but its template parser and resolver sit at 2 and
        // 3, while slot 1 holds a DivFocusJsonParser resolver.
        return when(classId) {
        0 -> DivTabsJsonParser.EntityParserImpl(component)
        // Slots 1, 6, 9, 12, 18 and 27 each build DivFocusJsonParser.TemplateResolverImpl with an
        // extra integer, 20 through 25 in slot order. Only that integer tells these slots apart.
        1 -> DivFocusJsonParser.TemplateResolverImpl(component, 20)
        2 -> DivTabsJsonParser.TemplateParserImpl(component)
        3 -> DivTabsJsonParser.TemplateResolverImpl(component)
        4 -> DivTabsTabTitleDelimiterJsonParser.EntityParserImpl(component)
        5 -> DivTabsTabTitleDelimiterJsonParser.TemplateParserImpl(component)
        6 -> DivFocusJsonParser.TemplateResolverImpl(component, 21)
        7 -> DivTabsTabTitleStyleJsonParser.EntityParserImpl(component)
        8 -> DivTabsTabTitleStyleJsonParser.TemplateParserImpl(component)
        9 -> DivFocusJsonParser.TemplateResolverImpl(component, 22)
        10 -> DivTextEllipsisJsonParser.EntityParserImpl(component)
        11 -> DivTextEllipsisJsonParser.TemplateParserImpl(component)
        12 -> DivFocusJsonParser.TemplateResolverImpl(component, 23)
        13 -> DivTextGradientJsonParser.EntityParserImpl(component)
        14 -> DivTextGradientJsonParser.TemplateParserImpl(component)
        15 -> DivTextGradientJsonParser.TemplateResolverImpl(component)
        16 -> DivTextImageJsonParser.EntityParserImpl(component)
        17 -> DivTextImageJsonParser.TemplateParserImpl(component)
        18 -> DivFocusJsonParser.TemplateResolverImpl(component, 24)
        19 -> DivTextJsonParser.EntityParserImpl(component)
        20 -> DivTextJsonParser.TemplateParserImpl(component)
        21 -> DivTextJsonParser.TemplateResolverImpl(component)
        22 -> DivTextRangeBackgroundJsonParser.EntityParserImpl(component)
        23 -> DivTextRangeBackgroundJsonParser.TemplateParserImpl(component)
        24 -> DivTextRangeBackgroundJsonParser.TemplateResolverImpl(component)
        25 -> DivTextRangeBorderJsonParser.EntityParserImpl(component)
        26 -> DivTextRangeBorderJsonParser.TemplateParserImpl(component)
        27 -> DivFocusJsonParser.TemplateResolverImpl(component, 25)
        // For example, classId 28 returns the DivTextRange entity parser, and classId 29 or any
        // other unlisted value returns its template parser.
        28 -> DivTextRangeJsonParser.EntityParserImpl(component)
        else -> DivTextRangeJsonParser.TemplateParserImpl(component)
        }
    }
}
