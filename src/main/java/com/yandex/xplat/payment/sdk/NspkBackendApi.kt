/*
 * Holds one value of type l, exposed to Java callers as the public field networkService.
 */
package com.yandex.xplat.payment.sdk

import ru.rustore.sdk.pushclient.delivery.l

class NspkBackendApi(@JvmField val networkService: l)
