/*
 * Returns a new parser for the classId given at construction each time the no-argument function
 * runs. Unlike the factories that drop it, this one keeps component as a property and passes it to
 * every constructor, so all parsers from one factory instance share that component. The 30 slots
 * cover DivAction itself and the animator start, array insert and set, clipboard, dict set,
 * download, menu item and scroll destination action types.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

// Creates the parser selected by classId.
internal class DivActionJsonEntityParserFactory(private val component: JsonParserComponent, private val classId: Int) : Lambda<Any>(0), Function0<Any> {
  /**
   * Because the result is Any, a caller that casts it to a parser type must pass the matching
   * classId; the factory does not check this.
   */
  override fun invoke(): Any {
    // classId 29 and every value outside 0 to 28 reach else and get
    // DivActionScrollDestinationJsonParser.TemplateResolverImpl.
    return when(classId) {
      0 -> DivActionJsonParser.EntityParserImpl(component)
      1 -> DivActionAnimatorStartJsonParser.EntityParserImpl(component)
      2 -> DivActionAnimatorStartJsonParser.TemplateParserImpl(component)
      3 -> DivActionAnimatorStartJsonParser.TemplateResolverImpl(component)
      4 -> DivActionArrayInsertValueJsonParser.EntityParserImpl(component)
      5 -> DivActionArrayInsertValueJsonParser.TemplateParserImpl(component)
      6 -> DivActionArrayInsertValueJsonParser.TemplateResolverImpl(component)
      7 -> DivActionArraySetValueJsonParser.EntityParserImpl(component)
      8 -> DivActionArraySetValueJsonParser.TemplateParserImpl(component)
      9 -> DivActionArraySetValueJsonParser.TemplateResolverImpl(component)
      10 -> DivActionCopyToClipboardContentJsonParser.EntityParserImpl(component)
      11 -> DivActionCopyToClipboardContentJsonParser.TemplateParserImpl(component)
      12 -> DivActionCopyToClipboardContentJsonParser.TemplateResolverImpl(component)
      13 -> DivActionCopyToClipboardJsonParser.EntityParserImpl(component)
      14 -> DivActionCopyToClipboardJsonParser.TemplateParserImpl(component)
      15 -> DivActionCopyToClipboardJsonParser.TemplateResolverImpl(component)
      16 -> DivActionDictSetValueJsonParser.EntityParserImpl(component)
      17 -> DivActionDictSetValueJsonParser.TemplateParserImpl(component)
      18 -> DivActionDictSetValueJsonParser.TemplateResolverImpl(component)
      19 -> DivActionDownloadJsonParser.EntityParserImpl(component)
      20 -> DivActionDownloadJsonParser.TemplateParserImpl(component)
      21 -> DivActionDownloadJsonParser.TemplateResolverImpl(component)
      // Slot 22 is the template parser paired with slot 0's DivAction entity parser.
      22 -> DivActionJsonParser.TemplateParserImpl(component)
      // Slots 23 and 26 are filled by DivFocusJsonParser.TemplateResolverImpl with component plus
      // 1 and 2, next to DivAction and DivActionMenuItem parsers.
      23 -> DivFocusJsonParser.TemplateResolverImpl(component, 1)
      24 -> DivActionMenuItemJsonParser.EntityParserImpl(component)
      25 -> DivActionMenuItemJsonParser.TemplateParserImpl(component)
      26 -> DivFocusJsonParser.TemplateResolverImpl(component, 2)
      27 -> DivActionScrollDestinationJsonParser.EntityParserImpl(component)
      28 -> DivActionScrollDestinationJsonParser.TemplateParserImpl(component)
      else -> DivActionScrollDestinationJsonParser.TemplateResolverImpl(component)
    }
  }
}
