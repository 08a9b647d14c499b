package com.yandex.passport.sloth.ui

import com.yandex.chatlist.UtilsKt
import com.yandex.passport.sloth.SlothCoroutineScope_Factory
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies_GetActivityFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.Providers

/**
 * The sloth UI component: the builder takes the dependencies in delegate, and build() wires the
 * providers; slab is the SlothSlab the component's provider gives.
 */
class DaggerSlothUiComponent {

    class Builder {
        @JvmField
        var delegate: Any? = null

        fun build(): SlothUiComponentImpl {
            // The dependencies are checked before the cast, so a missing delegate fails in the
            // requirement check.
            UtilsKt.checkBuilderRequirement(SlothUiDependencies::class.java, delegate as SlothUiDependencies)
            val dependencies = delegate as SlothUiDependencies
            val component = SlothUiComponentImpl()
            val dependencyFactory0 = SlothUiDependencies_GetActivityFactory(dependencies, 0)
            val dependencyFactory7 = SlothUiDependencies_GetActivityFactory(dependencies, 7)
            val dependencyFactory4 = SlothUiDependencies_GetActivityFactory(dependencies, 4)
            // Each DoubleCheck provider creates its value once and returns the same instance
            // afterwards. The providers that others depend on are built first.
            val observersProvider = DoubleCheck.provider(
                Providers.asDaggerProvider(SlothUi_Factory(dependencyFactory0, dependencyFactory7, dependencyFactory4, 0))
            )
            val webScreenProvider = DoubleCheck.provider<SlothUiReporter>(Providers.asDaggerProvider(INSTANCE))
            val profileProvider = DoubleCheck.provider(
                Providers.asDaggerProvider(
                    SlothUiController_Factory(observersProvider as javax.inject.Provider<*>, dependencyFactory7 as javax.inject.Provider<*>, webScreenProvider, 0)
                )
            )
            val dependencyFactory9 = SlothUiDependencies_GetActivityFactory(dependencies, 9)
            val coroutineScopeProvider = DoubleCheck.provider(
                Providers.asDaggerProvider(SlothCoroutineScope_Factory(dependencyFactory9, webScreenProvider, 12))
            )
            val dependencyFactory2 = SlothUiDependencies_GetActivityFactory(dependencies, 2)
            val controllerFactory = SlothUiController_Factory(profileProvider as javax.inject.Provider<*>, coroutineScopeProvider, webScreenProvider as javax.inject.Provider<*>, 20)
            val dependencyFactory3 = SlothUiDependencies_GetActivityFactory(dependencies, 3)
            val dependencyFactory1 = SlothUiDependencies_GetActivityFactory(dependencies, 1)
            val dependencyFactory6 = SlothUiDependencies_GetActivityFactory(dependencies, 6)
            val dependencyFactory8 = SlothUiDependencies_GetActivityFactory(dependencies, 8)
            val dependencyFactory5 = SlothUiDependencies_GetActivityFactory(dependencies, 5)
            component.slabProvider = DoubleCheck.provider(
                Providers.asDaggerProvider(
                    SlothSlab_Factory(
                        dependencyFactory0,
                        profileProvider,
                        dependencyFactory7,
                        coroutineScopeProvider,
                        dependencyFactory2,
                        controllerFactory,
                        webScreenProvider,
                        dependencyFactory3,
                        dependencyFactory1,
                        dependencyFactory6,
                        dependencyFactory8,
                        dependencyFactory5,
                    )
                )
            )
            return component
        }
    }

    class SlothUiComponentImpl {
        @JvmField
        var slabProvider: Provider<*>? = null

        val slab: Any?
            get() = slabProvider!!.get()
    }
}
