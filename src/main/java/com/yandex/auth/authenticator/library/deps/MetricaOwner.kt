/*
 * Lets an implementer expose its Metrica instance to other components.
 */
package com.yandex.auth.authenticator.library.deps

import com.yandex.auth.authenticator.library.metrica.Metrica

interface MetricaOwner {
    val metrica: Metrica
}
