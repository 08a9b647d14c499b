package com.galraro.mvi.sideeffect

/** Work a store runs beside its reducer: loading, logging, serializing. */
interface SideEffect
