/*
 * Creates one JSON parser object on demand, picked by an integer slot given at construction. The
 * class is a zero-argument function, so it can be handed anywhere a () -> Any is expected, and
 * nothing is built until invoke runs. Each call to invoke builds a new instance and passes the
 * shared JsonParserComponent to its constructor. The result is typed Any, so the caller must cast
 * it to the parser type that matches its slot.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

/**
 * The mapping from slot number to parser class is fixed by the when in invoke, so whoever creates
 * this provider must pass the number of the parser it wants.
 */
internal class DivSizeJsonEntityParserProvider(
    private val component: JsonParserComponent,
    private val classId: Int,
) : Function0<Any> {

    // classId selects which parser, template parser or resolver is created.
    override fun invoke(): Any {
        // Slot 0 holds the DivSize entity parser, while its template parser and resolver sit at 26
        // and 27. The other slots run mostly in groups of entity parser, template parser and
        // resolver for one type.
        return when(classId) {
        0 -> DivSizeJsonParser.EntityParserImpl(component)
        1 -> DivRadialGradientJsonParser.TemplateResolverImpl(component)
        2 -> DivRadialGradientRadiusJsonParser.EntityParserImpl(component)
        3 -> DivRadialGradientRadiusJsonParser.TemplateParserImpl(component)
        4 -> DivRadialGradientRadiusJsonParser.TemplateResolverImpl(component)
        5 -> DivRotationTransformationJsonParser.EntityParserImpl(component)
        6 -> DivRotationTransformationJsonParser.TemplateParserImpl(component)
        7 -> DivRotationTransformationJsonParser.TemplateResolverImpl(component)
        8 -> DivRoundedRectangleShapeJsonParser.EntityParserImpl(component)
        9 -> DivRoundedRectangleShapeJsonParser.TemplateParserImpl(component)
        10 -> DivRoundedRectangleShapeJsonParser.TemplateResolverImpl(component)
        11 -> DivSelectJsonParser.EntityParserImpl(component)
        12 -> DivSelectJsonParser.TemplateParserImpl(component)
        13 -> DivSelectJsonParser.TemplateResolverImpl(component)
        14 -> DivSeparatorJsonParser.EntityParserImpl(component)
        15 -> DivSeparatorJsonParser.TemplateParserImpl(component)
        16 -> DivSeparatorJsonParser.TemplateResolverImpl(component)
        17 -> DivShadowJsonParser.EntityParserImpl(component)
        18 -> DivShadowJsonParser.TemplateParserImpl(component)
        // This slot builds a DivFocusJsonParser resolver and passes the integer 15 along with the
        // component. Other providers use the same class with different integers.
        19 -> DivFocusJsonParser.TemplateResolverImpl(component, 15)
        20 -> DivShapeDrawableJsonParser.EntityParserImpl(component)
        21 -> DivShapeDrawableJsonParser.TemplateParserImpl(component)
        22 -> DivShapeDrawableJsonParser.TemplateResolverImpl(component)
        23 -> DivShapeJsonParser.EntityParserImpl(component)
        24 -> DivShapeJsonParser.TemplateParserImpl(component)
        25 -> DivShapeJsonParser.TemplateResolverImpl(component)
        26 -> DivSizeJsonParser.TemplateParserImpl(component)
        27 -> DivSizeJsonParser.TemplateResolverImpl(component)
        // Slot 28 gives the DivSlideTransition entity parser. The else below catches every other
        // value, for example 29, 30 or -1, so an unmatched slot yields its template parser instead
        // of failing.
        28 -> DivSlideTransitionJsonParser.EntityParserImpl(component)
        else -> DivSlideTransitionJsonParser.TemplateParserImpl(component)
        }
    }
}
