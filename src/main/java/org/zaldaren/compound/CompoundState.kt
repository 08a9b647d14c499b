package org.zaldaren.compound

/** The states of a compound store's children, by the children's keys. */
data class CompoundState(val children: Map<Any, State>) : State
