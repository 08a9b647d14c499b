package org.zaldaren.compound

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Moved out of Utils.kt (a merged file that can't enter the build), body unchanged: the stores of
// this package and their users launch through it.

/**
 * The name is added last, so it replaces any CoroutineName already in context.
 */
fun CoroutineScope.launchNamed(
    name: String,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context + CoroutineName(name), start, block)
