package com.yandex.browser.profile.login.impl.internal

import javax.inject.Scope

/** Scope of the profile login objects that live as long as the application component. */
@Scope
annotation class SingletonScope
