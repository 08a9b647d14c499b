package ru.yandex.searchplugin.navigation.suggest

import ru.yandex.searchplugin.suggest.SuggestScope

/**
 * The suggest scope's destructor list: SuggestViewControllerFactoryImpl registers each controller
 * it builds, and destruct() runs them all once. Moved, bodies unchanged, out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (classId 4).
 */
class `SuggestViewControllerFactoryImpl$DestructorList` {

    /** The registered destructors; null once destruct() has run. */
    @JvmField
    var destructors: Any? = ArrayList<Any?>(4)

    /** The scope class, which toString shows. */
    @JvmField
    val scopeClass: Any = SuggestScope::class.java

    fun destruct() {
        // Swapping the list to null under the lock means only one caller ever runs the
        // destructors. Any later call throws. The destructors run outside the lock.
        val destructors = synchronized(this) {
            val list = this.destructors as ArrayList<*>?
                ?: throw IllegalStateException("Component $this is already destructed")
            this.destructors = null
            list
        }
        // Runs in reverse registration order; a failing destructor must not stop the rest.
        for (i in destructors.size - 1 downTo 0) {
            // Only RuntimeException is swallowed. An Error thrown by a destructor still propagates
            // and skips the remaining ones.
            try {
                (destructors[i] as Runnable).run()
            } catch (e: RuntimeException) {
            }
        }
    }

    override fun toString(): String {
        return "DaggerDestructorList{mScopeClass=" + (scopeClass as Class<*>) + "}"
    }
}
