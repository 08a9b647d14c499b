/*
 * Builds and refreshes a settings list for choosing the app language by hand. onAttach takes the
 * language controller from the activity's component. onViewCreated sets up the RecyclerView, its
 * adapter and divider decorator, registers a view holder provider for each item class, and links
 * three view model LiveData values to updateList. updateList rebuilds the whole item list from the
 * view model state and the controller, keeps a parallel list of view types for the adapter and the
 * decorator, and applies the change as a DiffUtil result rather than a full reset.
 */
package com.yandex.browser.preferences.language

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.dfm.SplitInstallApiAvailability
import com.yandex.browser.dfm.SplitInstallManagerWrapper
import com.yandex.browser.lib.app.commons.bridges.AppBridges
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.browser.preferences.activities.BaseSettingsFragmentWithNavigationHost
import com.yandex.browser.preferences.dynamic.CategoryPreferenceItem
import com.yandex.browser.preferences.dynamic.PreferenceItem
import com.yandex.browser.preferences.dynamic.SimpleDecorator
import com.yandex.browser.preferences.dynamic.SwitchPreferenceViewHolderProvider
import com.yandex.browser.preferences.dynamic.TextPreferenceViewHolderProvider
import com.yandex.browser.preferences.externalblockers.FragmentSwitchItem
import com.yandex.browser.rating.TabGridViewHolderFactory
import com.yandex.browser.startup.BarrierHolder
import com.yandex.div.core.view2.divs.DivCollectionAdapter.DiffUtilCallback
import com.yandex.divpro.ShowSource
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.pay.core.di.viewmodel.ViewModelProviderFactory
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.util.Locale

internal class ManualLanguageSelectionSettingsFragment : Fragment(), TitleProvider {

    /**
     * Created on first use in onAttach, because it needs the attached activity; that activity must
     * be a BaseSettingsFragmentWithNavigationHost or the cast throws. NONE skips synchronization,
     * so it must be touched from one thread only.
     */
    private val componentLazy by lazy(LazyThreadSafetyMode.NONE) {
        (requireActivity() as BaseSettingsFragmentWithNavigationHost)
            .baseFragmentWithNavigationBuilder().build()
    }

    private val viewModel by viewModels<ManualLanguageSelectionSettingsViewModel> {
        ViewModelProviderFactory(this, 1)
    }

    private lateinit var recyclerView: RecyclerView

    lateinit var snackbarController: BarrierHolder

    /**
     * The adapter is built with this factory, and the providers registered on it in onViewCreated
     * decide how each PreferenceItem class is bound.
     */
    private val viewHolderProviderFactory = TabGridViewHolderFactory(
        TAB_HEADER_VIEW_TYPE
    )

    private lateinit var preferenceItemAdapter: InfoListAdapter

    private lateinit var simpleDecorator: SimpleDecorator

    /**
     * Heads the section of downloadable languages; a second, separate instance heads the installed
     * section.
     */
    private val separateItem = CategoryPreferenceItem()

    private val separateItemBetweenLanguage = CategoryPreferenceItem()

    /**
     * Assigned in onViewCreated and always put first in the list that updateList builds.
     */
    private lateinit var autoPreferenceSwitcher: FragmentSwitchItem

    lateinit var installLanguageController: WebSearcher

    override fun getSettingTitle(): String = requireActivity().getString(R.string.bro_settings_manual_language_selection_preferences_title)

    /**
     * With auto-select off, if the supported set left after removing downloaded languages is {de,
     * fr}, the result is switch, header, installed items, header, de, fr. Each item has a matching
     * entry in typePositions.
     */
    private fun updateList() {
        val newList = mutableListOf<PreferenceItem>()
        // This is the adapter's current list, kept as the old side of the diff before the adapter
        // receives the new list.
        val oldList = preferenceItemAdapter.countryProvider as List<PreferenceItem>
        // Entry i holds the view type of newList[i], so every add to newList is paired with an add
        // here.
        val typePositions = mutableListOf<Int>()
        newList.add(autoPreferenceSwitcher)
        typePositions.add(TEXT_VIEW_TYPE)
        // With auto-select on, the list holds only the switch. The cast needs autoSelect to hold a
        // value.
        if (!(viewModel.autoSelect.value as Boolean)) {
            val installedLanguageList = installLanguageController.installedLanguages
            if (installedLanguageList.isNotEmpty()) {
                newList.add(separateItemBetweenLanguage)
                typePositions.add(TAB_HEADER_VIEW_TYPE)
                installedLanguageList.forEach { installedLanguage ->
                    val item = Locale.forLanguageTag(installedLanguage).let { commonLocale ->
                        DownloadLanguagePreferenceItem(
                            commonLocale, when (commonLocale.toLanguageTag()) {
                                // Compares the normalized tag with the selected one. For example,
                                // forLanguageTag("en-us").toLanguageTag() gives "en-US", which
                                // matches a selected value of "en-US".
                                viewModel._selectedLocale.value -> {
                                    SWITCH_SELECTED_TYPE
                                }
                                else -> {
                                    SWITCH_NOT_SELECTED_TYPE
                                }
                            }
                        )
                    }
                    newList.add(item)
                    typePositions.add(TEXT_VIEW_TYPE)
                }
            }
            // The download section is shown only when the wrapper is present and the split install
            // API is available; otherwise only installed languages appear.
            val optionalSearchEngineManagerWrapper =
                installLanguageController.mSearchEnginesManagerWrapper as Optional<*>
            val splitInstallManagerWrapper =
                optionalSearchEngineManagerWrapper.value as SplitInstallManagerWrapper?
            if (splitInstallManagerWrapper != null && SplitInstallApiAvailability.isAvailable()) {
                // Installed languages are collected into a set so that entries already downloaded
                // can be dropped from the supported list.
                val downloadedLanguages =
                    (ShowSource.toLanguages(installLanguageController.installedLanguages.iterator()) as Iterable<String>)
                        .toSet()
                // toSortedSet removes duplicates and orders the remaining languages alphabetically
                // by string.
                val appSupportedLanguages =
                    (ShowSource.toLanguages(AppBridges.mBuildConfig.supportedStringLocales().iterator()) as Iterable<String>)
                        .filter { !downloadedLanguages.contains(it) }.toSortedSet()
                if (appSupportedLanguages.isNotEmpty()) {
                    newList.add(separateItem)
                    typePositions.add(TAB_HEADER_VIEW_TYPE)
                    appSupportedLanguages.forEach { appLanguage ->
                        val item = Locale.forLanguageTag(appLanguage)
                            .let { commonLocale ->
                                DownloadLanguagePreferenceItem(
                                    commonLocale, when (commonLocale.toLanguageTag()
                                        in (viewModel._downloadingLanguage.value as List<*>)
                                    ) {
                                        true -> {
                                            SWITCH_DOWNLOADING_TYPE
                                        }
                                        false -> {
                                            SWITCH_DOWNLOAD_TYPE
                                        }
                                    }
                                )

                            }
                        newList.add(item)
                        typePositions.add(TEXT_VIEW_TYPE)
                    }
                }
            }
        }

        // The second argument, true, tells DiffUtil to detect moved items as well as inserts and
        // removals.
        val diffResult = DiffUtil.calculateDiff(
            DiffUtilCallback(
                2,
                newList,
                oldList
            ),
            true
        )

        // The adapter and the decorator receive the new types and items before the updates are
        // dispatched, so rebinding reads the new data.
        preferenceItemAdapter.onItemClicked = typePositions
        preferenceItemAdapter.countryProvider = newList
        simpleDecorator.mPlaceTypeList = typePositions
        diffResult.dispatchUpdatesTo(preferenceItemAdapter)

        val selectedPosition = newList.indexForLocale(null)
        if (selectedPosition != null) {
            val oldSelectedPosition = oldList.indexForLocale(null)
            if (oldSelectedPosition != null && selectedPosition != oldSelectedPosition) {
                recyclerView.scrollToPosition(selectedPosition)
                recyclerView.findViewHolderForAdapterPosition(selectedPosition)?.itemView?.requestFocus()
            }
        }
    }

    // Null without a locale to look for, -1 when no item has the locale's language.
    private fun List<PreferenceItem>.indexForLocale(needle: Locale?): Int? {
        needle ?: return null
        forEachIndexed() { index, item ->
            if (item is DownloadLanguagePreferenceItem) {
                // Matching uses the language only, so a needle of en-GB matches an en-US item; the
                // first match wins.
                if (item.locale.getLanguage() == needle.getLanguage()) {
                    return@indexForLocale index
                }
            }
        }
        return -1
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned here because onViewCreated and every updateList call use it. The component
        // behind componentLazy needs the activity, which is available once super.onAttach has run.
        installLanguageController = componentLazy.installLanguageController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bro_settings_manual_slection_language_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.bro_settings_manual_language_selection_list_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        preferenceItemAdapter =
            InfoListAdapter(
                viewHolderProviderFactory
            )
        val dividerColor =
            ContextCompat.getColor(activity, R.color.bro_settings_item_background_pressed)
        // The divider drawable takes the pressed-background color. The decorator later receives
        // the view type list from updateList.
        simpleDecorator = SimpleDecorator(ColorDrawable(dividerColor), 0)
        snackbarController = BarrierHolder(requireActivity(), view)
        recyclerView.addItemDecoration(simpleDecorator)
        recyclerView.adapter = preferenceItemAdapter
        // Without an animator, the diffed inserts and removals appear at once.
        recyclerView.itemAnimator = null
        installLanguageController.mClidProvider = viewModel
        // Each of the three values triggers a full rebuild. The observers are tied to the view's
        // lifecycle, so they stop when the view is destroyed.
        viewModel.autoSelect.observe(viewLifecycleOwner) {
            updateList()
        }
        viewModel._selectedLocale.observe(viewLifecycleOwner) {
            updateList()
        }
        viewModel._downloadingLanguage.observe(viewLifecycleOwner) {
            updateList()
        }
        val autoSwitchProvider = SwitchPreferenceViewHolderProvider(0)
        // This must be assigned before updateList runs, because updateList adds it to the list
        // unconditionally.
        autoPreferenceSwitcher = FragmentSwitchItem(this, 1)
        viewHolderProviderFactory.registerProvider(
            FragmentSwitchItem::class.java,
            autoSwitchProvider
        )

        // This controller handles the switches of DownloadLanguagePreferenceItem rows and is given
        // the view model, the language controller and the snackbar holder.
        val installLanguagePreferenceController =
            QrStreamController(viewModel, installLanguageController, snackbarController)
        val switchProvider = SwitchPreferenceViewHolderProvider(installLanguagePreferenceController)

        viewHolderProviderFactory.registerProvider(
            DownloadLanguagePreferenceItem::class.java,
            switchProvider
        )
        viewHolderProviderFactory.registerProvider(
            CategoryPreferenceItem::class.java,
            TextPreferenceViewHolderProvider(2)
        )
        // The first build runs after every provider has been registered, so each item class placed
        // in the list has a provider.
        updateList()
    }

    companion object {
        /**
         * TAB_HEADER_VIEW_TYPE and TEXT_VIEW_TYPE are entries of the view type list. The SWITCH_
         * values are item states passed to DownloadLanguagePreferenceItem. The two groups share
         * the numbers 3 and 4 but are used in different places.
         */
        const val TAB_HEADER_VIEW_TYPE = 3
        const val TEXT_VIEW_TYPE = 4
        const val SWITCH_DOWNLOAD_TYPE = 1
        const val SWITCH_DOWNLOADING_TYPE = 2
        const val SWITCH_NOT_SELECTED_TYPE = 3
        const val SWITCH_SELECTED_TYPE = 4
    }
}
