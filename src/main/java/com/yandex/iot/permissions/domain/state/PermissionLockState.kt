/*
 * Holds a set of lock keys of any type, nulls included, as a State value.
 */
package com.yandex.iot.permissions.domain.state

import org.zaldaren.compound.State

data class PermissionLockState(val locks: Set<Any?>) : State
