/*
 * Turns wish callbacks into a SharedFlow that the screen collects.
 */
package com.yandex.passport.internal.ui.sloth.screen

import com.yandex.passport.sloth.ui.SlothUiWish
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class SlothScreenWishConsumer : SlothWishConsumer {
    private val _wishFlow: MutableSharedFlow<SlothUiWish> = MutableSharedFlow()
    val wishFlow = _wishFlow.asSharedFlow()

    /**
     * The flow has no replay or buffer, so emit waits until the current collectors take the wish,
     * and a wish with no collector is dropped. GlobalScope lets this call return at once.
     */
    override fun wish(wish: SlothUiWish) {
        GlobalScope.launch {
            _wishFlow.emit(wish)
        }
    }
}
