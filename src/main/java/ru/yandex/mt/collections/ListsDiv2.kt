@file:JvmName("Lists")
@file:JvmMultifileClass

// The morda part of Lists, kept apart so the other list helpers do not wait on the div2 cards.
package ru.yandex.mt.collections

import com.yandex.morda.div2.Div2CardWrapper

import ru.yandex.json.HomeLayoutElement

fun List<Div2CardWrapper>.containsLayoutElement(layoutElement: HomeLayoutElement): Boolean {
    return any { item -> item.mCard.mLayoutElement == layoutElement }
}
