package com.yandex.browser.sync.onboarding

/**
 * Ends [CriticalSectionHelperImpl]'s critical section.
 * Moved out of MainRootRunnable (kind 29, its last branch).
 */
class `CriticalSectionHelperImpl$EndRunnable`(private val target: CriticalSectionHelperImpl) : Runnable {
    override fun run() {
        (target as CriticalSectionHelperImpl).endCriticalSection()
        return
    }
}
