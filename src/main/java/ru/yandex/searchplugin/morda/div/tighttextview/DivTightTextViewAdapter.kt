/*
 * Renders DivKit custom blocks of type "tight_text_view" as DivTightTextView, taking the text,
 * font size, line height and light and dark text colors from the block's custom properties. Each
 * bind stores the view and its two colors in a weakly referenced record. An observer registered at
 * construction walks those records on every dark theme change and applies the color for the
 * current theme.
 */
package ru.yandex.searchplugin.morda.div.tighttextview

import android.graphics.Color
import android.view.View
import com.yandex.alicekit.core.utils.spToPx
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeObserver
import com.yandex.div.core.DivCustomContainerViewAdapter
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivCustom
import java.lang.ref.WeakReference
import java.util.LinkedList

class DivTightTextViewAdapter(private val darkTheme: DarkTheme) : DivCustomContainerViewAdapter {

    /**
     * Pairs a bound view with both parsed colors, so the theme observer can recolor it without
     * reading the block's properties again.
     */
    private class ViewWithParams(val view: DivTightTextView,
                                 val lightTextColor: Int,
                                 val darkTextColor: Int)

    // Bound views, recolored whenever the dark theme is toggled
    private val textReference = LinkedList<WeakReference<ViewWithParams>>()

    init {
        /**
         * Runs on each dark theme change; records that were already collected return null from
         * get() and are skipped.
         */
        darkTheme.addObserver(DarkThemeObserver {
            textReference.forEach { colors ->
                colors.get()?.let { color ->
                    val textColor = if (darkTheme.isEnabled) {
                        color.darkTextColor
                    } else {
                        color.lightTextColor
                    }
                    color.view.setTextColor(textColor)
                }
            }
        })
    }

    override fun isCustomTypeSupported(customType: String): Boolean {
        return customType == "tight_text_view"
    }

    override fun createView(div: DivCustom,
                            div2View: Div2View,
                            expressionResolver: ExpressionResolver,
                            statePath: DivStatePath): View {
        return DivTightTextView(div2View.context)
    }

    override fun bindView(view: View, div: DivCustom, div2View: Div2View, expressionResolver: ExpressionResolver, statePath: DivStatePath) {
        // A block of another custom type, a view of another class or a null customProps leaves the
        // view unchanged.
        if (div.customType != "tight_text_view" || view !is DivTightTextView) return
        div.customProps?.run {
            view.text = optString("text")

            val fontSize = optInt("fontSize", 12)
            view.setTextSize(fontSize)

            // A missing or blank value falls back to black, and a string that Color.parseColor
            // rejects throws IllegalArgumentException, which is also caught as black.
            val darkTextColor = try {
                optString("darkTextColor")
                        .takeIf { it.isNotBlank() }
                        ?.let { Color.parseColor(it) }
                        ?: Color.BLACK
            } catch (e: IllegalArgumentException) {
                Color.BLACK
            }

            val lightTextColor = try {
                optString("lightTextColor")
                        .takeIf { it.isNotBlank() }
                        ?.let { Color.parseColor(it) }
                        ?: Color.BLACK
            } catch (e: IllegalArgumentException) {
                Color.BLACK
            }

            // Defaults to the font size: fontSize 14 with no lineHeight fixes the line height at
            // spToPx(14).
            val lineHeight = optInt("lineHeight", fontSize)
            view.setFixedLineHeight(spToPx(lineHeight))

            val viewWithParams = ViewWithParams(view, lightTextColor, darkTextColor)

            val textColor = if (darkTheme.isEnabled) {
                viewWithParams.darkTextColor
            } else {
                viewWithParams.lightTextColor
            }
            view.setTextColor(textColor)

            // The record is added after the initial color is set, so later theme changes reach
            // this view through the observer.
            textReference.push(WeakReference(viewWithParams))
        }
    }

    override fun release(view: View, div: DivCustom) = Unit
}
