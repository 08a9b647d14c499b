/*
 * Groups RecyclerViews, each found inside a ViewPager2, under a string key taken from the
 * extension params. bindView adds a weak reference to the recycler to its key's list in
 * linkedViews. It then attaches a LoadingScrollListener built from this handler, the key, that
 * reference and its list position, and records the listener in listeners. unbindView reverses
 * these steps: it drops the reference (and the key once its list is empty), detaches the recorded
 * listener, and clears the key's lastSwiped entry if that entry points at the same recycler.
 */
package com.yandex.lib.the.feed.extension

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.util.getStringOrNull
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase
import org.json.JSONObject
import ru.yandex.searchplugin.dialog.ui.LoadingScrollListener
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.WeakHashMap

class ScrollObserverExtension : DivExtensionHandler {

    // Recycler views bound under the same key.
    val linkedViews: LinkedHashMap<String, MutableList<WeakReference<RecyclerView>>> = LinkedHashMap()
    /**
     * Each recycler maps to the listener attached to it, so unbind can remove that exact instance.
     */
    val listeners: WeakHashMap<RecyclerView, LoadingScrollListener> = WeakHashMap()
    /**
     * Each key maps to an optional reference to one recycler; unbind clears the entry only when it
     * refers to the view being unbound.
     */
    val lastSwiped: LinkedHashMap<String, WeakReference<RecyclerView>?> = LinkedHashMap()

    override fun matches(base: DivBase): Boolean {
        return base.extensions?.any { it.id == EXTENSION_ID } ?: false
    }

    override fun bindView(divView: Div2View, resolver: ExpressionResolver, targetView: View, base: DivBase) {
        base.extensions?.find { it.id == EXTENSION_ID }?.let { extension ->
            extension.params?.let {
                // Binding needs both a key and a recycler; if either is missing, nothing is
                // registered.
                val parent = getStringOrNull(KEY, it) ?: return
                val recyclerView = extractRecyclerViewFrom(targetView) ?: return
                val weakRef = WeakReference(recyclerView)
                val list = linkedViews.getOrPut(parent) { mutableListOf() }
                list.add(weakRef)
                // The listener gets the position its reference took in the key's list, so the
                // third recycler bound under a key gets index 2.
                val index = list.lastIndex
                val listener = LoadingScrollListener(this, parent, weakRef, index)
                recyclerView.addOnScrollListener(listener)
                listeners[recyclerView] = listener
            }
        }
    }

    override fun unbindView(divView: Div2View, targetView: View, base: DivBase) {
        val extension = base.extensions?.find { it.id == EXTENSION_ID } ?: return
        // Missing params are swapped for an empty JSON object, so the same key lookup runs as in
        // bind.
        val parent = getStringOrNull(KEY, extension.params ?: JSONObject()) ?: return
        val recyclerView = extractRecyclerViewFrom(targetView) ?: return

        // References whose view has been collected return null and never match here.
        linkedViews[parent]?.removeIf { it.get() == recyclerView }
        // Once a key's list is emptied, the key itself is removed from linkedViews.
        if (linkedViews[parent]?.isEmpty() == true)
            linkedViews.remove(parent)

        listeners[recyclerView]?.let { recyclerView.removeOnScrollListener(it) }
        listeners.remove(recyclerView)
        // The identity check leaves the entry alone when it refers to a different recycler under
        // the same key.
        lastSwiped[parent]?.let { if (it.get() === recyclerView) lastSwiped.remove(parent) }
    }

    // Finds the RecyclerView inside a ViewPager2 that is the first child of the view.
    fun extractRecyclerViewFrom(view: View): RecyclerView? =
        (view as? ViewGroup)
            ?.getChildAt(0)
            ?.let { it as? ViewPager2 }
            ?.getChildAt(0)
            ?.let { it as? RecyclerView }

    private companion object {
        const val KEY = "key"
        const val EXTENSION_ID = "scrollViewsBinder"
    }
}
