/*
 * Abstract base nesting StartResult: an integer code plus optional exception.
 */
package com.yandex.browser.dfm.session

abstract class InstallSession {

    data class StartResult(
        val resultCode: Int,
        val exception: Exception?,
    )

}
