/*
 * Bundles an owner, a nullable Int result, two ints and a tag.
 */
package com.yandex.browser.tabs.moderntranslator

class ModernTranslateTabControllerArgs(
    val owner: Any,
    val status: Int?,
    val x: Int,
    val y: Int,
    val classId: Int
)
