/*
 * Holds one CacheController, fixed at construction and readable as controller.
 */
package com.yandex.browser.root

import com.yandex.browser.cache.CacheController

class MainRootCacheHolder(val controller: CacheController)
