/*
 * Predicate that tells whether a load request came from the messenger, judged by its source field.
 */
package com.yandex.browser.messenger

import com.yandex.browser.lib.tab.params.LoadUriParams

object IsFromMessenger : (LoadUriParams) -> Boolean {

    override fun invoke(params: LoadUriParams): Boolean =
        "messenger" == params.mSource

}
