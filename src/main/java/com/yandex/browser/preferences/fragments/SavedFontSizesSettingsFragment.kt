/*
 * Lists the sites that have a saved zoom level and lets the user clear all of them at once. In
 * onCreate, the component from buildComponent supplies the zoom store and the favicon loader.
 * onCreateView then turns each host's zoom level into a FontSizeItem row for an InfoListAdapter.
 * "Clear all" empties the store, and refreshAdapterData rebuilds the rows, while an adapter
 * observer shows or hides the button as the list changes.
 */
package com.yandex.browser.preferences.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl` as AppSettingsActivitySubcomponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FontSizeSettingsFragmentComponentImpl` as FontSizeSettingsFragmentComponentImpl
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.browser.preferences.activities.BroSettingsActivity
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent
import com.yandex.div.core.view2.divs.DivCollectionAdapter.DiffUtilCallback
import com.yandex.yazeka.R

/**
 * Displays a list of sites with saved font sizes.
 */
class SavedFontSizesSettingsFragment : BaseSettingsFragmentWithNavigation(), TitleProvider {
    /**
     * A single row: the site's display name and the zoom value taken unchanged from the zoom map.
     */
    data class FontSizeItem(val siteName: String, val zoomPercentage: Int)

    lateinit var fontSizeController: CacheRequestsQueue
    lateinit var faviconImageLoader: FaviconImageLoader
    /**
     * The same observer instance is registered in onCreateView and unregistered in onDestroyView.
     */
    val observer: RecyclerView.AdapterDataObserver = AdapterDataObserver()

    lateinit var adapter: InfoListAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var clearAll: TextView

    /**
     * Builds one item for each map entry, in the HashMap's iteration order and without sorting; an
     * empty map gives an empty list. For example, {"chromewebdata" to 90, "a.com" to 150} gives
     * the error-page label with 90 and "a.com" with 150.
     */
    fun createFontSizeItemsFromMap(zoomMap: HashMap<String, Int>): ArrayList<FontSizeItem> {
        val items = ArrayList<FontSizeItem>()
        for ((host, zoomLevel) in zoomMap) {
            // Replace chromewebdata with resource string
            val displayHost = if (host == "chromewebdata") {
                resources.getString(R.string.bro_settings_font_size_error_page_host)
            } else {
                host
            }
            items.add(FontSizeItem(displayHost, zoomLevel))
        }
        return items
    }

    override fun getSettingTitle(): String {
        return resources.getString(R.string.bro_setting_saved_font_size_title)
    }

    override fun createPreferences(): List<Any> {
        return emptyList()
    }

    override fun buildComponent(): BaseSettingsFragmentWithNavigationComponent {
        val activityComponent: AppSettingsActivitySubcomponentImpl =
            (requireActivity() as BroSettingsActivity).component
        val mainComponent: YazekaAppMainApplicationComponent = activityComponent.mYazekaAppMainApplicationComponent
        return FontSizeSettingsFragmentComponentImpl(activityComponent, mainComponent, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These casts only work if component is the FontSizeSettingsFragmentComponentImpl that
        // buildComponent returns.
        fontSizeController = (component as FontSizeSettingsFragmentComponentImpl).fontSizeController
        faviconImageLoader = (component as FontSizeSettingsFragmentComponentImpl).faviconImageLoader
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedView: View = inflater.inflate(R.layout.bro_settings_saved_fontsizes_fragment, container, false)

        recyclerView = inflatedView.findViewById(R.id.saved_font_sizes_recycler_view)
        clearAll = inflatedView.findViewById(R.id.clear_all)
        clearAll.setAccessibilityDelegateButtonClassName(false)

        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        val items: ArrayList<FontSizeItem> =
            createFontSizeItemsFromMap(fontSizeController.allHostZoomLevels)
        adapter = InfoListAdapter(this, items, faviconImageLoader)
        // The observer is registered before any refresh, so later change notifications reach
        // updateClearAllVisibility.
        adapter.registerAdapterDataObserver(observer)
        recyclerView.adapter = adapter

        // Clearing the store alone would leave stale rows, so the list is rebuilt from the
        // now-emptied map.
        clearAll.setOnClickListener {
            fontSizeController.clearAllHostZoomLevels()
            refreshAdapterData()
        }

        return inflatedView
    }

    override fun onDestroyView() {
        // The observer is unregistered first, so the removal reported below does not call back
        // into updateClearAllVisibility while the view is torn down.
        adapter.unregisterAdapterDataObserver(observer)
        // The adapter's list is emptied in place, and the removal of all its rows is reported
        // before the adapter is detached.
        val items: ArrayList<FontSizeItem> = adapter.infos as ArrayList<FontSizeItem>
        val itemCount: Int = items.size
        items.clear()
        adapter.notifyItemRangeRemoved(0, itemCount)
        recyclerView.adapter = null
        super.onDestroyView()
    }

    fun refreshAdapterData() {
        val newItems = createFontSizeItemsFromMap(fontSizeController.allHostZoomLevels)
        val oldItems: ArrayList<FontSizeItem> = adapter.infos as ArrayList<FontSizeItem>
        // The diff has to be computed while oldItems still holds the old rows; after the clear
        // below it would compare against an empty list.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            DiffUtilCallback(1, newItems, oldItems)
        )
        // The list object held by the adapter is refilled rather than replaced, so infos keeps
        // pointing at the current rows.
        oldItems.clear()
        oldItems.addAll(newItems)
        result.dispatchUpdatesTo(adapter)
        // This call reaches the observer's onChanged, which updates the "Clear all" visibility.
        adapter.notifyDataSetChanged()
    }

    // "Clear all" is shown only while there are saved sites.
    private fun updateClearAllVisibility() {
        // GONE also removes the button's space from the layout.
        clearAll.visibility = if ((adapter.infos as ArrayList<*>).size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Only whole-list changes and range removals update the button; insertions and moves are not
     * observed.
     */
    private inner class AdapterDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateClearAllVisibility()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateClearAllVisibility()
        }
    }
}
