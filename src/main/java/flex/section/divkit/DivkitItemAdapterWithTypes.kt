/*
 * Turns DivkitItem entries into RecyclerView rows whose views come from a per-type pool held by
 * Div2ViewCache. Creating a holder only wraps a DivWrapperView. Binding then picks or builds a
 * view for the item's type, loads the model's data into it and attaches an action handler built
 * from the item's callbacks. Each bind records the type in the cache's LRU order, and types beyond
 * maxTypeCount lose their pooled views. The differ matches items by type and model id, and chooses
 * between an animated change and a rebind with a payload.
 */
package flex.section.divkit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import flex.engine.listener.OnVisibleListener
import flex.section.divkit.cache.CachedDiv2View
import flex.section.divkit.cache.Div2ViewCache
import flex.section.divkit.cache.DivWrapperView
import just.adapter.ItemAdapter
import just.adapter.diffing.DefaultItemDiffer
import just.adapter.item.Item
import okhttp3.ConnectionPoolApp

class DivkitItemAdapterWithTypes(
    val div2ViewCache: Div2ViewCache,
) : ItemAdapter() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(DivWrapperView(div2ViewCache, parent.context))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Item) {
        (holder as ViewHolder).bind(item as DivkitItem)
    }

    override fun bindViewListeners(holder: RecyclerView.ViewHolder, item: Item): Boolean {
        (holder as ViewHolder).bindListeners(item as DivkitItem)
        return true
    }

    override fun unbindViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).unbind()
    }

    class ViewHolder(
        val view: DivWrapperView
    ) : RecyclerView.ViewHolder(
        view
    ), OnVisibleListener {
        fun bind(item: DivkitItem) {
            val type = item.type
            val model = item.model
            val proxy = DivkitItemAdapter.DivActionHandlerProxy(callbacks = item.callbacks)

            // A view of another type cannot show this item, so it is released first and the branch
            // below supplies one of the right type.
            if (type != view.cachedView?.type) {
                view.releaseView()
            }

            var cachedView = view.cachedView
            if (cachedView == null) {
                val cache = view.cache
                // Removing before adding keeps each type in lruOrder at most once and moves it to
                // the end, the most recently used position.
                val lruOrder = cache.lruOrder
                lruOrder.remove(type)
                lruOrder.add(type)

                // Evict the least recently used view types beyond the cache limit.
                while (lruOrder.size > cache.maxTypeCount) {
                    // For example, with maxTypeCount 2 and order [A, B], binding C gives [A, B,
                    // C], so A is dropped along with every pooled view of type A.
                    val evictedType = lruOrder.removeFirstOrNull() ?: continue
                    cache.cache.remove(evictedType)?.forEach { evicted ->
                        evicted.view.setActionHandler(null)
                        evicted.view.cleanup()
                    }
                }

                // A pooled view of this type is reused when one exists. Otherwise a new one is
                // built from the cache's factory, a context obtained for the parent context and
                // lifecycle owner, and full-size layout params, and it is tagged with the type so
                // later binds can compare it.
                cachedView = cache.cache[type]?.removeFirstOrNull()
                    ?: CachedDiv2View(
                        ConnectionPoolApp.create(
                            cache.div2ViewFactory,
                            cache.div2ContextProvider.getDivContextFor(view.parentContext, cache.lifecycleOwner),
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        ),
                        type
                    )
                view.addView(cachedView.view)
                // Remembering the view lets the next bind of the same type skip this whole branch.
                view.cachedView = cachedView
            }

            val div2View = cachedView.view
            // Data is set on every bind, even when the view was kept, because the holder may now
            // show a different item of the same type.
            div2View.setData(model.divDataTag, model.data.data)
            div2View.setActionHandler(proxy)
        }

        fun bindListeners(item: DivkitItem) {
            // Only the handler is swapped here, and the data already shown is left as it is.
            val proxy = DivkitItemAdapter.DivActionHandlerProxy(callbacks = item.callbacks)
            view.cachedView?.view?.setActionHandler(proxy)
        }

        fun unbind() {
            view.releaseView()
        }

        override fun onVisible() {
            // Nothing is logged when no view is attached.
            view.cachedView?.view?.tryLogVisibility()
        }
    }

    override fun getDiffer(): DefaultItemDiffer = itemDiffer

    private val itemDiffer: DefaultItemDiffer = object : DefaultItemDiffer() {

        // One shared object serves as the payload for every change; only its non-null value
        // matters, not its contents.
        private val changePayload = Any()

        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            if (oldItem === newItem) {
                return true
            }

            if (oldItem !is DivkitItem || newItem !is DivkitItem) {
                return false
            }

            if (oldItem.type != newItem.type) {
                return false
            }

            // If either item opts out of id matching, the two never count as the same item, so the
            // list sees a removal plus an insertion.
            if (!oldItem.differ.considerItemIds || !newItem.differ.considerItemIds) {
                return false
            }

            return oldItem.model.id == newItem.model.id
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            if (oldItem !is DivkitItem || newItem !is DivkitItem) {
                return false
            }

            // The hash is compared first, and model equality is skipped only when both items set
            // skipModelCheck.
            if (oldItem.differ.contentHash != newItem.differ.contentHash) {
                return false
            }

            if (oldItem.differ.skipModelCheck && newItem.differ.skipModelCheck) {
                return true
            }

            return oldItem.model == newItem.model
        }

        override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
            if (oldItem !is DivkitItem || newItem !is DivkitItem) {
                return null
            }

            // A null payload, returned when both items allow animation, makes RecyclerView treat
            // the update as a full change. In every other case the shared payload is returned.
            if (oldItem.differ.animateOnChange && newItem.differ.animateOnChange) {
                return null
            }

            return changePayload
        }
    }
}
