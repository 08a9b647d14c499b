package ru.yandex.searchplugin.morda.bender.profile

import com.yandex.browser.base.utils.Observable

/**
 * Account flags and avatar state. Interested parties listen through Observable.
 */
interface DivBenderAccountStateProvider : Observable<Runnable> {

    val hasPlus: Boolean

    val isChild: Boolean

    val avatarState: DivBenderAvatarState
}
