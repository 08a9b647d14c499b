/*
 * Returns a new parser from 30 slots chosen by classId each time the no-argument function runs,
 * typed Any so the caller must cast it to what the slot holds. The stored component is passed to
 * every constructor. Slots cover DivData and its states, container and separator, count, custom,
 * indicator item placement, disappear action, download callbacks and drawable parsers.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

// Creates the parser selected by classId.
internal class DivDataJsonEntityParserFactory(private val component: JsonParserComponent, private val classId: Int) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    // Else makes DivFilterJsonParser.EntityParserImpl the result both for classId 29 and for any
    // value outside 0 to 28; it is the only DivFilter slot here.
    return when(classId) {
      // DivData's entity parser is slot 0 and its template parser slot 13; no DivData resolver
      // appears among the slots.
      0 -> DivDataJsonParser.EntityParserImpl(component)
      1 -> DivContainerJsonParser.EntityParserImpl(component)
      2 -> DivContainerJsonParser.TemplateParserImpl(component)
      3 -> DivContainerJsonParser.TemplateResolverImpl(component)
      4 -> DivContainerSeparatorJsonParser.EntityParserImpl(component)
      5 -> DivContainerSeparatorJsonParser.TemplateParserImpl(component)
      // DivFocusJsonParser.TemplateResolverImpl takes slots 6, 16, 22 and 25 with integers 8, 9,
      // 10 and 11, each following a template parser of another type.
      6 -> DivFocusJsonParser.TemplateResolverImpl(component, 8)
      7 -> DivCountJsonParser.EntityParserImpl(component)
      8 -> DivCountJsonParser.TemplateParserImpl(component)
      9 -> DivCountJsonParser.TemplateResolverImpl(component)
      10 -> DivCustomJsonParser.EntityParserImpl(component)
      11 -> DivCustomJsonParser.TemplateParserImpl(component)
      12 -> DivCustomJsonParser.TemplateResolverImpl(component)
      13 -> DivDataJsonParser.TemplateParserImpl(component)
      14 -> DivDataStateJsonParser.EntityParserImpl(component)
      15 -> DivDataStateJsonParser.TemplateParserImpl(component)
      16 -> DivFocusJsonParser.TemplateResolverImpl(component, 9)
      17 -> DivDefaultIndicatorItemPlacementJsonParser.EntityParserImpl(component)
      18 -> DivDefaultIndicatorItemPlacementJsonParser.TemplateParserImpl(component)
      19 -> DivDefaultIndicatorItemPlacementJsonParser.TemplateResolverImpl(component)
      20 -> DivDisappearActionJsonParser.EntityParserImpl(component)
      21 -> DivDisappearActionJsonParser.TemplateParserImpl(component)
      22 -> DivFocusJsonParser.TemplateResolverImpl(component, 10)
      23 -> DivDownloadCallbacksJsonParser.EntityParserImpl(component)
      24 -> DivDownloadCallbacksJsonParser.TemplateParserImpl(component)
      25 -> DivFocusJsonParser.TemplateResolverImpl(component, 11)
      // Slots 26 to 28 are DivDrawable's full triple.
      26 -> DivDrawableJsonParser.EntityParserImpl(component)
      27 -> DivDrawableJsonParser.TemplateParserImpl(component)
      28 -> DivDrawableJsonParser.TemplateResolverImpl(component)
      else -> DivFilterJsonParser.EntityParserImpl(component)
    }
  }
}
