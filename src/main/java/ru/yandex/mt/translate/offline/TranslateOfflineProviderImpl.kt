/*
 * Tracks OCR offline components for language pairs on top of a shared file repository, acting as
 * one repository client whose id is clientId. sync builds a single "ocr" package from the offline
 * config's per-language entries and hands it to the repository, and onSyncResult later caches the
 * components it returns. Pair lookups map the pair's source language code to a component name
 * through the config, then search that cache, so they find nothing before the first sync result
 * arrives. Install progress, results, errors and aborts for this client are forwarded to the
 * registered listeners.
 */
package ru.yandex.mt.translate.offline

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.RoomApp
import com.yandex.smartcamera.docscanner.di.DocScannerOfflineModuleFilterPredicate
import com.yandex.xplat.xflags.ConditionEvaluator
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Collections
import org.zenvovel.text.`TextProvider$$ExternalSyntheticLambda1`
import ru.rustore.sdk.appupdate.SharedCallbackHolder
import ru.rustore.sdk.pushclient.app.DelegateHolder
import ru.yandex.json.BlockParser
import ru.yandex.mt.async.TinyWorker
import ru.yandex.mt.core.BaseListenerHost
import ru.yandex.mt.file_repository.FileComponentAbs
import ru.yandex.mt.file_repository.FilePackageImpl
import ru.yandex.mt.file_repository.FileRepositoryImpl
import ru.yandex.mt.file_repository.FileRepositoryListener
import ru.yandex.mt.translate.common.listeners.TranslateOfflineListener
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider
import ru.yandex.mt.translate.config.TranslateConfigManagerImpl
import ru.yandex.mt.translate.config.TranslateConfigOfflineComponent
import yads.`mx$$ExternalSyntheticLambda0`

class TranslateOfflineProviderImpl(
    val context: Context,
    val configManager: TranslateConfigManagerImpl,
    val fileRepository: FileRepositoryImpl,
    val filterPredicate: DocScannerOfflineModuleFilterPredicate
) : BaseListenerHost<TranslateOfflineListener>(),
    TranslateOfflineProvider, FileRepositoryListener {
    /**
     * Identifies this provider's tasks in the shared repository; each repository callback here
     * returns early unless its clientId equals this value, and destroy aborts by it.
     */
    val clientId = 17

    /**
     * Replaced entirely on each matching sync result; getFileComponent searches it by name, so it
     * stays empty until the first onSyncResult.
     */
    val fileComponents = HashSet<FileComponentAbs>()
    /**
     * Cleared when sync starts and set again when a matching sync result arrives.
     */
    var synced = false
    /**
     * Makes the background task over all components run only on the first sync result this
     * instance receives.
     */
    var firstSyncHandled = false

    init {
        // Callbacks can arrive from here on, so destroy has to remove this listener again.
        fileRepository.addListener(this)
    }

    fun abortComponentInstallation(pair: LangPair) {
        // Only component type 1 is looked up; a pair without a matching component does nothing and
        // notifies no listener.
        getFilePackage(1, pair)?.let { filePackage ->
            val fileRepository = this.fileRepository
            val clientId = this.clientId
            // drops queued tasks of this client for the package and aborts the running one
            synchronized(fileRepository.taskExecutionLock) {
                // Both the remove and the install side are pruned and checked, so the package is
                // stopped whichever kind of task holds it.
                fileRepository.removeTaskActionQueue?.removeIf { action ->
                    action.clientId == clientId && filePackage == action.filePackage
                }
                fileRepository.currentRemoveTask?.let { task ->
                    val taskAction = task.taskAction
                    if (taskAction.clientId == clientId && filePackage == taskAction.filePackage) {
                        // The running task is aborted and cleared before runNextRemoveTask so the
                        // queue moves on; a running task of another client or package is left
                        // untouched.
                        fileRepository.currentRemoveTask?.let { running ->
                            running.abort()
                            fileRepository.currentRemoveTask = null
                        }
                        fileRepository.runNextRemoveTask()
                    }
                }
                fileRepository.installTaskActionQueue?.removeIf { action ->
                    action.clientId == clientId && filePackage == action.filePackage
                }
                fileRepository.currentInstallTask?.let { task ->
                    val taskAction = task.taskAction
                    if (taskAction.clientId == clientId && filePackage == taskAction.filePackage) {
                        fileRepository.currentInstallTask?.let { running ->
                            running.abort()
                            fileRepository.currentInstallTask = null
                        }
                        fileRepository.runNextInstallTask()
                    }
                }
            }
            // Listeners are notified after the lock is released, even when nothing was queued or
            // running for the package.
            for (listener in listeners) {
                listener.onComponentInstallationAbort(
                    pair
                )
            }
        }
    }

    override fun destroy() {
        // Listeners are cleared before the repository aborts this client's tasks and before this
        // listener is removed; unloading the native recognizer runs on a background worker.
        clearListeners()
        fileRepository.abort(clientId)
        fileRepository.removeListener(this)
        TinyWorker.async { TranslateNativeImageRecognizer.unload() }.apply()
    }

    /**
     * Checks run in priority order: a package being installed gives 3, or 7 if its component is
     * outdated; otherwise not installed gives 5, deprecated 2, outdated 6, else 1, and no
     * component gives 4. For example, an installed, outdated, non-deprecated component that is not
     * being installed yields 6.
     */
    fun getComponentStatus(componentType: Int, pair: LangPair): Int {
        getFilePackage(componentType, pair)?.let { filePackage ->
            filePackage.components.firstOrNull()?.let { component ->
                if (fileRepository.isInstallingPackage(filePackage)) {
                    if (component.outdated) {
                        return 7
                    }
                    return 3
                }
                if (!component.installed) {
                    return 5
                }
                if (component.isDeprecated) {
                    return 2
                }
                if (component.outdated) {
                    return 6
                }
                return 1
            }
        }

        return 4
    }

    fun getFileComponent(ct: Int, pair: LangPair): FileComponentAbs? {
        // Only ct 1 is handled: the pair's source language code is looked up in a map from the
        // offline config, and the first cached component with the resulting name is returned. Any
        // other ct, an unknown code or a name not yet synced gives null.
        if (ct == 1) {
            (((getOfflineConfig().a as BlockParser)
                .homeCardFactory as Map<*, *>)[pair.source.code] as String?)
                ?.let { name ->
                    for (component in fileComponents) {
                        ImageRecognitionColorizerNewImpl.getComponentType(component)
                        if (component.name == name) {
                            return component
                        }
                    }
                }
        }
        return null
    }

    fun getFilePackage(componentType: Int, pair: LangPair): FilePackageImpl? {
        getFileComponent(componentType, pair)?.let {
            // Each call builds a new package named by the pair's string, holding just the one
            // component and copying its outdated, installed and deprecated flags.
            return FilePackageImpl(pair.str, Collections.singletonList(it)).apply {
                outdated = it.outdated
                installed = it.installed
                isDeprecated = it.isDeprecated
            }
        }
        return null
    }

    fun getOfflineConfig(): SharedCallbackHolder {
        val configManager = this.configManager
        var config = configManager.config
        // The parsed config is cached on the manager, so the file and the default stream are read
        // only until one parse succeeds.
        if (config == null) {
            val configParser = configManager.configParser
            val configFile = configManager.configFile
            config = run parse@{
                if (configFile.exists()) {
                    try {
                        return@parse configParser.parseStream(FileInputStream(configFile)) as DelegateHolder
                    } catch (e: Exception) {
                        // an unreadable cached config is dropped together with its etag
                        RoomApp.delete(configFile)
                        val editor = configManager.configSettings.mPreferences.edit()
                        editor.putString("config_etag", null)
                        editor.apply()
                    }
                }
                // Reached when the cached file is missing or failed to parse; an exception here is
                // not caught and propagates to the caller.
                configParser.parseStream(configManager.defaultConfigProvider.get() as InputStream) as DelegateHolder
            }
            configManager.config = config
        }
        return config.delegate as SharedCallbackHolder
    }

    fun handleInstallationError(errorType: Int, pair: LangPair) {
        for (listener in listeners) {
            listener.onComponentInstallationError(errorType, pair)
        }
    }

    /**
     * Returns true only when the component exists and is installed; the work itself starts on a
     * background worker, so true does not mean it has finished.
     */
    fun initComponent(componentType: Int, pair: LangPair): Boolean {
        getFileComponent(componentType, pair)?.let {
            if (it.installed) {
                ImageRecognitionColorizerNewImpl.getComponentType(it)
                TinyWorker.async(TranslateOfflineProviderImplComponentTask(it, 1)).apply()
                return true
            }
        }
        return false
    }

    override fun onInstallError(clientId: Int, impl: FilePackageImpl, e: Throwable) {
        // Events of other clients are skipped; a package whose name gives no pair or that has no
        // component is dropped without any notification.
        if (clientId != this.clientId) return
        LangPair.create(impl.name)?.let { pair ->
            impl.components.firstOrNull()?.let { component ->
                ImageRecognitionColorizerNewImpl.getComponentType(component)
                handleInstallationError(
                    1,
                    pair
                )
            }
        }
    }

    override fun onInstallProgress(clientId: Int, impl: FilePackageImpl, progress: Int) {
        if (clientId != this.clientId) return
        // The progress value is passed on unchanged to every listener.
        LangPair.create(impl.name)?.let { pair ->
            impl.components.firstOrNull()?.let { component ->
                for (listener in listeners) {
                    ImageRecognitionColorizerNewImpl.getComponentType(component)
                    listener.onComponentInstallationProgress(progress, pair)
                }
            }
        }
    }

    override fun onInstallResult(clientId: Int, impl: FilePackageImpl) {
        if (clientId != this.clientId) return

        LangPair.create(impl.name)?.let { pair ->
            impl.components.firstOrNull()?.let { component ->
                ImageRecognitionColorizerNewImpl.getComponentType(component)
                // A finished download is not reported directly: a background step over the
                // component runs first, and its result goes to the consumer built with this
                // provider and pair.
                val worker = TinyWorker.async(`TextProvider$$ExternalSyntheticLambda1`(25, this, component))
                worker.accept(InstallOcrConfigsConsumer(this, pair, 0))
                // A failed step is reported as install error 1, as onInstallError reports it.
                worker.capture { handleInstallationError(1, pair) }
                worker.apply()
            }
        }
    }

    override fun onSyncResult(clientId: Int, list: List<*>) {
        if (clientId != this.clientId) return
        synced = true
        fileComponents.clear()
        // A component appearing in several packages is kept once, since the cache is a set.
        for (pkg in list as List<FilePackageImpl>) {
            fileComponents.addAll(pkg.components)
        }

        if (!firstSyncHandled) {
            firstSyncHandled = true
            // A separate list is handed to the background task, so a later sync clearing the set
            // does not change what that task works on.
            val components: MutableList<FileComponentAbs> = mutableListOf()
            for (component in fileComponents) {
                ImageRecognitionColorizerNewImpl.getComponentType(component)
                components.add(component)
            }
            TinyWorker
                .async(`TextProvider$$ExternalSyntheticLambda1`(24, this, components))
                .apply()
        }

        // Listeners are notified on every matching sync result, not only the first.
        for (listener in listeners) {
            listener.onProviderSynced()
        }
    }

    fun startComponentInstallation(pair: LangPair) {
        // Checks run in order, network, then free space, then queuing the install; the first
        // failing check reports error 2 or 3 and stops. A pair without a package goes to the
        // fallback call with the message instead.
        getFilePackage(1, pair)?.let {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val ni = cm?.activeNetworkInfo
            if (ni == null || !ni.isConnectedOrConnecting) {
                handleInstallationError(
                    2,
                    pair
                )
                return
            }
            // For example, components unpacking to 40 and 60 bytes need 100, and the install fails
            // with 3 unless more than 100 bytes are free, since the test is >=.
            var size = 0L
            for (component in it.components) {
                size += component.unpackedSize
            }
            // If getExternalFilesDir throws or returns null, the app's internal files dir is used.
            val externalDir: File? = try {
                context.getExternalFilesDir(null)
            } catch (e: Throwable) {
                null
            }
            val offlinePath = RoomApp.joinFilePath(
                (externalDir ?: context.filesDir).absolutePath, OFFLINE_DIR, ""
            )
            try {
                // A SecurityException is ignored here; the free-space check still runs on the
                // path.
                File(offlinePath).mkdirs()
            } catch (e: SecurityException) {
            }
            val freeBytesAvailable = RoomApp.getAvailableBytes(offlinePath)
            if (size >= freeBytesAvailable) {
                handleInstallationError(
                    3, pair
                )
                return
            }
            fileRepository.installPackage(
                clientId, it,
                ImageRecognitionColorizerNewImpl.INSTANCE, filterPredicate
            )
        } ?: `mx$$ExternalSyntheticLambda0`.`m$2`("Offline package is not found!")
    }

    fun sync() {
        // Lets callers see that a sync is in progress until onSyncResult sets it again.
        synced = false
        val externalDir: File? = try {
            context.getExternalFilesDir(null)
        } catch (e: Throwable) {
            null
        }
        // Uses the same external-or-internal fallback as startComponentInstallation, with an ocr
        // subfolder below the offline dir.
        val offlineRootPath = RoomApp.joinFilePath(
            (externalDir ?: context.filesDir).absolutePath, OFFLINE_DIR, "ocr"
        )
        @Suppress("UNCHECKED_CAST")
        val ocrConfigs: Map<String, TranslateConfigOfflineComponent> =
            (getOfflineConfig().b as ConditionEvaluator).parameters as Map<String, TranslateConfigOfflineComponent>
        val newComponents: MutableList<FileComponentAbs> = ArrayList(ocrConfigs.size)
        // Each map key becomes the component's language; an empty config yields an ocr package
        // with no components, which empties the cache on the next result.
        for (entry in ocrConfigs.entries) {
            val language = entry.key
            val component = entry.value
            newComponents.add(
                TranslateOcrFileComponent(
                    offlineRootPath,
                    component.md5,
                    component.size,
                    component.uncompressedSize,
                    component.url,
                    component.version,
                    language
                )
            )
        }

        val newPackages: MutableList<FilePackageImpl> = Collections.singletonList(
            FilePackageImpl("ocr", newComponents)
        )
        // The result comes back asynchronously through onSyncResult with this clientId.
        fileRepository.syncPackages(clientId, newPackages)
    }

    companion object {
        /**
         * Relative path joined under the chosen files dir by both sync and
         * startComponentInstallation.
         */
        @JvmField
        val OFFLINE_DIR: String = RoomApp.joinFilePath("translate", "offline")
    }
}
