/*
 * Holds one HealthFacade, fixed at construction, with nothing else attached.
 */
package com.yandex.feedsdk.di

import com.yandex.feedsdk.health.HealthFacade

class HealthFacadeHolder(
    val target: HealthFacade
)
