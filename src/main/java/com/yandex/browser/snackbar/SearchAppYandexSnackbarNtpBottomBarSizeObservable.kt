/*
 * Copies the bottom offset that BottomOffsetObserver reports for the snackbar consumer into a
 * LiveData, which holds 0 until the first value arrives.
 */
package com.yandex.browser.snackbar

import androidx.lifecycle.SafeLiveData
import ru.yandex.searchplugin.navigation.toolbar.`BottomOffsetObserver$OffsetConsumer`
import ru.yandex.searchplugin.navigation.toolbar.BottomOffsetObserver

class SearchAppYandexSnackbarNtpBottomBarSizeObservable(
    observer: BottomOffsetObserver,
) {
    val _size = SafeLiveData(0)

    init {
        observer.subscribeAndNotify(
            `BottomOffsetObserver$OffsetConsumer`.SNACKBARS,
            _size::setValue
        )
    }
}
