/*
 * Returns a new parser instance picked by the constructor's slot number. It covers DivVideo and
 * the typed value, variable, video source, visibility action, wrap-content size and property
 * variable types. Every branch passes the shared JsonParserComponent, and the Any result must be
 * cast by the caller.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

internal class DivVideoJsonEntityParserProvider(
    private val component: JsonParserComponent,
    private val classId: Int,
) : Function0<Any> {

    // classId selects which parser, template parser or resolver is created.
    override fun invoke(): Any {
        // Unlike the other slot tables, this one lists slots only up to 20. The else therefore
        // covers 21 and any larger or negative value, and each of these yields the
        // PropertyVariable resolver.
        return when(classId) {
        0 -> DivVideoJsonParser.EntityParserImpl(component)
        // Slots 1, 12 and 15 each build DivTriggerJsonParser.TemplateResolverImpl with an integer,
        // 0, 1 and 2 respectively, alongside the component.
        1 -> DivTriggerJsonParser.TemplateResolverImpl(component, 0)
        2 -> DivTypedValueJsonParser.EntityParserImpl(component)
        3 -> DivTypedValueJsonParser.TemplateParserImpl(component)
        4 -> DivTypedValueJsonParser.TemplateResolverImpl(component)
        5 -> DivVariableJsonParser.EntityParserImpl(component)
        6 -> DivVariableJsonParser.TemplateParserImpl(component)
        7 -> DivVariableJsonParser.TemplateResolverImpl(component)
        8 -> DivVideoJsonParser.TemplateParserImpl(component)
        9 -> DivVideoJsonParser.TemplateResolverImpl(component)
        10 -> DivVideoSourceJsonParser.EntityParserImpl(component)
        11 -> DivVideoSourceJsonParser.TemplateParserImpl(component)
        12 -> DivTriggerJsonParser.TemplateResolverImpl(component, 1)
        13 -> DivVisibilityActionJsonParser.EntityParserImpl(component)
        14 -> DivVisibilityActionJsonParser.TemplateParserImpl(component)
        15 -> DivTriggerJsonParser.TemplateResolverImpl(component, 2)
        16 -> DivWrapContentSizeJsonParser.EntityParserImpl(component)
        17 -> DivWrapContentSizeJsonParser.TemplateParserImpl(component)
        18 -> DivWrapContentSizeJsonParser.TemplateResolverImpl(component)
        19 -> PropertyVariableJsonParser.EntityParserImpl(component)
        20 -> PropertyVariableJsonParser.TemplateParserImpl(component)
        else -> PropertyVariableJsonParser.TemplateResolverImpl(component)
        }
    }
}
