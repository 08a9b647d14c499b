/*
 * Queues install and remove actions from clients and runs at most one install task and one remove
 * task at a time, with both queues and both current-task fields guarded by one lock. Each task is
 * built by fileRepositoryTaskFactory with a TinyWorker.async executor, the shared
 * fileRepositoryTaskCallback and a live view of the listeners. Package syncing is kept apart: each
 * client id has at most one TinyWorker in syncWorkers, and a new sync replaces the old one before
 * reporting to listeners. abort() drops all work, while abort(clientId) drops only that client's
 * work and starts the next queued action.
 */
package ru.yandex.mt.file_repository

import androidx.collection.SparseArrayCompat
import androidx.core.util.Predicate
import com.yandex.smartcamera.docscanner.impl.DocScannerFileDownloadTaskFactory
import com.yandex.smartcamera.docscanner.offline.FileUnpackerProviderImpl
import io.noties.markwon.MarkwonVisitorImpl
import java.util.ArrayList
import java.util.LinkedList
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.yandex.mt.async.TinyWorker
import ru.yandex.mt.core.Abortable
import ru.yandex.mt.core.BaseListenerHost

class FileRepositoryImpl internal constructor(
    path: String,
    fileUnpackerProvider: FileUnpackerProviderImpl,
    downloadTaskFileFactory: DocScannerFileDownloadTaskFactory,
    val fileComponentMetaRepository: FileComponentMetaRepository,
    availableBytesProvider: FilePathAvailableBytesProvider
) : BaseListenerHost<Any?>(), Abortable {

    /**
     * Guards removeTaskActionQueue, installTaskActionQueue, currentRemoveTask and
     * currentInstallTask; syncWorkers is accessed without it.
     */
    val taskExecutionLock = Any()

    /**
     * Keyed by client id; syncPackages aborts any earlier worker for the id, so each client has at
     * most one entry.
     */
    val syncWorkers = SparseArrayCompat<TinyWorker>()

    /**
     * FIFO queues: actions are appended at the tail and runNext*Task takes the head with remove().
     */
    val removeTaskActionQueue: LinkedList<FileRepositoryTaskAction> = LinkedList()
    val installTaskActionQueue: LinkedList<FileRepositoryTaskAction> = LinkedList()

    /**
     * Null means the slot is idle, which is the only state in which runNextRemoveTask starts the
     * queue head.
     */
    var currentRemoveTask: FileRepositoryTask? = null
    var currentInstallTask: FileRepositoryTask? = null

    val fileRepositoryTaskFactory = MarkwonVisitorImpl(
        path,
        fileUnpackerProvider,
        downloadTaskFileFactory,
        fileComponentMetaRepository,
        availableBytesProvider
    )

    val fileRepositoryTaskCallback = PushHandler(this, 12)

    fun installPackage(
        clientId: Int,
        filePackage: FilePackageImpl,
        downloadRetryPolicy: RetryPolicy,
        alwaysTrueFilter: Predicate<FileComponentAbs>
    ) {
        // Appending and starting happen in one locked block, so an abort cannot clear the queue in
        // between; if an install is already current, the new action just waits at the tail.
        synchronized(taskExecutionLock) {
            installTaskActionQueue.add(
                `FileRepositoryTaskAction$Install`(
                    clientId,
                    filePackage,
                    downloadRetryPolicy,
                    alwaysTrueFilter
                )
            )
            runNextInstallTask()
        }
    }

    fun isInstallingPackage(filePackage: FilePackageImpl): Boolean {
        var taskRunning = false
        synchronized(taskExecutionLock) {
            // The running task is checked first, then every queued action, with packages compared
            // by equals.
            if (currentInstallTask != null && (filePackage == currentInstallTask?.getTaskAction()?.filePackage)) {
                taskRunning = true
            } else {
                for (action in installTaskActionQueue) {
                    if (filePackage == action.filePackage) {
                        taskRunning = true
                    }
                }
            }
        }
        return taskRunning
    }

    /**
     * Takes no lock itself; its callers in this class call it while holding taskExecutionLock.
     */
    fun runNextInstallTask() {
        // Example: with two queued actions and no current task, the first is removed and run, and
        // the second waits until currentInstallTask is null again.
        if (!installTaskActionQueue.isEmpty() && currentInstallTask == null) {
            val task = installTaskActionQueue.remove()

            currentInstallTask = fileRepositoryTaskFactory.createTask(
                task,
                { callable -> TinyWorker.async(callable) },
                fileRepositoryTaskCallback,
                Iterable { getListenersCopy().iterator() }
            )
            currentInstallTask?.run()
        }
    }

    fun syncPackages(clientId: Int, packages: List<*>) {
        // A new sync for the same client supersedes any sync still running for it.
        val last = syncWorkers.get(clientId)
        if (last != null) {
            last.abort()
            syncWorkers.remove(clientId)
        }
        val worker = SyncPackagesTask(packages as List<FilePackageImpl>, fileComponentMetaRepository).run {
            TinyWorker.async(this)
        }
        // On success the entry is removed before listeners are told, so a listener may start a new
        // sync for the same client.
        worker.accept { result ->
            syncWorkers.remove(clientId)
            val listeners = getListenersCopy()
            for (index in 0 until listeners.size) {
                // A failing listener must not keep the others from being notified
                try {
                    (listeners[index] as FileRepositoryListener).onSyncResult(clientId, result as List<*>)
                } catch (ignored: Exception) {
                }
            }
        }
        // Listener exceptions are not caught in this loop, so one that throws ends the loop for
        // the rest.
        worker.capture { error ->
            syncWorkers.remove(clientId)
            val listeners = getListenersCopy()
            for (index in 0 until listeners.size) {
                (listeners[index] as FileRepositoryListener).onSyncError(clientId, error as Throwable)
            }
        }
        syncWorkers.put(clientId, worker)
        // apply() comes last, after both callbacks are attached and the worker is stored in
        // syncWorkers.
        worker.apply()
    }

    fun runNextRemoveTask() {
        if (!removeTaskActionQueue.isEmpty() && currentRemoveTask == null) {
            val task = removeTaskActionQueue.remove()

            currentRemoveTask = fileRepositoryTaskFactory.createTask(
                task,
                { callable -> TinyWorker.async(callable) },
                fileRepositoryTaskCallback,
                Iterable { getListenersCopy().iterator() }
            )
            currentRemoveTask?.run()
        }
    }

    override fun abort() {
        // Sync workers are aborted outside taskExecutionLock, before the task queues are cleared
        // under it.
        for (i in 0 until syncWorkers.size()) {
            syncWorkers.valueAt(i).abort()
        }
        syncWorkers.clear()
        synchronized(taskExecutionLock) {
            if (currentRemoveTask != null) {
                currentRemoveTask?.abort()
                currentRemoveTask = null
            }
            removeTaskActionQueue.clear()

            if (currentInstallTask != null) {
                currentInstallTask?.abort()
                currentInstallTask = null
            }
            installTaskActionQueue.clear()
        }
    }

    fun abort(clientId: Int) {
        val worker = syncWorkers.get(clientId)
        if (worker != null) {
            worker.abort()
            syncWorkers.remove(clientId)
        }
        synchronized(taskExecutionLock) {
            // Queued actions are dropped before the current task is aborted, so runNextRemoveTask
            // cannot pick another action of the same client.
            removeTaskActionQueue.removeIf { it.clientId == clientId }

            if (currentRemoveTask != null && currentRemoveTask?.getTaskAction()?.clientId == clientId) {
                currentRemoveTask?.abort()
                currentRemoveTask = null
                // Starts the next action from another client, if one is queued, since this slot is
                // now free.
                runNextRemoveTask()
            }

            installTaskActionQueue.removeIf { it.clientId == clientId }

            if (currentInstallTask != null && currentInstallTask?.getTaskAction()?.clientId == clientId) {
                currentInstallTask?.abort()
                currentInstallTask = null
                runNextInstallTask()
            }
        }
    }

    companion object {
        // Resets the state of every queued component that is also in the given list
        @JvmStatic
        fun syncTaskActionQueue(
            taskActionQueue: LinkedList<FileRepositoryTaskAction>,
            componentList: ArrayList<FileComponentAbs>,
            installed: Boolean
        ) {
            // Components from every queued action go into one list, so a component shared by two
            // actions is visited twice.
            val removeTaskActionComponents: MutableList<FileComponentAbs> = ArrayList()
            for (action in taskActionQueue) {
                removeTaskActionComponents.addAll(action.filePackage.components)
            }

            for (component in removeTaskActionComponents) {
                // Example: with installed = true, a queued component found in componentList ends
                // with outdated false, installed true and isDeprecated false, while queued
                // components not in the list are left as they were.
                if (componentList.contains(component)) {
                    component.outdated = false
                    component.installed = installed
                    component.isDeprecated = false
                }
            }
        }
    }
}
