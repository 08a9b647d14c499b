/*
 * A one-argument callback whose classId decides what it does with its untyped argument. Value 0
 * builds the filter chips and returns an updated State. Values 1 and 2 turn an id into a
 * view-model event and return Unit. Any other value maps a TabDomainModel into a TabUiItem. The
 * argument must have the runtime type that the chosen branch casts to, or the cast throws
 * ClassCastException.
 */
package com.yandex.chatlist.presentation.chatlist.viewmodel

import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.lib.tab.TabController
import com.yandex.chatlist.UtilsLambda
import com.yandex.chatlist.toDomain
import com.yandex.chatlist.toUiItem
import com.yandex.chatlist.data.models.entity.ChatFilterEntity.LocalChatFilterEntity
import com.yandex.chatlist.presentation.chatlist.models.TabUiItem
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterListUiItem
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem
import com.yandex.onboarding.PopupQueueManagerLambda
import com.yandex.yazeka.R
import com.yandex.yazeka.chatlist.api.domain.model.ChatFilterDomainModel
import com.yandex.yazeka.chatlist.api.domain.model.TabDomainModel
import java.util.UUID
import just.adapter.JustAdapterDelegate
import ru.yandex.common.util.Views

internal class ChatListViewModelLambda6(
    private val model: ChatListViewModel,
    private val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.classId) {
            0 -> {
                val state = p1 as ChatListViewModel.State
                val getTabFiltersUseCase = this.model.getTabFiltersUseCase
                // The two local filters keep this order, with recent tabs first. The "all_tabs" id
                // here must match the id checked in the incognito filter below.
                val localChatFilterEntityList = listOf(
                    LocalChatFilterEntity(
                        "recent_tabs",
                        textResourceId = R.string.yazeka_app_recent_tabs_filter_text
                    ),
                    LocalChatFilterEntity(
                        "all_tabs",
                        textResourceId = R.string.yazeka_app_all_tabs_filter_text
                    )
                )
                var domainChatFilterEntityList: List<ChatFilterDomainModel> =
                    localChatFilterEntityList.map { it.toDomain() }
                // Incognito state is reached by casting through the use case's fields. If either
                // object has another runtime type, the cast throws.
                val incognito = ((getTabFiltersUseCase.`this$0` as JustAdapterDelegate)
                    .itemAdapterManager as IncognitoStateHelperImpl).isIncognito()
                // The "all tabs" filter is not offered in incognito mode
                if (incognito) {
                    domainChatFilterEntityList = domainChatFilterEntityList.filter { it.id != "all_tabs" }
                }
                val uiFilterList: List<ChipsFilterUiItem> = domainChatFilterEntityList.map { it.toUiItem() }
                // The first remaining filter becomes the selected chip. In incognito only
                // recent_tabs remains, so one chip is shown and it is selected. Otherwise two
                // chips are shown, with recent_tabs selected.
                return state.copy(
                    loadState = ChatListViewModel.LoadState.Loaded(
                        ChipsFilterListUiItem(
                            uiFilterList.firstOrNull(),
                            Views.toImmutableList(uiFilterList)
                        )
                    )
                )
            }
            1 -> {
                val tabId = p1 as UUID
                val viewmodel = this.model
                viewmodel.onEventSent(OnOpenChatFromTab(tabId))
                return Unit
            }
            2 -> {
                val elementId = p1 as String
                val viewmodel = this.model
                viewmodel.onEventSent(OnChangeChatItemMenuVisibility(elementId))
                return Unit
            }
        }
        // This point is reached only for classId values other than 0, 1 and 2, since each of those
        // branches returns.
        val tab = p1 as TabDomainModel
        // The two callbacks capture the view model and this tab and are handed to the item. Their
        // behaviour is defined by those lambda classes.
        val lambda = UtilsLambda(25, this.model, tab)
        val lambda2 = PopupQueueManagerLambda(12, this.model, tab)
        val tabController: TabController = tab.tabController
        // The item's id, title, url and thumbnail id are all read from the tab's controller during
        // this call.
        val id = tabController.getTabId()
        val title = tabController.getTitle().getText()
        val url = tabController.getUrl()
        val thumbnailId = tabController.getThumbnailId()
        return TabUiItem(
            id,
            title,
            url,
            thumbnailId,
            lambda,
            lambda2
        )
    }
}
