/*
 * Routes clicks by kind. Kind 0 calls performAction on an Omnibox. Any other kind treats target as
 * an action button and runs the registry's interceptors in order: the first one returning true
 * consumes the click, and otherwise the button's original listener gets it. The registry must be a
 * SearchAppOmniboxActionButtonInterceptorRegistry or null.
 */
package com.yandex.suggest.omnibox

import android.view.View
import ru.yandex.searchplugin.morda.SearchAppOmniboxActionButtonInterceptorRegistry

class OmniboxClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val omnibox = target as Omnibox
                omnibox.performAction()
            }
            1 -> {
                val button = target as BaseOmniboxActionButton
                (button.clickInterceptorsRegistry as SearchAppOmniboxActionButtonInterceptorRegistry?)?._interceptors?.let {
                    for (interceptor in it) {
                        if ((interceptor as OmniboxActionButtonClickInterceptor).onInterceptClick()) {
                            return
                        }
                    }
                }
                button.originalClickListener?.onClick(v)
            }
            else -> {
                val button = target as ComplexOmniboxActionButton
                (button.clickInterceptorsRegistry as SearchAppOmniboxActionButtonInterceptorRegistry?)?._interceptors?.let {
                    for (interceptor in it) {
                        if ((interceptor as OmniboxActionButtonClickInterceptor).onInterceptClick()) {
                            return
                        }
                    }
                }

                button.originalClickListener?.onClick(v)
            }
        }
    }
}
