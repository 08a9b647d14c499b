package com.yandex.contacts.task

/** How one run of the contacts synchronization task ended. */
sealed class Result

/** The run finished; [value] is what it reports. */
class Success(val value: Any?) : Result()

/** The run was stopped before it finished. */
class Cancel : Result()

/** The run failed with [error]. */
class Failure(val error: Exception) : Result()
