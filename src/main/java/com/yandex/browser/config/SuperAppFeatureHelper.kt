package com.yandex.browser.config

import com.yandex.browser.lib.LibBroStatics

@JvmField
val isStartApp: Boolean = LibBroStatics.getApplicationInfo().productName == "mobileyandex"
/**
 * The product name is read once when these top-level values initialize, and one name sets both
 * isSearchApp and isYazeka.
 */
@JvmField
val isSearchApp: Boolean = LibBroStatics.getApplicationInfo().productName == "searchapp" || LibBroStatics.getApplicationInfo().productName == "yazeka"
@JvmField
val isBrowser: Boolean = LibBroStatics.getApplicationInfo().productName == "browser"
@JvmField
val isYazeka: Boolean = LibBroStatics.getApplicationInfo().productName == "yazeka"
