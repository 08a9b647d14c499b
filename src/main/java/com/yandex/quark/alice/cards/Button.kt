package com.yandex.quark.alice.cards

/** One button of a text-with-buttons card; the card only carries these in its list. */
internal class Button
