// Stands in for the merged name the site-settings permission fetchers queue under: a queue of fetch
// tasks; next() starts the first one, which calls next() on the queue when it is done.
package ru.rustore.sdk.pushclient.l

import java.util.LinkedList

class f(private val classId: Int) : LinkedList<f.Task>() {
    fun interface Task {
        fun runAsync(queue: f)
    }

    fun next() {
        if (isNotEmpty()) removeFirst().runAsync(this)
    }
}
