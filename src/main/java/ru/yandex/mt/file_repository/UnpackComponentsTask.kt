/*
 * Unpacks a map of archives into component directories, runs native image recognition, or filters
 * and sorts language chooser items, and the variant set at construction picks the job. The same
 * four fields serve every job and are cast to different types in call(), so a caller must pass
 * values whose types match the variant. For unpacking, each archive is unpacked, its temporary
 * outputs are renamed and its metadata is saved; on failure the unpacker's temporary and unpacked
 * files are deleted and backups are restored. The language path runs prepareValue on both the
 * filter and each display name, then sortLangs for collation order.
 */
package ru.yandex.mt.file_repository

import android.content.Context

import androidx.collection.ArrayMap
import androidx.room.RoomApp

import com.yandex.smartcamera.docscanner.offline.FileUnpackerProviderImpl

import java.io.File
import java.io.IOException
import java.text.Collator
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

import ru.yandex.mt.network.NetworkUtils

import ru.yandex.dict.mt.libs.mobile.android.TRGBImage
import ru.yandex.mt.core.ProgressReceiver
import ru.yandex.mt.image_recognizer.DetectionCallback
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.text.StringUtils
import ru.yandex.mt.translate.lang.chooser.LangChooserItem
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl
import ru.yandex.mt.translate.offline.TranslateNativeFileUnpacker
import ru.yandex.mt.translate.offline.TranslateNativeImageRecognizer
import ru.yandex.mt.translate.offline.images.RGBImageImpl

import yads.SyntheticHelpers

/**
 * Shared task: variant 0 unpacks file components, variant 1 runs image recognition,
 * any other variant filters and sorts language chooser items.
 */
class UnpackComponentsTask : Callable<Any?> {

    /**
     * Selects the branch taken in call(): 0, 1, or any other value.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the unpacker provider for variant 0, but a String for the other variants: the engine
     * version for 1 and the raw filter text otherwise.
     */
    @JvmField
    val fileUnpackerProvider: Any?

    @JvmField
    val fileComponentMap: Any?

    @JvmField
    val fileComponentMetaRepository: Any?

    @JvmField
    val progressReceiver: Any?

    constructor(
        variant: Int,
        fileComponentMap: Any?,
        fileComponentMetaRepository: Any?,
        progressReceiver: Any?,
        fileUnpackerProvider: String?
    ) {
        // General constructor: each field takes whatever object the chosen variant later casts it
        // to in call().
        this.variant = variant
        this.fileUnpackerProvider = fileUnpackerProvider
        this.fileComponentMap = fileComponentMap
        this.fileComponentMetaRepository = fileComponentMetaRepository
        this.progressReceiver = progressReceiver
    }

    constructor(
        fileComponentMap: ArrayMap<File, FileComponentAbs>,
        fileUnpackerProvider: FileUnpackerProviderImpl,
        fileComponentMetaRepository: FileComponentMetaRepository,
        progressReceiver: ProgressReceiver
    ) {
        this.variant = 0
        // Copies the entries into a new map so the loop in call() iterates a fixed set even if the
        // caller's map changes afterward.
        val mapCopy = ArrayMap<File, FileComponentAbs>(fileComponentMap.size)
        mapCopy.putAll(fileComponentMap as Map<File, FileComponentAbs>)
        this.fileComponentMap = mapCopy
        this.progressReceiver = progressReceiver
        this.fileUnpackerProvider = fileUnpackerProvider
        this.fileComponentMetaRepository = fileComponentMetaRepository
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (variant) {
            0 -> {
                // Entries are processed one at a time; an exception ends the loop, so archives
                // before it stay unpacked with metadata saved and later ones are skipped.
                for ((archive, fileComponent) in fileComponentMap as ArrayMap<File, FileComponentAbs>) {
                    val provider = fileUnpackerProvider as FileUnpackerProviderImpl
                    val fileUnpacker: TranslateNativeFileUnpacker = when (provider.classId) {
                        0 -> provider.fileUnpacker
                        else -> provider.fileUnpacker
                    }
                    val receiver = progressReceiver as ProgressReceiver
                    // These lists belong to the unpacker and are reused on every loop iteration,
                    // which is why the finally block clears them after each archive.
                    val tempOutputFiles: CopyOnWriteArrayList<File> = fileUnpacker.tempOutputFiles
                    val backupFiles: CopyOnWriteArrayList<File> = fileUnpacker.backupFiles

                    try {
                        val outputDir = File(fileComponent.path)
                        outputDir.mkdirs()
                        fileUnpacker.unpack(archive, outputDir, receiver)
                        // Checked after unpacking but before any rename, so an exception raised
                        // here sends control into the catch cleanup instead of keeping partial
                        // output.
                        NetworkUtils.throwIfInterrupted()
                        for (tempFile in tempOutputFiles) {
                            RoomApp.renameTemporaryFile(tempFile)
                        }
                    } catch (e: Exception) {
                        for (tempFile in tempOutputFiles) {
                            RoomApp.delete(tempFile)
                        }
                        for (unpackedFile in fileUnpacker.unpackedFiles) {
                            RoomApp.delete(unpackedFile)
                        }
                        // Restore each backup under its original name (backup suffix is 7 chars long)
                        for (backupFile in backupFiles) {
                            val absolutePath = backupFile.absolutePath
                            val originalFile = File(absolutePath.substring(0, absolutePath.length - 7))
                            try {
                                backupFile.renameTo(originalFile)
                            } catch (ignored: SecurityException) {
                            }
                        }
                        // Cleared before rethrowing so the finally block does not delete the
                        // backups, including any whose rename back failed.
                        backupFiles.clear()
                        throw e
                    } finally {
                        tempOutputFiles.clear()
                        // Reached on success as well; the backups are no longer needed once the
                        // new files are in place.
                        for (backupFile in backupFiles) {
                            RoomApp.delete(backupFile)
                        }
                        backupFiles.clear()
                    }
                    (fileComponentMetaRepository as FileComponentMetaRepository).saveFileComponentMeta(fileComponent)
                }
                // Variant 0 yields no value; a caller only sees completion or the rethrown
                // exception.
                null
            }
            1 -> {

                NetworkUtils.throwIfInterrupted()

                val colorizerImpl = fileComponentMetaRepository as ImageRecognitionColorizerNewImpl
                val image = fileComponentMap as RGBImageImpl
                val engineVersion = fileUnpackerProvider as String?
                val detectionCallback = progressReceiver as DetectionCallback
                val nativeImage: TRGBImage = image.nativeImage

                // Locks on the recognizer class object, so two tasks of this type never run
                // recognizeImage at the same time.
                val recognitionResult = synchronized(TranslateNativeImageRecognizer::class.java) {
                    colorizerImpl.recognizeImage(
                        nativeImage, engineVersion, detectionCallback
                    )
                } as ImageRecognizerResult.Data?
                if (recognitionResult == null) {
                    // A null result is reported through the helper and the task returns null
                    // instead of a Data value.
                    SyntheticHelpers.onMissingResult()
                    return null
                }
                // A second check so a thread interrupted during recognition throws instead of
                // returning the result.
                NetworkUtils.throwIfInterrupted()
                recognitionResult
            }
            else -> {
                val items = fileComponentMap as ArrayList<LangChooserItem>
                val fitItems = ArrayList<LangChooserItem>()
                val locale = progressReceiver as Locale
                // The filter and every display name go through the same normalization and locale
                // lowercasing, so matching ignores case.
                val filter = prepareValue(fileUnpackerProvider as String?, locale)

                // A null or empty filter keeps every item, only sorted.
                if (StringUtils.isEmpty(filter)) {
                    fitItems.addAll(items)
                    sortLangs(fitItems)
                } else {
                    val weakItems = ArrayList<LangChooserItem>()

                    for (item in items) {
                        // Example with filter en: english has it at index 0 and goes to fitItems,
                        // french has it at index 3 and goes to weakItems, russian gives -1 and is
                        // dropped.
                        when (prepareValue(
                            (fileComponentMetaRepository as Context).getString(item.lang),
                            locale
                        ).indexOf(filter)) {
                            0 -> fitItems.add(item)
                            in 1..Int.MAX_VALUE -> weakItems.add(
                                item
                            )
                        }
                    }
                    sortLangs(fitItems)
                    sortLangs(weakItems)

                    // Prefix matches come first, then inner matches, each group sorted on its own.
                    fitItems.addAll(weakItems)
                }
                fitItems
            }
        }
    }

    /**
     * Sorts in place by the text of each item.lang string resource, using a Collator for the first
     * configured locale, which can differ from the locale passed to call().
     */
    fun sortLangs(items: ArrayList<LangChooserItem>) {
        val context = fileComponentMetaRepository as Context
        val collator =
            Collator.getInstance(context.getResources().configuration.locales.get(0));
        Collections.sort(items) { lCI1: LangChooserItem, lCI2: LangChooserItem ->
            collator.compare(
                context.getString(lCI1.lang),
                context.getString(lCI2.lang)
            )
        }
    }

    companion object {
        @JvmStatic
        fun prepareValue(value: String?, locale: Locale): String {
            var result = value
            if (result != null && !StringUtils.isEmpty(result)) {
                result = StringUtils.TRIM_PATTERN.matcher(result).replaceAll("")
                result = StringUtils.NORMALIZE_PATTERN.matcher(result).replaceAll(" ")
            }
            return if (StringUtils.isEmpty(result)) "" else
                result!!.lowercase(locale)
        }
    }
}
