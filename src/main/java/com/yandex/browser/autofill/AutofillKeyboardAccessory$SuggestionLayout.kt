package com.yandex.browser.autofill

import com.yandex.browser.base.utils.`Vibrator$$ExternalSyntheticLambda0`
import yads.FeedbackFormComponent

/**
 * The accessory's suggestion layout holder: dialogItems holds the feedback form component, pages
 * the lazily resolved layout id. Moved, body unchanged, out of com.yandex.alice.storage.DialogCache
 * (kind 8).
 */
class `AutofillKeyboardAccessory$SuggestionLayout` {
    @JvmField
    var dialogItems: Any? = null
    @JvmField
    var pages: Any? = null

    constructor(dialogItems: FeedbackFormComponent) {
        this.dialogItems = dialogItems
        // LazyThreadSafetyMode.NONE takes no lock. Reading it from more than one thread can run
        // the initializer more than once.
        pages = lazy(LazyThreadSafetyMode.NONE, `Vibrator$$ExternalSyntheticLambda0`(this, 12))
    }
}
