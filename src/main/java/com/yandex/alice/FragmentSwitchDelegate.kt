package com.yandex.alice

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.yandex.alice.list.ChatListFragment

/**
 * Switches the Alice activity between its screens: fragmentTransactions builds the transactions,
 * transactionsController commits them and pops the back stack, switchHelper opens skill and
 * dedicated dialogs.
 */
class FragmentSwitchDelegate(
    @JvmField val activity: FragmentActivity,
    @JvmField val transactionsController: TransactionsController,
    @JvmField val fragmentTransactions: TransactionsController,
    @JvmField val switchHelper: FragmentSwitchHelper,
) {
    /**
     * A transaction adding the chat list in front, animated. Its back stack entry and tag are both
     * "chat_list", as for the other added screens.
     */
    fun startSwitchToList(): FragmentTransaction =
        fragmentTransactions.createAddFragmentTransaction(ChatListFragment(), "chat_list", DialogId("chat_list", null), true)
}
