/*
 * Builds, on every invocation, the parser that classId selects among 30 slots and returns it as
 * Any. The stored component goes into each constructor, so the parsers share it. Slots cover
 * scroll to, stored value, set variable, submit, submit request, typed and update structure
 * actions, plus animation, animator and appearance set transition parsers.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

// Creates the parser selected by classId.
internal class DivAnimatorJsonEntityParserFactory(private val component: JsonParserComponent, private val classId: Int) : Lambda<Any>(0), Function0<Any> {
  /**
   * Each call constructs anew, so holding this factory costs no parser until invoke runs.
   */
  override fun invoke(): Any {
    // Values other than 0 to 28 go to else and receive
    // DivAppearanceSetTransitionJsonParser.TemplateResolverImpl.
    return when(classId) {
      // DivAnimator's entity parser is slot 0, while its template parser and resolver are 25 and
      // 26.
      0 -> DivAnimatorJsonParser.EntityParserImpl(component)
      1 -> DivActionScrollToJsonParser.EntityParserImpl(component)
      2 -> DivActionScrollToJsonParser.TemplateParserImpl(component)
      3 -> DivActionScrollToJsonParser.TemplateResolverImpl(component)
      4 -> DivActionSetStoredValueJsonParser.EntityParserImpl(component)
      5 -> DivActionSetStoredValueJsonParser.TemplateParserImpl(component)
      6 -> DivActionSetStoredValueJsonParser.TemplateResolverImpl(component)
      7 -> DivActionSetVariableJsonParser.EntityParserImpl(component)
      8 -> DivActionSetVariableJsonParser.TemplateParserImpl(component)
      9 -> DivActionSetVariableJsonParser.TemplateResolverImpl(component)
      10 -> DivActionSubmitJsonParser.EntityParserImpl(component)
      11 -> DivActionSubmitJsonParser.TemplateParserImpl(component)
      12 -> DivActionSubmitJsonParser.TemplateResolverImpl(component)
      13 -> DivActionSubmitRequestJsonParser.EntityParserImpl(component)
      14 -> DivActionSubmitRequestJsonParser.TemplateParserImpl(component)
      // Slots 15 and 24 use DivFocusJsonParser.TemplateResolverImpl with the integers 3 and 4,
      // continuing after the 1 and 2 of the DivAction factory.
      15 -> DivFocusJsonParser.TemplateResolverImpl(component, 3)
      16 -> DivActionTypedJsonParser.EntityParserImpl(component)
      17 -> DivActionTypedJsonParser.TemplateParserImpl(component)
      18 -> DivActionTypedJsonParser.TemplateResolverImpl(component)
      19 -> DivActionUpdateStructureJsonParser.EntityParserImpl(component)
      20 -> DivActionUpdateStructureJsonParser.TemplateParserImpl(component)
      21 -> DivActionUpdateStructureJsonParser.TemplateResolverImpl(component)
      22 -> DivAnimationJsonParser.EntityParserImpl(component)
      23 -> DivAnimationJsonParser.TemplateParserImpl(component)
      24 -> DivFocusJsonParser.TemplateResolverImpl(component, 4)
      25 -> DivAnimatorJsonParser.TemplateParserImpl(component)
      26 -> DivAnimatorJsonParser.TemplateResolverImpl(component)
      27 -> DivAppearanceSetTransitionJsonParser.EntityParserImpl(component)
      28 -> DivAppearanceSetTransitionJsonParser.TemplateParserImpl(component)
      else -> DivAppearanceSetTransitionJsonParser.TemplateResolverImpl(component)
    }
  }
}
