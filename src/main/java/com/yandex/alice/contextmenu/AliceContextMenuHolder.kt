/*
 * Decides which context-menu entries appear, and in what order, for user messages, assistant
 * replies, the overflow menu and the chat list. The interface returns empty lists by default, so
 * each implementation overrides only the menus it serves. Injected item instances are reused
 * across lists, and optional items are added only when their Optional is present. Overflow
 * contents are rebuilt on every read, so they follow the current preferences and dialog flags.
 */
package com.yandex.alice.contextmenu

import com.yandex.alice.AliceHost
import com.yandex.alice.DialogType
import com.yandex.alice.contextmenu.items.CopyTextItem
import com.yandex.alice.contextmenu.items.DeleteChatItem
import com.yandex.alice.contextmenu.items.DeleteMessageItem
import com.yandex.alice.contextmenu.items.DisclaimerBetaItem
import com.yandex.alice.contextmenu.items.DividerItem
import com.yandex.alice.contextmenu.items.FeedbackItem
import com.yandex.alice.contextmenu.items.HelpItem
import com.yandex.alice.contextmenu.items.HistoryClearChatItem
import com.yandex.alice.contextmenu.items.LikeAnswerItem
import com.yandex.alice.contextmenu.items.NewChatItem
import com.yandex.alice.contextmenu.items.SettingsItem
import com.yandex.alice.contextmenu.items.SubscribeAliceProItem
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.yatagan.Optional

interface AliceContextMenuHolder {
    val overflowMenuItems: List<Alice2ContextMenuItem>
        get() = emptyList()

    val humanMenuItems: List<Alice2ContextMenuItem>
        get() = emptyList()

    fun chatListMenuItems(dialogType: DialogType): List<Alice2ContextMenuItem> {
        return emptyList()
    }

    fun assistantMenuItems(dialogItemHolder: MenuItemInfoHolder.DialogItemHolder): List<Alice2ContextMenuItem> {
        return emptyList()
    }

    /**
     * goodAnswer and badAnswer share one type, as do onboardingItem and feedbackItem, so the
     * injected instances, not their types, decide what each entry does.
     */
    class Alice2ContextMenuHolder internal constructor(
        private val copyText: CopyTextItem,
        private val goodAnswer: LikeAnswerItem,
        private val badAnswer: LikeAnswerItem,
        private val deleteMessage: DeleteMessageItem,
        private val onboardingItem: FeedbackItem,
        private val feedbackItem: FeedbackItem,
        private val helpItem: HelpItem,
        private val settingsItem: SettingsItem,
        private val newChatItem: NewChatItem,
        private val deleteChatItem: DeleteChatItem,
        private val clearChatItem: Optional<HistoryClearChatItem>,
        private val disclaimerBetaItem: Optional<DisclaimerBetaItem>,
        private val dividerItem: DividerItem,
        private val subscribeProOptionItem: Optional<SubscribeAliceProItem>,
        private val alicePreferences: DefaultAlicePreferences,
        private val dialogIdProvider: AliceHost,
    ) : AliceContextMenuHolder {

        /**
         * Built once at construction, so every read returns the same list: copy, then delete.
         */
        override val humanMenuItems: List<Alice2ContextMenuItem> = buildList {
            add(copyText)
            add(deleteMessage)
        }

        /**
         * Rebuilt per call because the copy entry depends on the given card's type; for a "div2"
         * card the result is new chat, good answer, bad answer, delete.
         */
        override fun assistantMenuItems(dialogItemHolder: MenuItemInfoHolder.DialogItemHolder): List<Alice2ContextMenuItem> = buildList {
            // Copying is not offered for div cards
            if (dialogItemHolder.item.card.type != "div" &&
                dialogItemHolder.item.card.type != "div2"
            ) {
                add(copyText)
            }
            add(newChatItem)
            add(goodAnswer)
            add(badAnswer)
            add(deleteMessage)
        }

        /**
         * A getter rather than a stored list, so aliceProMode and the host's dialog flags are read
         * anew each time.
         */
        override val overflowMenuItems: List<Alice2ContextMenuItem>
            get() = buildList {
                val subscribeItem = subscribeProOptionItem
                // The subscription offer and its divider appear only when the item is bound, Pro
                // mode is off, and the dialog is the Alice one or a dedicated one.
                if (subscribeItem.isPresent && !alicePreferences.aliceProMode) {
                    if (dialogIdProvider.isAliceId || dialogIdProvider.isDedicated) {
                        add(subscribeItem.get())
                        add(dividerItem)
                    }
                }

                add(settingsItem)
                add(onboardingItem)
                add(feedbackItem)
                add(helpItem)

                // Dedicated dialogs get delete-chat; any other dialog gets clear-chat only if
                // bound, so the menu can end with neither.
                if (dialogIdProvider.isDedicated) {
                    add(deleteChatItem)
                } else {
                    if (clearChatItem.isPresent) {
                        add(clearChatItem.get())
                    }
                }

                val disclaimer = disclaimerBetaItem
                // With both optional sections shown, the same dividerItem instance appears twice
                // in the list.
                if (disclaimer.isPresent && (dialogIdProvider.isAliceId || dialogIdProvider.isDedicated)) {
                    add(dividerItem)
                    add(disclaimer.get())
                }
            }
    }

    class AliceChatListContextMenuHolder internal constructor(
        private val clearChatItem: Optional<HistoryClearChatItem>,
        private val deleteChatItem: DeleteChatItem,
    ) : AliceContextMenuHolder {
        /**
         * For ALICE the list holds clear-chat, or is empty when it is absent; every other dialog
         * type gets delete-chat alone.
         */
        override fun chatListMenuItems(dialogType: DialogType): List<Alice2ContextMenuItem> = buildList {
            if (dialogType == DialogType.ALICE) {
                if (clearChatItem.isPresent) {
                    add(clearChatItem.get())
                }
            } else {
                add(deleteChatItem)
            }
        }
    }
}
