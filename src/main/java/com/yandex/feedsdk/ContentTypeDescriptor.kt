/*
 * Groups, for one content type string, its class, serializer, controller factory and document
 * parser extensions as read-only properties.
 */
package com.yandex.feedsdk

import kotlin.reflect.KClass

import flex.parser.document.DocumentParserExtension
import kotlinx.serialization.KSerializer

class ContentTypeDescriptor(
    val type: String,
    val clazz: KClass<*>,
    val serializer: KSerializer<*>,
    val controllerFactory: ContentControllerFactory,
    val parserExtensions: List<DocumentParserExtension>
)
