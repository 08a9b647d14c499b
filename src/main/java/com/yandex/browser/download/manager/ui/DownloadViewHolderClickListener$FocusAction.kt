package com.yandex.browser.download.manager.ui

/**
 * Moves accessibility focus to the holder's bound position (the role of the merged
 * com.yandex.alice.huawei.WakeupServiceLambda kind 3, body unchanged). argument is the position.
 */
class `DownloadViewHolderClickListener$FocusAction`(val target: Any?, val argument: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        (target as DownloadViewHolder).changeAccessibilityFocus.invoke(argument)
        return Unit
    }
}
