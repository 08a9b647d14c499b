/*
 * Maps an integer classId to a newly built parser object, returned as Any from a no-argument
 * function so the choice can be handed around and run later. Most slots form triples of entity
 * parser, template parser and template resolver for the array, bool, color, content and dict value
 * and variable types. The component argument is neither stored nor used, so every parser here is
 * built with no arguments.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

// Creates the parser selected by classId.
internal class BoolValueJsonEntityParserFactory(component: JsonParserComponent, private val classId: Int) : Lambda<Any>(0), Function0<Any> {
  /**
   * Builds a new instance on each call and caches nothing, so two calls with the same classId
   * return two distinct objects; the caller must know the slot to cast the Any result.
   */
  override fun invoke(): Any {
    // Slots 0 to 28 are explicit and every other value, negative ones included, reaches else:
    // classId 7 gives BoolValueJsonParser.TemplateParserImpl, while 29 and 500 both give
    // DictVariableJsonParser.TemplateResolverImpl.
    return when(classId) {
      // BoolValue's entity parser sits at slot 0, apart from its template parser and resolver at 7
      // and 8.
      0 -> BoolValueJsonParser.EntityParserImpl()
      1 -> ArrayValueJsonParser.EntityParserImpl()
      2 -> ArrayValueJsonParser.TemplateParserImpl()
      3 -> ArrayValueJsonParser.TemplateResolverImpl()
      4 -> ArrayVariableJsonParser.EntityParserImpl()
      5 -> ArrayVariableJsonParser.TemplateParserImpl()
      6 -> ArrayVariableJsonParser.TemplateResolverImpl()
      7 -> BoolValueJsonParser.TemplateParserImpl()
      8 -> BoolValueJsonParser.TemplateResolverImpl()
      9 -> BoolVariableJsonParser.EntityParserImpl()
      10 -> BoolVariableJsonParser.TemplateParserImpl()
      11 -> BoolVariableJsonParser.TemplateResolverImpl()
      12 -> ColorValueJsonParser.EntityParserImpl()
      13 -> ColorValueJsonParser.TemplateParserImpl()
      14 -> ColorValueJsonParser.TemplateResolverImpl()
      15 -> ColorVariableJsonParser.EntityParserImpl()
      16 -> ColorVariableJsonParser.TemplateParserImpl()
      17 -> ColorVariableJsonParser.TemplateResolverImpl()
      18 -> ContentTextJsonParser.EntityParserImpl()
      19 -> ContentTextJsonParser.TemplateParserImpl()
      20 -> ContentTextJsonParser.TemplateResolverImpl()
      21 -> ContentUrlJsonParser.EntityParserImpl()
      22 -> ContentUrlJsonParser.TemplateParserImpl()
      23 -> ContentUrlJsonParser.TemplateResolverImpl()
      24 -> DictValueJsonParser.EntityParserImpl()
      25 -> DictValueJsonParser.TemplateParserImpl()
      26 -> DictValueJsonParser.TemplateResolverImpl()
      27 -> DictVariableJsonParser.EntityParserImpl()
      28 -> DictVariableJsonParser.TemplateParserImpl()
      else -> DictVariableJsonParser.TemplateResolverImpl()
    }
  }
}
