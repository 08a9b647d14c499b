/*
 * Declares one call for opening the full Alice screen with optional query and directives.
 */
package com.yandex.browser.speech.alice.cloud.full

interface AliceCloudOpenFullController {
    fun openFullAlice(query: String? = null, directives: String? = null, forceOpen: Boolean = true)
}
