/*
 * Runs one background operation on a downloaded OCR component, either deleting its files or
 * loading its model into the shared native recognizer. Both branches lock on the
 * TranslateNativeImageRecognizer class, so a deletion and a load never overlap.
 */
package ru.yandex.mt.translate.offline

import androidx.room.RoomApp
import java.io.File
import ru.yandex.dict.mt.libs.mobile.android.JNIException
import ru.yandex.dict.mt.libs.mobile.android.MTMobileOCRJNI
import ru.yandex.dict.mt.libs.mobile.android.TOcrMobile
import ru.yandex.mt.file_repository.FileComponentAbs

class TranslateOfflineProviderImplComponentTask(
    val component: FileComponentAbs,
    val classId: Int // 0 deletes the component, any other value loads it into the recognizer
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                synchronized(TranslateNativeImageRecognizer::class.java) {
                    // Throws IllegalArgumentException if the directory still exists after
                    // deletion, and the three flags are then left unchanged.
                    require(
                        File(component.path, component.name).let { RoomApp.deleteDir(it); !it.exists() }
                    )
                    component.outdated = false
                    component.installed = false
                    component.isDeprecated = false
                }
            }

            else -> {
                val packagePath = RoomApp.joinFilePath(component.path, component.name)
                val config: String = component.name
                val modelPath = RoomApp.joinFilePath(
                    component.path, component.executableFileName
                )
                synchronized(TranslateNativeImageRecognizer::class.java) {
                    // The component name is the loaded key, so a second request for the loaded
                    // component does nothing.
                    if (TranslateNativeImageRecognizer.loadedLang != config) {
                        try {
                            // The old model is unloaded first, so only one native recognizer is
                            // held at a time.
                            TranslateNativeImageRecognizer.unload()
                            val nativePointer = MTMobileOCRJNI.new_TOcrMobile(
                                modelPath, packagePath,
                                TranslateNativeImageRecognizer.CORE_NUM
                            )
                            val mobile = TOcrMobile()
                            mobile.swigCMemOwn = true
                            mobile.swigCPtr = nativePointer
                            TranslateNativeImageRecognizer.recognizer = mobile
                            TranslateNativeImageRecognizer.loadedLang = config
                        } catch (error: JNIException) {
                            // loadedLang is set only after success, so a failed load is retried on
                            // the next run.
                            throw RuntimeException(error)
                        }
                    }
                }
            }
        }
    }
}
