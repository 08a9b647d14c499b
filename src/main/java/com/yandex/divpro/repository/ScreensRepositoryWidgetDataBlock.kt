/*
 * Runs a screen-producing block inside a suspend function and returns its result unchanged.
 */
package com.yandex.divpro.repository

import com.yandex.divpro.data.ScreenData

suspend fun eventDeleted(screenBlock: () -> ScreenData?): ScreenData? = screenBlock()
