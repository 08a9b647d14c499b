package com.yandex.div.core

import android.view.View
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivCustom
import org.json.JSONException

/** Makes and binds the app's own views for div elements of type "custom". */
interface DivCustomContainerViewAdapter {
    fun createView(div: DivCustom, divView: Div2View, resolver: ExpressionResolver, path: DivStatePath): View

    @Throws(JSONException::class)
    fun bindView(view: View, div: DivCustom, divView: Div2View, resolver: ExpressionResolver, path: DivStatePath)

    fun isCustomTypeSupported(customType: String): Boolean

    fun release(view: View, div: DivCustom) = Unit

    /** Loads ahead what the custom view of [div] needs; [callback] hears when it is done. */
    fun preload(div: DivCustom, callback: DivPreloader.Callback): DivPreloader.PreloadReference =
        DivPreloader.PreloadReference.EMPTY

    companion object {
        /** Supports no custom type. */
        @JvmField
        val STUB: DivCustomContainerViewAdapter = object : DivCustomContainerViewAdapter {
            override fun createView(div: DivCustom, divView: Div2View, resolver: ExpressionResolver, path: DivStatePath) =
                View(divView.context)

            override fun bindView(view: View, div: DivCustom, divView: Div2View, resolver: ExpressionResolver, path: DivStatePath) =
                Unit

            override fun isCustomTypeSupported(customType: String) = false
        }
    }
}
