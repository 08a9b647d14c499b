/*
 * Shows div tooltips on views inside the new-tab container when a tooltip trigger arrives.
 * isSupported reads an "id" (and an optional "multiple" flag) from the trigger URL and walks the
 * container's view tree. findChildWithTooltip looks for a view whose tooltip tag list holds a
 * tooltip with that id. For each match, it charges the tooltip's time to the restrictor and asks
 * the facade to show it. The executor is in the facade's executor list only between attach and
 * detach of the container.
 */
package com.yandex.browser.flexntp

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import com.yandex.android.websearch.util.Safe
import com.yandex.browser.divtooltips.internal.DivTooltipsFacadeImpl
import com.yandex.div.core.DivTooltipRestrictor
import com.yandex.div2.DivTooltip
import com.yandex.yazeka.R
import kotlin.jvm.internal.Ref
import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger

class FlexNtpDivTooltipTriggerCardsExecutor(
    private val divTooltipsFacade: DivTooltipsFacadeImpl,
    internal val containerProvider: FlexNtpContainerProviderImpl,
    private val tooltipRestrictor: DivTooltipRestrictor
) : FlexNtpViewAttachListener {

    fun isSupported(trigger: Div2TooltipTrigger): Boolean {
        // Mutable holder written from inside the traversal callback and read after it, so the
        // result survives the lambda.
        val found = Ref.BooleanRef().apply { element = false }
        // With "multiple" absent or false, later visits are skipped once one tooltip has been
        // shown; with it true, every visited child whose subtree matches shows a tooltip.
        val multiple = trigger.url.getBooleanQueryParameter("multiple", false)
        containerProvider.container?.let { rootView ->
            Safe.traverseViewTree(rootView, { child ->
                if (found.element && !multiple) {
                    return@traverseViewTree
                }
                val id = trigger.url.getQueryParameter("id")
                // A missing or empty id never matches, so isSupported returns false.
                if (id.isNullOrEmpty()) {
                    return@traverseViewTree
                }
                findChildWithTooltip(child, id)?.let { (tooltip, view) ->
                    if (!tooltip.time.isNullOrZero()) {
                        tooltipRestrictor.spendTime(tooltip.time.toDouble())
                    }
                    // A null or zero lifetime passes a null duration; otherwise the lifetime is
                    // truncated, e.g. 2500.9 becomes 2500L.
                    if (tooltip.lifetime.isNullOrZero()) {
                        divTooltipsFacade.showTooltipAction(tooltip, view, null)
                    } else {
                        val duration = tooltip.lifetime.toDouble().toLong()
                        divTooltipsFacade.showTooltipAction(tooltip, view, duration)
                    }
                    found.element = true
                }
            })
        }
        // True when at least one tooltip was shown, false when there is no container or nothing
        // matched.
        return found.element
    }

    override fun onAttachToContainer(container: ViewGroup?) {
        divTooltipsFacade.executorsRegister.executors.add(this)
    }

    override fun onDetachFromContainer() {
        divTooltipsFacade.executorsRegister.executors.remove(this)
    }

    companion object {
        // Searches the view and then its descendants for a tooltip with the given id.
        fun findChildWithTooltip(view: View, id: String): Pair<DivTooltip, View>? {
            // A tag that is missing or not a List yields null here, and the view's own tooltips
            // are skipped.
            val views = view.getTag(R.id.div_tooltips_tag) as? List<DivTooltip>
            if (views != null) {
                val iterator: Iterator<DivTooltip> = views.iterator()
                while (iterator.hasNext()) {
                    val tooltip = iterator.next()
                    if (tooltip.id == id) {
                        return Pair(tooltip, view)
                    }
                }
            }

            // Children are searched depth-first in order, and the first match in that order is
            // returned.
            if (view is ViewGroup) {
                val childrenWithTags = view.iterator()
                while (childrenWithTags.hasNext()) {
                    val result = findChildWithTooltip(childrenWithTags.next(), id)
                    if (result != null) {
                        return result
                    }
                }
            }

            return null
        }
    }
}
