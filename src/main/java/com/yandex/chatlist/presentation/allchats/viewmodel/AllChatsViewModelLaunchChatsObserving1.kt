/*
 * Feeds collected chat and filter lists into the view model state through variants of one
 * state-transform class.
 */
package com.yandex.chatlist.presentation.allchats.viewmodel

import com.yandex.yazeka.chatlist.api.domain.model.ChatFilterDomainModel
import com.yandex.yazeka.chatlist.api.domain.model.ChatListDomainModel

/**
 * A null chat list is skipped, so the current state is kept.
 */
fun AllChatsViewModel.onChatsCollected(chats: List<ChatListDomainModel>?) {
    chats?.let {
        updateState(AllChatsViewModelLaunchChatsObserving1ExternalSyntheticLambda0(it, this, 0))
    }
}

/**
 * Null filters still update the state, which then holds an empty chip list.
 */
fun AllChatsViewModel.onFiltersCollected(filters: List<ChatFilterDomainModel>?) {
    updateState(AllChatsViewModelLaunchChatsObserving1ExternalSyntheticLambda0(filters, this, 1))
}
