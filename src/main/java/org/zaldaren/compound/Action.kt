package org.zaldaren.compound

/** Something written to a store, which its reducer folds into the state. */
interface Action
