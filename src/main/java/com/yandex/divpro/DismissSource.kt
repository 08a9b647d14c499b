package com.yandex.divpro

/** Why a shown screen went away. */
sealed class DismissSource {
    /** The user swiped it away or closed it from the card. */
    class Swipe : DismissSource()

    /** The system back button closed it. */
    object SystemBack : DismissSource()

    /** Another screen took its place. */
    object NewScreen : DismissSource()
}
