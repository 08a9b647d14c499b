/*
 * Wraps flow writes and collection in launched coroutines, so callers get a cancellable Job back
 * instead of suspending. The lifecycle variant collects only while the lifecycle is at least
 * STARTED.
 */
package com.yandex.auth.authenticator.library.ui.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Setting value does not suspend. Launching only defers the write onto the scope's dispatcher, and
 * the returned Job lets the caller cancel it first.
 */
fun <T> MutableStateFlow<T>.emitOn(scope: CoroutineScope, value: T): Job = scope.launch {
    this@emitOn.value = value
}

fun <T> Flow<T>.collectOn(scope: CoroutineScope, collector: FlowCollector<T>): Job = scope.launch {
    collect(collector)
}

fun <T> Flow<T>.collectOnLifecycleStarted(lifecycle: Lifecycle, collector: FlowCollector<T>): Job =
    lifecycle.coroutineScope.launch {
        // flowWithLifecycle cancels the upstream collection when the lifecycle drops below STARTED
        // and starts a fresh one when it returns. The whole job ends when the lifecycle scope is
        // destroyed.
        flowWithLifecycle(lifecycle).collect(collector)
    }

/**
 * emit can suspend while the shared flow's buffer is full, so this job may stay pending until
 * subscribers make room.
 */
fun <T> MutableSharedFlow<T>.emitOn(scope: CoroutineScope, value: T): Job = scope.launch {
    emit(value)
}
