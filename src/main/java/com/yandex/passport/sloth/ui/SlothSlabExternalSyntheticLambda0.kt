/*
 * Serves as a no-argument callback bound to one SlothSlab, with classId choosing what it does: ids
 * 0 and 1 both send a CANCEL wish and return Unit, while the other ids build a new object from the
 * slab's own parts.
 */
package com.yandex.passport.sloth.ui

import androidx.lifecycle.LifecycleRegistry

import com.yandex.passport.sloth.ui.webview.WebViewController

// One class for several lambdas of SlothSlab; classId picks the body.
class `SlothSlab$$ExternalSyntheticLambda0`(
    @JvmField val slab: SlothSlab,
    @JvmField val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                slab.wishConsumer.wish(SlothUiWish.CANCEL)
                Unit
            }
            1 -> {
                slab.wishConsumer.wish(SlothUiWish.CANCEL)
                Unit
            }
            // Every id other than 0, 1 and 2 builds the WebViewController, so callers must cast
            // the returned Any? to the type their id produces.
            2 -> LifecycleRegistry(slab)
            else -> WebViewController(
                slab.uiController,
                slab.lifecycleRegistry,
                slab.reporter,
                slab.applicationDetailsProvider,
                slab.slothWebViewSettings,
                slab.webViewSslErrorHandler,
            )
        }
    }
}
