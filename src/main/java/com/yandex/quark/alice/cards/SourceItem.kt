package com.yandex.quark.alice.cards

/** One source that a card names; cards only carry these in their source lists. */
internal class SourceItem
