package com.yandex.contacts.task

/** Thrown inside the contacts synchronization task to stop the run when it is no longer wanted. */
class CancellationException : Exception()
