/*
 * Detaches a DivPro from its activity graph when the observed lifecycle is destroyed, holding
 * DivPro only weakly.
 */
package com.yandex.divpro

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class SetNewActivityObserver(private val weakDivPro: WeakReference<DivPro>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        weakDivPro.get()?.viewComponent = null
    }
}
