/*
 * Builds a new parser object each time it is invoked, choosing the class by the slot number it was
 * created with and giving it the shared JsonParserComponent. Slot 0 is the DivState entity parser,
 * and its template parser and resolver are at 11 and 12. The nearby slots cover the slider, slider
 * range, text style, state item, indicator placement, stroke, switch and tab item parsers. The
 * object comes back as Any, so the caller casts it.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

internal class DivStateJsonEntityParserProvider(
    private val component: JsonParserComponent,
    private val classId: Int,
) : Function0<Any> {

    // classId selects which parser, template parser or resolver is created.
    override fun invoke(): Any {
        return when(classId) {
        0 -> DivStateJsonParser.EntityParserImpl(component)
        1 -> DivSlideTransitionJsonParser.TemplateResolverImpl(component)
        2 -> DivSliderJsonParser.EntityParserImpl(component)
        3 -> DivSliderJsonParser.TemplateParserImpl(component)
        4 -> DivSliderJsonParser.TemplateResolverImpl(component)
        5 -> DivSliderRangeJsonParser.EntityParserImpl(component)
        6 -> DivSliderRangeJsonParser.TemplateParserImpl(component)
        // Slots 7, 10, 15 and 21 all create DivFocusJsonParser.TemplateResolverImpl, with the
        // integers 16, 17, 18 and 19. These slots differ only by that argument, so changing a
        // number changes what its slot builds.
        7 -> DivFocusJsonParser.TemplateResolverImpl(component, 16)
        8 -> DivSliderTextStyleJsonParser.EntityParserImpl(component)
        9 -> DivSliderTextStyleJsonParser.TemplateParserImpl(component)
        10 -> DivFocusJsonParser.TemplateResolverImpl(component, 17)
        11 -> DivStateJsonParser.TemplateParserImpl(component)
        12 -> DivStateJsonParser.TemplateResolverImpl(component)
        13 -> DivStateStateJsonParser.EntityParserImpl(component)
        14 -> DivStateStateJsonParser.TemplateParserImpl(component)
        15 -> DivFocusJsonParser.TemplateResolverImpl(component, 18)
        16 -> DivStretchIndicatorItemPlacementJsonParser.EntityParserImpl(component)
        17 -> DivStretchIndicatorItemPlacementJsonParser.TemplateParserImpl(component)
        18 -> DivStretchIndicatorItemPlacementJsonParser.TemplateResolverImpl(component)
        19 -> DivStrokeJsonParser.EntityParserImpl(component)
        20 -> DivStrokeJsonParser.TemplateParserImpl(component)
        21 -> DivFocusJsonParser.TemplateResolverImpl(component, 19)
        22 -> DivStrokeStyleJsonParser.EntityParserImpl(component)
        23 -> DivStrokeStyleJsonParser.TemplateParserImpl(component)
        24 -> DivStrokeStyleJsonParser.TemplateResolverImpl(component)
        25 -> DivSwitchJsonParser.EntityParserImpl(component)
        26 -> DivSwitchJsonParser.TemplateParserImpl(component)
        27 -> DivSwitchJsonParser.TemplateResolverImpl(component)
        // Slot 28 yields the DivTabsItem entity parser. Every classId outside 0..28 reaches else,
        // so both 29 and a negative value give its template parser.
        28 -> DivTabsItemJsonParser.EntityParserImpl(component)
        else -> DivTabsItemJsonParser.TemplateParserImpl(component)
        }
    }
}
