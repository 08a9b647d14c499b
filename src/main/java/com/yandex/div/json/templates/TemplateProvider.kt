package com.yandex.div.json.templates

import com.yandex.div.json.JsonTemplate

/** Looks up a parsed template by its id; null when it has none under that id. */
interface TemplateProvider<T : JsonTemplate<*>> {
    fun get(templateId: String): T?
}
