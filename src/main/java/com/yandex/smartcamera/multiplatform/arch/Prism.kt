/*
 * Pairs a nullable substate read with a function building the state from a substate.
 */
package com.yandex.smartcamera.multiplatform.arch

data class Prism<State, SubState>(
    val tryGet: (State) -> SubState?,
    val inject: (SubState) -> State
)
