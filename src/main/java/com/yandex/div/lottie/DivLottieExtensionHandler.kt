/*
 * Binds each matching image view to a fresh LottieDrawable and starts it once its composition
 * loads. bindView reads the params, picks a source in load, and records the drawable for the view
 * in drawables. The load listener plays only if that record still holds the same drawable, so a
 * view that is rebound or unbound before loading ends is left alone. unbindView drops the record
 * and cancels the animation.
 */
package com.yandex.div.lottie

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase
import org.json.JSONObject

/**
 * Plays a lottie animation in the image view of an element with the "lottie" extension. Params:
 * "lottie_url" (taken from the app's bundled animations, the cache or the network) or
 * "lottie_json", and "repeat_count" (-1 repeats for ever) and "repeat_mode" ("restart" or "reverse").
 */
class DivLottieExtensionHandler @JvmOverloads constructor(
    private val rawResProvider: DivLottieRawResProvider? = null,
    private val logger: DivLottieLogger? = null,
    private val cache: DivLottieNetworkCache = DivLottieNetworkCache.STUB,
) : DivExtensionHandler {

    private val drawables = HashMap<View, LottieDrawable>()

    override fun matches(div: DivBase) = div.extensions?.any { it.id == EXTENSION_ID } == true

    override fun bindView(divView: Div2View, resolver: ExpressionResolver, view: View, div: DivBase) {
        // Views that are not ImageViews, elements without params and params with no source get no
        // animation.
        val image = view as? ImageView ?: return
        val params = div.extensions?.firstOrNull { it.id == EXTENSION_ID }?.params ?: return
        val task = load(image, params) ?: return
        val drawable = LottieDrawable()
        // Without repeat_count the animation repeats for ever, and any repeat_mode other than
        // reverse restarts.
        drawable.repeatCount = params.optInt("repeat_count", LottieDrawable.INFINITE)
        drawable.repeatMode = if (params.optString("repeat_mode") == "reverse") LottieDrawable.REVERSE else LottieDrawable.RESTART
        drawables[view] = drawable
        task.addListener { composition: LottieComposition ->
            if (drawables[view] !== drawable) return@addListener
            drawable.composition = composition
            image.setImageDrawable(drawable)
            drawable.playAnimation()
        }
        // Failures only reach the logger, if one is set, and the view keeps its previous image.
        task.addFailureListener { e -> logger?.fail(e) }
    }

    override fun unbindView(divView: Div2View, view: View, div: DivBase) {
        drawables.remove(view)?.cancelAnimation()
    }

    private fun load(view: ImageView, params: JSONObject): LottieTask<LottieComposition>? {
        val context = view.context
        // Inline JSON wins over a URL, and an empty lottie_url means there is no source.
        params.optJSONObject("lottie_json")?.let { return LottieCompositionFactory.fromJsonString(it.toString(), null) }
        val url = params.optString("lottie_url").ifEmpty { return null }
        // Sources are tried in order: raw resource, asset file, cached JSON, then the network,
        // whose URL is first handed to the cache.
        rawResProvider?.provideRes(url)?.let { return LottieCompositionFactory.fromRawRes(context, it) }
        rawResProvider?.provideAssetFile(url)?.let { return LottieCompositionFactory.fromAsset(context, it) }
        cache.loadCached(url)?.let { return LottieCompositionFactory.fromJsonString(it, url) }
        cache.cacheComposition(url)
        return LottieCompositionFactory.fromUrl(context, url)
    }

    private companion object {
        const val EXTENSION_ID = "lottie"
    }
}
