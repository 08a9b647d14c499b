package ru.yandex.searchplugin.runtime

import com.yandex.android.websearch.util.Safe
import com.yandex.android.websearch.util.`SmallTimeExecutorModule$2`
import ru.yandex.searchplugin.plus.PlusObserverRunnable
import java.util.Collections
import java.util.LinkedList

/**
 * Queues blocking tasks in [tasks]; PlusObserverRunnable kind 14 hands them on to [taskRunner].
 */
@Suppress("UNCHECKED_CAST")
class BlockingTasksScheduler {

    @JvmField
    var tasks: LinkedList<TaskImpl> = LinkedList()

    @JvmField
    var runnable: PlusObserverRunnable? = null

    @JvmField
    var executor: `SmallTimeExecutorModule$2`? = null

    @JvmField
    var taskRunner: TaskRunner? = null

    /**
     * A task is queued only if its execution status is 0 and it is not already marked as
     * scheduled. The flag is set before enqueueing, so the same task is added at most once.
     * Returns true only when it was newly added.
     */
    fun queueTask(task: TaskImpl): Boolean {
        if (task.mExecutionStatusHolder.mExecutionStatus == 0) {
            val mSchedulingStatusHolder = task.mSchedulingStatusHolder
            if (!mSchedulingStatusHolder.mScheduled) {
                mSchedulingStatusHolder.mScheduled = true
                val list = Collections.EMPTY_LIST
                if (!Safe.isEmpty(list)) {
                    for (dependentTask in list as List<TaskImpl>) {
                        queueTask(dependentTask)
                    }
                }
                tasks.add(task)
                return true
            }
        }
        return false
    }
}
