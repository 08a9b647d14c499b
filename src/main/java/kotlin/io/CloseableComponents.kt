@file:JvmName("CloseableAppKt")
@file:JvmMultifileClass

package kotlin.io

import com.yandex.browser.YazekaAppMainApplicationComponent

import ru.rustore.sdk.reactive.core.errorStub
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SingleSubscribeObserver

import splitties.init.moduleComponentProvider

// Moved, bodies unchanged, out of Closeable.kt (the same CloseableAppKt facade), so that the
// helpers there don't wait on the app component and the reactive single.

fun <T> Single<T>.subscribe(
    onError: (Throwable) -> Unit = errorStub,
    success: (T) -> Unit = {},
) {
    subscribe(
        SingleSubscribeObserver(
            onError = onError,
            onSuccess = success
        )
    )
}

fun getWidgetCommonComponent(): YazekaAppMainApplicationComponent {
    return moduleComponentProvider.applicationComponent
}

fun getDatasyncComponent(): YazekaAppMainApplicationComponent {
    return moduleComponentProvider.applicationComponent
}

fun getWebSearchCoreComponent(): YazekaAppMainApplicationComponent {
    return moduleComponentProvider.applicationComponent
}
