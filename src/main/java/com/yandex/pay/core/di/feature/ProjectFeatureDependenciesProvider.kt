package com.yandex.pay.core.di.feature

/** Owner of the project's [ProjectFeatureDependencies]. */
interface ProjectFeatureDependenciesProvider {
    val projectFeatureDependencies: ProjectFeatureDependencies
}
