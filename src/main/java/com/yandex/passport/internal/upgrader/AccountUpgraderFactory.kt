package com.yandex.passport.internal.upgrader

import coil.util.weak

/**
 * The cached upgrader may be collected, so reads can return null.
 */
object AccountUpgraderFactory {

    // Held weakly so the cached upgrader can be garbage collected.
    var cachedRef: AccountUpgraderImpl? by weak()
}
