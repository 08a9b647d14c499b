/*
 * Hosts the chat list's root layout and lazily exposes the root graph's component.
 */
package com.yandex.chatlist.presentation.root

import androidx.fragment.app.Fragment
import com.yandex.yazeka.R

/**
 * Главный фрагмент Чатлиста.
 */
internal class ChatListRootFragment : Fragment(R.layout.chatlist_root_fragment_container) {

    internal val component by lazy { ChatListDiHolder.chatListRootGraph.component }
}
