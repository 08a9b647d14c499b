package ru.yandex.searchplugin.morda

import com.yandex.images.utils.LoadSuspendCallback
import com.yandex.morda.div2.Div2CardWrapper
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The morda component as the browser's screens reach it, with a warm-up of the cards' images.
 */
class YandexSearchMordaComponentProvider(
    private val componentProvider: MordaComponentProvider,
) : MordaComponentProvider {

    override fun getMordaComponent(): `Yatagan$MordaComponent` = componentProvider.mordaComponent

    /**
     * Loads the images of all cards into the cache one after another. Returns false at the first
     * image that fails; the rest are then not loaded.
     */
    suspend fun preloadImages(cards: List<Div2CardWrapper>): Boolean {
        val imageEngine = mordaComponent.cacheMordaImageEngine()
        return cards.flatMap { it.getNonRequiredImages(imageEngine) }.all { image ->
            suspendCancellableCoroutine { continuation ->
                image.forceCache().intoImpl(null, LoadSuspendCallback(continuation, 1))
            } != null
        }
    }
}
