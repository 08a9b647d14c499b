/*
 * Forwards taps on a SERP line row's buttons to the holder's action listener; the holder builds
 * one instance per button at bind time with a fixed index.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline

import android.view.View

import com.yandex.suggest.adapter.BaseSingleViewHolder

// Button index: 0 reload, 1 share, anything else favorites.
class SerpLineSuggestClickListener(
    private val holder: SerpLineSuggestViewHolder,
    private val suggest: SerpLineSuggest,
    private val buttonIndex: Int
) : View.OnClickListener {
    /**
     * Each branch differs only in the numeric action code; all pass the bound suggest, the
     * holder's current position wrapped with the tapped view's coordinates, and null as the last
     * argument.
     */
    public override fun onClick(view: View) {
        when (buttonIndex) {
            0 -> holder.mActionListener
                .onSuggestAction(
                    13,
                    suggest,
                    BaseSingleViewHolder.wrapWithCoordinates(holder.mPosition, view),
                    null
                )

            1 -> holder.mActionListener
                .onSuggestAction(
                    6,
                    suggest,
                    BaseSingleViewHolder.wrapWithCoordinates(holder.mPosition, view),
                    null
                )

            else -> holder.mActionListener
                .onSuggestAction(
                    12,
                    suggest,
                    BaseSingleViewHolder.wrapWithCoordinates(holder.mPosition, view),
                    null
                )
        }
    }
}
