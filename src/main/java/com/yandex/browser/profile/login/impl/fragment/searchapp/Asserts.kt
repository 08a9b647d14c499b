package com.yandex.browser.profile.login.impl.fragment.searchapp

import com.yandex.android.common.logger.Assert

/** Reports this text as a failed assertion; it is reported, not thrown. */
internal fun String.fail(): Unit = Assert.fail { this }
