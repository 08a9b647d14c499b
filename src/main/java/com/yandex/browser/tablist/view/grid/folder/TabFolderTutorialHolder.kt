package com.yandex.browser.tablist.view.grid.folder

import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.browser.books.databinding.ReaderTopControlsBinding
import com.yandex.browser.lib_tablist.databinding.TabFolderTutorialBinding
import com.yandex.browser.tablist.view.TabListRecyclerView
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.yazeka.R

/**
 * What the tab folder sheet's tutorial needs, filled by the activity component: the sheet's views,
 * the folder's list and the tutorial binding, inflated on first use.
 */
class TabFolderTutorialHolder {
    @JvmField var adapter: TabsFolderAdapter? = null
    @JvmField var binding: ReaderTopControlsBinding? = null
    @JvmField var recyclerView: TabListRecyclerView? = null
    @JvmField var resourceResolver: TabListResourceResolver? = null
    @JvmField var behavior: BottomSheetBehavior<*>? = null
    @JvmField var tutorial: Lazy<TabFolderTutorialBinding>? = null
    /** Set once the folder list is first scrolled while the tutorial shows. */
    @JvmField var scrolled: Boolean = false

    /** Colours the tutorial for the resolver's theme, as the bookmarks folder colours its empty view. */
    fun updateColors(binding: TabFolderTutorialBinding) {
        val resolver = resourceResolver!!
        val context = binding.rootView.context
        val mainTextColor = ContextCompat.getColor(context, resolver.getMainTextColor(false))
        val secondaryTextColor = ContextCompat.getColor(context,
            if (!resolver.isLightTheme()) R.color.color_text_and_icon_secondary_dark else R.color.color_text_and_icon_secondary_light)
        binding.tabFolderTutorialTitle.setTextColor(mainTextColor)
        binding.tabFolderTutorialText.setTextColor(secondaryTextColor)
        binding.tabFolderTutorialOkButton.background = context.getDrawable(resolver.getButtonBackground(false))
        binding.tabFolderTutorialOkButton.setTextColor(mainTextColor)
    }
}
