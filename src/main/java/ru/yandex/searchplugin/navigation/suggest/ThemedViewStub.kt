package ru.yandex.searchplugin.navigation.suggest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.ContextThemeWrapper

import ru.yandex.searchlib.splash.NoSplashAnimationHolder

/**
 * The suggest view's stub for the suggest SDK's view: found under the holder's view, inflated
 * once on first use with the given theme over the root's context. The id array is kept as given
 * (the one caller passes none).
 */
class ThemedViewStub(
    holder: NoSplashAnimationHolder,
    stubId: Int,
    private val inflatedId: Int,
    private val theme: Int,
    @JvmField val ids: IntArray
) {
    private val root: View = holder.mBarPreviewContainer
    private val stub: ViewStub? = root.findViewById<View>(stubId) as? ViewStub
    private var inflated: View? = root.findViewById<View>(inflatedId)?.takeIf { it !is ViewStub }

    /** The inflated view; the stub is inflated on the first read. */
    val view: View
        get() = inflated ?: stub!!.let { stub ->
            stub.layoutInflater =
                LayoutInflater.from(root.context).cloneInContext(ContextThemeWrapper(root.context, theme))
            stub.inflatedId = inflatedId
            stub.inflate().also { inflated = it }
        }

    /** A stub not yet inflated is not visible. */
    val isVisible: Boolean
        get() = inflated?.visibility == View.VISIBLE
}
