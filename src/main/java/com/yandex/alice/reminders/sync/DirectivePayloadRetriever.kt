package com.yandex.alice.reminders.sync

import com.yandex.alice.log.DialogLogger
import com.yandex.alice.model.VinsDirectiveKind

/**
 * The payload retriever a reminders directive handler keeps for its directive kind and logger
 * (the tree's PayloadRetriever is a merged class of other roles).
 */
internal class DirectivePayloadRetriever(
    @JvmField val directiveKind: VinsDirectiveKind,
    @JvmField val logger: DialogLogger,
)
