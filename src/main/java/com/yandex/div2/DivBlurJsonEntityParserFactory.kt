/*
 * Returns a fresh parser chosen by classId among 30 slots, typed Any, from a no-argument function.
 * The component argument is not kept, so every parser is built with no dependency. Slots include
 * tooltip, submit request header, timer and video actions, aspect, blur, change bounds, corner
 * radius, currency mask and dimension parsers.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

// Creates the parser selected by classId.
internal class DivBlurJsonEntityParserFactory(component: JsonParserComponent, private val classId: Int) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    // Slots 0 to 28 are matched exactly; anything else, such as 29 or -1, gives
    // DivAspectJsonParser.TemplateResolverImpl(5).
    return when(classId) {
      // Slot 0 is DivBlur's entity parser; its template parser and resolver are 16 and 17.
      0 -> DivBlurJsonParser.EntityParserImpl()
      1 -> DivActionShowTooltipJsonParser.EntityParserImpl()
      2 -> DivActionShowTooltipJsonParser.TemplateParserImpl()
      3 -> DivActionShowTooltipJsonParser.TemplateResolverImpl()
      4 -> DivActionSubmitRequestHeaderJsonParser.EntityParserImpl()
      5 -> DivActionSubmitRequestHeaderJsonParser.TemplateParserImpl()
      // DivAspectJsonParser.TemplateResolverImpl fills five slots with different integers: 3 here,
      // 0 at 15, 4 at 23 and 5 in else.
      6 -> DivAspectJsonParser.TemplateResolverImpl(3)
      7 -> DivActionTimerJsonParser.EntityParserImpl()
      8 -> DivActionTimerJsonParser.TemplateParserImpl()
      9 -> DivActionTimerJsonParser.TemplateResolverImpl()
      10 -> DivActionVideoJsonParser.EntityParserImpl()
      11 -> DivActionVideoJsonParser.TemplateParserImpl()
      12 -> DivActionVideoJsonParser.TemplateResolverImpl()
      13 -> DivAspectJsonParser.EntityParserImpl()
      14 -> DivAspectJsonParser.TemplateParserImpl()
      // Slot 15 passes 0, beside DivAspect's own entity and template parsers at 13 and 14.
      15 -> DivAspectJsonParser.TemplateResolverImpl(0)
      16 -> DivBlurJsonParser.TemplateParserImpl()
      17 -> DivBlurJsonParser.TemplateResolverImpl()
      18 -> DivChangeBoundsTransitionJsonParser.EntityParserImpl()
      19 -> DivChangeBoundsTransitionJsonParser.TemplateParserImpl()
      20 -> DivChangeBoundsTransitionJsonParser.TemplateResolverImpl()
      21 -> DivCornersRadiusJsonParser.EntityParserImpl()
      22 -> DivCornersRadiusJsonParser.TemplateParserImpl()
      23 -> DivAspectJsonParser.TemplateResolverImpl(4)
      24 -> DivCurrencyInputMaskJsonParser.EntityParserImpl()
      25 -> DivCurrencyInputMaskJsonParser.TemplateParserImpl()
      26 -> DivCurrencyInputMaskJsonParser.TemplateResolverImpl()
      27 -> DivDimensionJsonParser.EntityParserImpl()
      28 -> DivDimensionJsonParser.TemplateParserImpl()
      else -> DivAspectJsonParser.TemplateResolverImpl(5)
    }
  }
}
