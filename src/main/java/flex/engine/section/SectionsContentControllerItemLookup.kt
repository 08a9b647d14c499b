/*
 * Maps a token to the list's DivkitItem: an Int is taken as an adapter position, a View is
 * resolved through its parent RecyclerView's adapter position, and anything else gives null.
 * Out-of-range positions, NO_POSITION and non-Divkit items also give null.
 */
package flex.engine.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import flex.section.divkit.DivkitItem

class SectionsContentControllerItemLookup(private val controller: SectionsContentController) : (Any) -> DivkitItem? {

    override fun invoke(token: Any): DivkitItem? {
        return when (token) {
            is Int -> controller.adapter.items.getOrNull(token) as? DivkitItem
            is View -> controller.adapter.items.getOrNull(
                (token.parent as? RecyclerView)?.getChildAdapterPosition(token) ?: RecyclerView.NO_POSITION
            ) as? DivkitItem
            else -> null
        }
    }
}
