package com.yandex.browser.utils

import android.graphics.Rect
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.yandex.browser.snackbar.YandexSnackbarBottomOffsetControllerImpl
import com.yandex.browser.kotlin.UiScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.yandex.searchplugin.snackbar.YandexSnackbar

/**
 * Keeps a snackbar just above its anchor view: each anchor rect sets the snackbar's bottom offset
 * to the distance from the anchor's top to the content root's bottom. Without an anchor the
 * offset controller's usual bottom offset applies.
 */
class SnackbarFlowCollector(
    val snackbar: YandexSnackbar,
    val snackbarViewClass: Class<out View>,
    val uiScope: UiScope,
    val contentRoot: View,
    val bottomOffsetController: YandexSnackbarBottomOffsetControllerImpl
) : FlowCollector<Rect?> {

    override suspend fun emit(value: Rect?) {
        // Only the snackbar layout this collector was made for is moved.
        if (!snackbarViewClass.isInstance(snackbar.systemSnackbar.view)) {
            return
        }
        if (value == null) {
            snackbar.setBottomOffset(bottomOffsetController.calculateBottomOffset())
            return
        }
        val rootRect = Rect()
        contentRoot.getGlobalVisibleRect(rootRect)
        snackbar.setBottomOffset(maxOf(0, rootRect.bottom - value.top))
    }
}

/**
 * The global visible rect of the snackbar's anchor view, sent again whenever the snackbar or its
 * anchor is laid out; null while there is no anchor or it is not visible.
 */
fun BaseTransientBottomBar<*>.flowAnchorViewRect(): Flow<Rect?> = callbackFlow {
    fun anchorRect(): Rect? {
        val anchor = anchorView ?: return null
        val rect = Rect()
        return if (anchor.getGlobalVisibleRect(rect)) rect else null
    }
    trySend(anchorRect())
    val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> trySend(anchorRect()) }
    val anchor = anchorView
    view.addOnLayoutChangeListener(listener)
    anchor?.addOnLayoutChangeListener(listener)
    awaitClose {
        view.removeOnLayoutChangeListener(listener)
        anchor?.removeOnLayoutChangeListener(listener)
    }
}.distinctUntilChanged()
