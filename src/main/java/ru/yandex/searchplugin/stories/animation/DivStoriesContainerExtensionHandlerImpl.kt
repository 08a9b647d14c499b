/*
 * Marks views built from div blocks with a stories container id. Only an instance with id 0 does
 * anything: it matches blocks whose "stories-container" extension has a "container_id" param, and
 * on bind it stores that id as a view tag. Every other id matches nothing, and its bind and unbind
 * do nothing. Unbind never clears the tag, even for id 0.
 */
package ru.yandex.searchplugin.stories.animation

import android.view.View

import androidx.room.util.DBUtilApp

import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase
import com.yandex.yazeka.R

class DivStoriesContainerExtensionHandlerImpl(val id: Int) : DivExtensionHandler {

    companion object {
        /**
         * Built with id 1, so this instance never matches any block and its bind and unbind do
         * nothing.
         */
        @JvmField
        val STUB = DivStoriesContainerExtensionHandlerImpl(1)
    }

    override fun matches(base: DivBase): Boolean {
        return when(id) {
            // Both the extension id and the param must be present. A null extensions list or null
            // params gives false rather than null.
            0 -> base.extensions?.any { it.id == "stories-container" && it.params?.has("container_id") == true } == true
            else -> false
        }
    }

    override fun bindView(view: Div2View, resolver: ExpressionResolver, targetView: View, base: DivBase) {
        when(id) {
            0 -> bindViewFromImpl(view, resolver, targetView, base)
            else -> bindViewFromStub(view, resolver, targetView, base)
        }
    }

    override fun unbindView(view: Div2View, targetView: View, base: DivBase) {
        when(id) {
            0 -> unbindViewFromImpl(view, targetView, base)
            else -> unbindViewFromStub(view, targetView, base)
        }
    }

    private fun bindViewFromStub(view: Div2View, resolver: ExpressionResolver, targetView: View, base: DivBase) {
        //no op
    }

    private fun bindViewFromImpl(view: Div2View, resolver: ExpressionResolver, targetView: View, base: DivBase) {
        // first throws if no "stories-container" extension exists, so this relies on matches
        // having returned true for the same block. The result is null only when extensions itself
        // is null.
        val uuid = base.extensions?.first { it.id == "stories-container" }?.params?.optString("container_id")

        DBUtilApp.assertsAreIgnored()
        // The tag is keyed by a string resource id. Readers must use the same key, and the value
        // may be null.
        targetView.setTag(R.string.bro_brand_id, uuid)
    }

    private fun unbindViewFromStub(view: Div2View, targetView: View, base: DivBase) {
        //no op
    }

    private fun unbindViewFromImpl(view: Div2View, targetView: View, base: DivBase) {
        //no op
    }
}
