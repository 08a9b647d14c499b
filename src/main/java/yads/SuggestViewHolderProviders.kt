package yads

import com.yandex.yatagan.Optional

/**
 * The optional suggest view holder providers, in the order the suggest view lists them. An absent
 * provider is an empty Optional and is left out of the list.
 */
class SuggestViewHolderProviders(
    val firstViewHolderProvider: Optional<*>,
    val fourthViewHolderProvider: Optional<*>,
    val fifthViewHolderProvider: Optional<*>,
    val sixthViewHolderProvider: Optional<*>,
    val seventhViewHolderProvider: Optional<*>,
    val eighthViewHolderProvider: Optional<*>,
    val ninthViewHolderProvider: Optional<*>,
    val tenthViewHolderProvider: Optional<*>,
    val eleventhViewHolderProvider: Optional<*>,
    val twelfthViewHolderProvider: Optional<*>,
)
