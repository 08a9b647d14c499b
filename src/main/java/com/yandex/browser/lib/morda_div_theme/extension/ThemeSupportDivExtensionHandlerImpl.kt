/*
 * Lets div image blocks that carry the theme_support extension show a default or a dark image URL,
 * matching the browser's dark theme. matches picks the blocks, preprocess preloads the dark image
 * ahead of binding, and bindView records each bound view with its URL pair in divImageViewBindings
 * before loading through updateImage. A dark theme observer registered at construction reloads
 * every recorded view on each change, and unbindView drops the record. Started loads are held
 * weakly so onActivityDestroy can cancel those still reachable.
 */
package com.yandex.browser.lib.morda_div_theme.extension

import android.net.Uri
import android.view.View
import com.yandex.alicekit.core.interfaces.LoadReference
import com.yandex.attachments.common.ui.`CropScreenBrick$1`
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.`DarkTheme$Observer`
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase
import com.yandex.div2.DivImage
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.util.getDarkUrl
import java.lang.ref.WeakReference
import javax.inject.Provider

class ThemeSupportDivExtensionHandlerImpl(
    private val darkTheme: DarkTheme,
    private val imageManager: Provider<ImageManagerImpl>,
    dispatcher: ActivityCallbackDispatcher
) : DivExtensionHandler, ActivityDestroy {

    /**
     * Keyed by view, so rebinding the same view replaces its URL pair; the theme observer walks
     * this map on every change.
     */
    internal val divImageViewBindings = mutableMapOf<View, ImageUrlData>()
    /**
     * Weak references keep this list from holding finished image creators alive; cleared
     * references are skipped when cancelling.
     */
    private val loads = mutableListOf<WeakReference<LoadReference>>()

    internal data class ImageUrlData(
        val defaultImageUrl: String,
        val darkImageUrl: String
    )

    override fun onActivityDestroy() {
        loads.forEach { it.get()?.cancel() }
        loads.clear()
    }

    /**
     * A null extension list counts as empty, so such a DivImage does not match.
     */
    override fun matches(divBase: DivBase): Boolean {
        return divBase is DivImage &&
            divBase.extensions.orEmpty().any {
                it.id == "theme_support"
            }
    }

    override fun preprocess(
        divBase: DivBase,
        resolver: ExpressionResolver
    ) {
        if (divBase is DivImage) {
            // Returns early with no dark URL and skips an empty one, so only a real dark URL is
            // warmed up.
            val imageUrlDark = divBase.getDarkUrl() ?: return
            if (imageUrlDark.isNotEmpty()) {
                NetImageCreator(imageUrlDark, imageManager.get()).preload()
            }
        }
    }

    override fun bindView(
        divView: Div2View,
        expressionResolver: ExpressionResolver,
        view: View,
        divBase: DivBase
    ) {
        if (divBase is DivImage) {
            val loadableImageView = view as? LoadableImageView ?: return
            val imageUrl = (divBase.imageUrl.evaluate(expressionResolver) as Uri).toString()
            // With no dark URL both fields hold the default, e.g. a.png and a.png, so a theme
            // switch reloads the same image.
            val imageUrlDark = divBase.getDarkUrl() ?: imageUrl

            val imageUrlData = ImageUrlData(imageUrl, imageUrlDark)
            divImageViewBindings[loadableImageView] = imageUrlData

            updateImage(loadableImageView, imageUrlData)
        }
    }

    override fun unbindView(divView: Div2View, view: View, divBase: DivBase) {
        divImageViewBindings.remove(view)
    }

    internal fun updateImage(view: LoadableImageView, data: ImageUrlData) {
        view.setExternalImage(view.drawable)

        // The theme is read at call time, so each call loads the URL for the theme now in effect.
        val imageCreator = if (darkTheme.isEnabled) {
            NetImageCreator(data.darkImageUrl, imageManager.get())
        } else {
            NetImageCreator(data.defaultImageUrl, imageManager.get())
        }

        val loadCallback  = `CropScreenBrick$1`(view, 3)

        imageCreator.intoImpl(null, loadCallback)

        // Kept for onActivityDestroy, the only place this list is emptied.
        loads.add(WeakReference(imageCreator))
    }

    init {
        // The map is read at each change, so views bound after construction are covered too.
        darkTheme.addObserver(object : `DarkTheme$Observer` {
            override fun onDarkThemeStateChanged() {
                divImageViewBindings.forEach { (view, imageUrlData) ->
                    updateImage(view as LoadableImageView, imageUrlData)
                }
            }
        })
        dispatcher.addListener(this)
    }

}
