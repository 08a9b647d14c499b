/*
 * Shows DivKit items as RecyclerView rows, each backed by a Div2View that ConnectionPool.create
 * builds from div2ViewFactory and a DivKit context for the parent and lifecycle owner. Binding
 * loads the item's data under its tag and installs a proxy action handler holding the item's
 * callbacks. Unbinding removes that handler and releases the view's media before the view is
 * reused. Actions go to DivKit's default handling first and fall back to the item's handler only
 * when that returns false.
 */
package flex.section.divkit

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.recyclerview.widget.RecyclerView

import com.galraro.slab.Slab.SlabLifecycleOwner
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.div2.DivSightAction
import com.yandex.feedsdk.di.FeedSdkDiv2ContextProvider

import core.divkit.action.DivkitActionHandler

import just.adapter.ItemAdapter
import just.adapter.item.CallWhen
import just.adapter.item.Item

import okhttp3.ConnectionPoolApp as ConnectionPool

import org.chromium.base.CallbackController

import flex.engine.listener.OnVisibleListener

class DivkitItemAdapter(
    private val div2ContextProvider: FeedSdkDiv2ContextProvider,
    callbackController: CallbackController,
    private val lifecycleOwner: SlabLifecycleOwner
) : ItemAdapter() {

    private val div2ViewFactory = ConnectionPool(callbackController, 25)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Item) =
        with((holder as ViewHolder).view) {
            // Both casts assume this adapter's ViewHolder and a DivkitItem; any other type throws
            // ClassCastException.
            val divkitItem = item as DivkitItem
            setData(divkitItem.model.divDataTag, divkitItem.model.data.data)

            // A new proxy on every bind makes actions use the callbacks of the item now shown, not
            // those of the item the view held before.
            setActionHandler(DivActionHandlerProxy(divkitItem.callbacks))
        }

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        ConnectionPool.create(
            div2ViewFactory,
            div2ContextProvider
                .getDivContextFor(parent.context, lifecycleOwner),
            ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )
    )

    override fun unbindViewHolder(holder: RecyclerView.ViewHolder) = with((holder as ViewHolder).view) {
        // Clearing the handler drops the previous item's callbacks, so a recycled view cannot
        // route actions to it.
        setActionHandler(null)

        releaseMedia()
    }

    /** Falls back to the item's own action handler when DivKit doesn't handle an action and the item allows it. */
    class DivActionHandlerProxy(private val callbacks: CallWhen) : DivActionHandler() {
        override fun handleAction(action: DivAction, view: Div2View, resolver: ExpressionResolver): Boolean {
            // The item's handler runs only when DivKit's default returns false and condition() is
            // exactly true; a null condition or null actions gives false.
            return super.handleAction(action, view, resolver) || (callbacks.condition() == true &&
                    (callbacks.actions as DivkitActionHandler?)?.handleAction(action, view, resolver) ?: false)
        }

        /**
         * Sight actions take the same fallback; the suppression covers this deprecated overload.
         */
        @Suppress("DEPRECATION")
        override fun handleAction(action: DivSightAction, view: Div2View, resolver: ExpressionResolver): Boolean {
            return super.handleAction(action, view, resolver) || (callbacks.condition() == true &&
                    (callbacks.actions as DivkitActionHandler?)?.handleAction(action, view, resolver) ?: false)
        }
    }

    class ViewHolder(val view: Div2View) : RecyclerView.ViewHolder(view), OnVisibleListener {
        /**
         * Passes the engine's visibility signal on to the DivKit view's visibility logging.
         */
        override fun onVisible() = view.tryLogVisibility()
    }
}
