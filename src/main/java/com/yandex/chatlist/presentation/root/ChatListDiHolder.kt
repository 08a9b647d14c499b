package com.yandex.chatlist.presentation.root

/** Holds the chat list's root graph; the app sets it before a ChatListRootFragment reads its component. */
object ChatListDiHolder {
    lateinit var chatListRootGraph: ChatListRootGraph
}

/** The chat list's root DI graph: the component its fragments take their dependencies from. */
interface ChatListRootGraph {
    val component: Any
}
