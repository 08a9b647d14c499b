package com.yandex.browser.preferences.fragments

import com.yandex.browser.personaldatamanager.mainmenu.`AutofillServiceMainPromoHelper$EnableServiceListener`
import com.yandex.yatagan.Optional

import ru.rustore.sdk.appupdate.e0

/**
 * Drops the main promo's enable-service observer when the fragment's view is destroyed.
 * Moved, body unchanged, out of PopupWindow$$ExternalSyntheticLambda2 (kind 6).
 */
class `PersonalDataManagerFragment$ClearPromoListenerRunnable`(private val target: Any) : Runnable {
    override fun run() {
        val target = target as e0
        target.h = null
        ((target.f as Optional<*>).value as `AutofillServiceMainPromoHelper$EnableServiceListener`?)?.observer = null
    }
}
