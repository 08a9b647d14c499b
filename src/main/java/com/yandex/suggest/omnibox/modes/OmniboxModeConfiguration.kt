package com.yandex.suggest.omnibox.modes

/**
 * A mode the omnibox can be switched into.
 */
sealed class OmniboxModeConfiguration {

    /**
     * A mode that only the app turns on. emptyQuerySupported keeps the input treated as non-empty
     * while the mode is on; searchUriFactory makes the search Uri of a query, and
     * shouldHandleUrl tells (as a Boolean) whether the mode handles a given url.
     */
    class NonSelectableByUser(
        @JvmField val id: String,
        @JvmField val emptyQuerySupported: Boolean,
        @JvmField val searchUriFactory: (String) -> Any?,
        @JvmField val shouldHandleUrl: (String) -> Any?,
    ) : OmniboxModeConfiguration()
}
