// Stand-in for the maker's messenger web SDK: hands a block on to the main thread.
package com.yandex.messenger.websdk.internal.utils

import android.os.Handler
import android.os.Looper

/** Posts [block] to the main thread, whatever thread calls this. */
fun runOnMain(block: () -> Any?) {
    Handler(Looper.getMainLooper()).post { block() }
}
