package ru.yandex.searchplugin.cookie

import kotlin.coroutines.Continuation

/**
 * Holds a suspended caller's continuation; the popup window callback (update branch) resumes it
 * with the result it is called with.
 */
class CookieAsyncContinuation(@JvmField val continuation: Continuation<Int>)
