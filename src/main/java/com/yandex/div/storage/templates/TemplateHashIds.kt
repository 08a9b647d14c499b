/*
 * Template ids stored either as one string or as a list.
 */
package com.yandex.div.storage.templates

internal sealed interface TemplateHashIds {
    data class Single(val id: String) : TemplateHashIds
    data class Collection(val ids: ArrayList<String>) : TemplateHashIds
}
