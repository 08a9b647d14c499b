package ru.yandex.mt.translate.dagger

import dagger.internal.Provider
import kotlinx.coroutines.Dispatchers
import ru.yandex.mt.translate.ocr.analytics.PhotoRecognizeOriginalsSenderStub

// classId selects which dependency get() hands out; the first argument is not used.
class `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider`(
  ocrRecognitionComponentDeps: Any?,
  @JvmField val classId: Int) : Provider<Any?> {
  override fun `get`(): Any? {
    // The component passes 0 for Dispatchers.IO and 3 for the stub. Any classId of 1 or 2 gets
    // null back.
    return when (classId) {
      0 -> Dispatchers.IO
      1, 2 -> null
      else -> PhotoRecognizeOriginalsSenderStub
    }
  }
}
