package org.zaldaren.compound

/** The state that a store holds. */
interface State
