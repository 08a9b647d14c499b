/*
 * Computes app flags once from SearchAppApplicationInfo.productName; @JvmField exposes them as
 * plain static fields, and productName yazeka sets both isSearchApp and isYazeka.
 */
package com.yandex.browser.config

import com.yandex.browser.lib.SearchAppApplicationInfo

@JvmField
val isStartApp: Boolean = SearchAppApplicationInfo.productName == "mobileyandex"
@JvmField
val isSearchApp: Boolean = SearchAppApplicationInfo.productName == "searchapp" || SearchAppApplicationInfo.productName == "yazeka"
@JvmField
val isBrowser: Boolean = SearchAppApplicationInfo.productName == "browser"
@JvmField
val isYazeka: Boolean = SearchAppApplicationInfo.productName == "yazeka"
