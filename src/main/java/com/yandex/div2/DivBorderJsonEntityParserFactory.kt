/*
 * Constructs, on each call, the parser that classId names and returns it as Any. The component is
 * kept and passed to each constructor, so all parsers from one instance share it. Slots cover
 * appearance, change set and change transitions, backgrounds, border, circle shape, cloud
 * background, collection item builder and prototype, and color animator.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

// Creates the parser selected by classId.
internal class DivBorderJsonEntityParserFactory(private val component: JsonParserComponent, private val classId: Int) : Lambda<Any>(0), Function0<Any> {
  /**
   * No result is cached; every invocation allocates a new parser.
   */
  override fun invoke(): Any {
    // Any classId not in 0 to 28 reaches else and yields
    // DivColorAnimatorJsonParser.TemplateResolverImpl.
    return when(classId) {
      0 -> DivBorderJsonParser.EntityParserImpl(component)
      1 -> DivAppearanceTransitionJsonParser.EntityParserImpl(component)
      2 -> DivAppearanceTransitionJsonParser.TemplateParserImpl(component)
      3 -> DivAppearanceTransitionJsonParser.TemplateResolverImpl(component)
      4 -> DivBackgroundJsonParser.EntityParserImpl(component)
      5 -> DivBackgroundJsonParser.TemplateParserImpl(component)
      6 -> DivBackgroundJsonParser.TemplateResolverImpl(component)
      // DivBorder's template parser is slot 7, paired with its entity parser at slot 0.
      7 -> DivBorderJsonParser.TemplateParserImpl(component)
      // Slots 8, 23 and 26 all use DivFocusJsonParser.TemplateResolverImpl, told apart only by 5,
      // 6 and 7 after component.
      8 -> DivFocusJsonParser.TemplateResolverImpl(component, 5)
      9 -> DivChangeSetTransitionJsonParser.EntityParserImpl(component)
      10 -> DivChangeSetTransitionJsonParser.TemplateParserImpl(component)
      11 -> DivChangeSetTransitionJsonParser.TemplateResolverImpl(component)
      12 -> DivChangeTransitionJsonParser.EntityParserImpl(component)
      13 -> DivChangeTransitionJsonParser.TemplateParserImpl(component)
      14 -> DivChangeTransitionJsonParser.TemplateResolverImpl(component)
      15 -> DivCircleShapeJsonParser.EntityParserImpl(component)
      16 -> DivCircleShapeJsonParser.TemplateParserImpl(component)
      17 -> DivCircleShapeJsonParser.TemplateResolverImpl(component)
      18 -> DivCloudBackgroundJsonParser.EntityParserImpl(component)
      19 -> DivCloudBackgroundJsonParser.TemplateParserImpl(component)
      20 -> DivCloudBackgroundJsonParser.TemplateResolverImpl(component)
      21 -> DivCollectionItemBuilderJsonParser.EntityParserImpl(component)
      22 -> DivCollectionItemBuilderJsonParser.TemplateParserImpl(component)
      23 -> DivFocusJsonParser.TemplateResolverImpl(component, 6)
      24 -> DivCollectionItemBuilderPrototypeJsonParser.EntityParserImpl(component)
      25 -> DivCollectionItemBuilderPrototypeJsonParser.TemplateParserImpl(component)
      26 -> DivFocusJsonParser.TemplateResolverImpl(component, 7)
      27 -> DivColorAnimatorJsonParser.EntityParserImpl(component)
      28 -> DivColorAnimatorJsonParser.TemplateParserImpl(component)
      else -> DivColorAnimatorJsonParser.TemplateResolverImpl(component)
    }
  }
}
