/*
 * Returns a new one-element list holding the constructor's uuid on every invocation.
 */
package com.yandex.browser.lib.tab.sync

import java.util.Collections
import java.util.UUID

class UuidSingletonListFunction(
    val classId: Int,
    val uuid: UUID
) : () -> List<UUID> {

    override fun invoke(): List<UUID> {
        return Collections.singletonList(uuid)
    }
}
