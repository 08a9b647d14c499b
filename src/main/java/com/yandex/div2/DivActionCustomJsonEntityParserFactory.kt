/*
 * Picks one of 30 parser constructors by classId and returns a fresh instance as Any each time the
 * no-argument function is invoked. The slots cover action parsers such as animator stop, array
 * remove value, clear focus, focus element, hide tooltip, scroll by and set state, plus edge
 * insets and accessibility parsers. The component parameter is dropped, so none of these parsers
 * receives it.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

// Creates the parser selected by classId.
internal class DivActionCustomJsonEntityParserFactory(component: JsonParserComponent, private val classId: Int) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    // Any classId outside 0 to 28 falls to else, so an unexpected value still yields an object,
    // DivActionSetStateJsonParser.TemplateResolverImpl, rather than an error.
    return when(classId) {
      // Slot 0 is DivActionCustom's entity parser; its template parser and resolver are at 16 and
      // 17, not beside it.
      0 -> DivActionCustomJsonParser.EntityParserImpl()
      1 -> DivAbsoluteEdgeInsetsJsonParser.EntityParserImpl()
      2 -> DivAbsoluteEdgeInsetsJsonParser.TemplateParserImpl()
      // Slots 3 and 6 hold DivAspectJsonParser.TemplateResolverImpl built with 1 and 2; that
      // integer is the only difference between the two instances.
      3 -> DivAspectJsonParser.TemplateResolverImpl(1)
      4 -> DivAccessibilityJsonParser.EntityParserImpl()
      5 -> DivAccessibilityJsonParser.TemplateParserImpl()
      6 -> DivAspectJsonParser.TemplateResolverImpl(2)
      7 -> DivActionAnimatorStopJsonParser.EntityParserImpl()
      8 -> DivActionAnimatorStopJsonParser.TemplateParserImpl()
      9 -> DivActionAnimatorStopJsonParser.TemplateResolverImpl()
      10 -> DivActionArrayRemoveValueJsonParser.EntityParserImpl()
      11 -> DivActionArrayRemoveValueJsonParser.TemplateParserImpl()
      12 -> DivActionArrayRemoveValueJsonParser.TemplateResolverImpl()
      13 -> DivActionClearFocusJsonParser.EntityParserImpl()
      14 -> DivActionClearFocusJsonParser.TemplateParserImpl()
      15 -> DivActionClearFocusJsonParser.TemplateResolverImpl()
      16 -> DivActionCustomJsonParser.TemplateParserImpl()
      17 -> DivActionCustomJsonParser.TemplateResolverImpl()
      18 -> DivActionFocusElementJsonParser.EntityParserImpl()
      19 -> DivActionFocusElementJsonParser.TemplateParserImpl()
      20 -> DivActionFocusElementJsonParser.TemplateResolverImpl()
      21 -> DivActionHideTooltipJsonParser.EntityParserImpl()
      22 -> DivActionHideTooltipJsonParser.TemplateParserImpl()
      23 -> DivActionHideTooltipJsonParser.TemplateResolverImpl()
      24 -> DivActionScrollByJsonParser.EntityParserImpl()
      25 -> DivActionScrollByJsonParser.TemplateParserImpl()
      26 -> DivActionScrollByJsonParser.TemplateResolverImpl()
      27 -> DivActionSetStateJsonParser.EntityParserImpl()
      28 -> DivActionSetStateJsonParser.TemplateParserImpl()
      else -> DivActionSetStateJsonParser.TemplateResolverImpl()
    }
  }
}
