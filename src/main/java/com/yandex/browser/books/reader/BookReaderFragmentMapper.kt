/*
 * Holds one list and maps an input value to a result by classId, each id reading the list and the
 * value as different types. Id 0 applies a theme to the list's elements, ids 1, 3, 4 and 5 answer
 * yes-or-no checks against the list, ids 2, 6, 7 and 8 build states from it, and any other id
 * looks up an element by index. The casts to typed lists are unchecked, so a wrong pairing of id
 * and list shows up as ClassCastException only when an element is used.
 */
package com.yandex.browser.books.reader


import com.yandex.browser.books.theme.`ReaderTheme$Themeable`
import com.yandex.browser.books.theme.ReaderTheme
import com.yandex.browser.flexntp.actions.FlexNtpMordaActionsIntentHandlerImpl
import com.yandex.chatlist.toUiItem
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModel
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterListUiItem
import com.yandex.yazeka.chatlist.api.domain.model.ChatFilterDomainModel
import com.yandex.div.storage.DivDataRepository
import com.yandex.feedback.dialog.FeedbackFormState
import com.yandex.morda.div2.Div2BlockWithMeta
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.smartcamera.onboarding.div.DivStoryOnboarding
import com.yandex.pay.base.core.models.cards.UserCard

import flex.core.model.Document

import ru.yandex.common.util.Views
import com.yandex.pay.base.core.models.contacts.`ContactsState$Data`

class BookReaderFragmentMapper(
  val list: List<Any?>?,
  val classId: Int
) : Function1<Any?, Any?> {
  /**
   * Drops its first argument and delegates to the primary constructor.
   */
  constructor(ignored: Any?, list: List<Any?>?, classId: Int) : this(list, classId)

  override fun invoke(value: Any?): Any? {
    when (classId) {
      0 -> {
        val theme = value as ReaderTheme
        // The list must be non-null here, or !! throws NullPointerException; the theme reaches the
        // elements in list order.
        list!!.apply { (this as List<`ReaderTheme$Themeable`>).forEach { it.changeTheme(theme) } }
        return Unit
      }
      // True when the lookup returns exactly as many entries as the list holds, e.g. 3 found for 3
      // given gives true; the list must be non-null.
      1 ->
        return FlexNtpMordaActionsIntentHandlerImpl.findMordaActions((value as Document).shared,
            list!!).size == list.size
      2 -> {
        val state = value as ChatListViewModel.State
        // A null list yields no items, so the first item passed below is null and the list is
        // empty.
        val uiItems = (list as List<ChatFilterDomainModel>?)?.map { it.toUiItem() } ?: emptyList()
        return state.copy(loadState = ChatListViewModel.LoadState.Loaded(ChipsFilterListUiItem(uiItems.firstOrNull(),
            Views.toImmutableList(uiItems))))
      }
      3 -> {
        val minCount = value as Int
        // True when at least minCount screenshots were added by the user, e.g. 2 such screenshots
        // with minCount 1 give true; id 4 repeats this same check.
        return (list as List<FeedbackFormState.Screenshot>).count { it.isByUser }>=minCount
      }
      4 -> {
        val minCount = value as Int
        return (list as List<FeedbackFormState.Screenshot>).count { it.isByUser }>=minCount
      }
      5 -> {
        val block = value as Div2BlockWithMeta
        // True when no stored entry has the block's id, which includes an empty list.
        return (list as List<DivDataRepository.DivDataWithMeta>).none { it.id==block.id }
      }
      6 -> {
        val contactsState = value as ContactsState
        val contacts = list as List<Contact>
        // Keys the contacts by id; when two contacts share an id, the later one in the list wins.
        return `ContactsState$Data`(contacts.associateBy(Contact::id))
      }
      7 -> {
        val context = value as StateContext<*>
        return BillingContactUiState.Content(list)
      }
      8 -> {
        val oldState = (value as StateContext<*>).state as CardListUiState
        // A null or empty card list gives no items at all, not even the add-new entry; otherwise
        // the cards keep their order and one AddNewCard follows, so 2 cards make 3 items.
        val cards = list as List<UserCard>?
        val items = if (cards.isNullOrEmpty()) emptyList<CardListRecyclerAdapter.Item>()
          else mutableListOf<CardListRecyclerAdapter.Item>().apply {
            addAll(cards.map { card -> CardListRecyclerAdapter.Item.Card(card) })
            add(CardListRecyclerAdapter.Item.AddNewCard)
          }
        return oldState.copy(items)
      }
      else -> {
        val index = value as Int
        // An index outside the list throws IndexOutOfBoundsException.
        return (list as List<DivStoryOnboarding>)[index].path
      }
    }
  }
}
