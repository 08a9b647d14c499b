package com.yandex.pay.core.di.feature

/** What the project's activity component hands to the features it starts. */
interface ProjectFeatureDependencies
