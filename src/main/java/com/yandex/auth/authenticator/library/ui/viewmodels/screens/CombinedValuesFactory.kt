/*
 * Supplies a fresh array of nulls with one slot for each flow given at construction.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import kotlinx.coroutines.flow.Flow

private class CombinedValuesFactory(
    private val flows: Array<Flow<*>>
) : () -> Array<Any?> {

    override fun invoke(): Array<Any?> {
        return Array(flows.size) { null }
    }
}
