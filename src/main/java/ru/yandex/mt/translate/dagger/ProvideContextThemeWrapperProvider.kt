package ru.yandex.mt.translate.dagger

import android.content.Context
import android.view.ContextThemeWrapper
import com.yandex.yazeka.R
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import ru.yandex.mt.translate.ocr.OcrConfig

/**
 * The OCR component's themed context. Moved out of com.yandex.pay.core.analytics.MetricaReporterImpl_Factory
 * (its (InstanceFactory, ProvideActivityProvider) constructor and get()'s else branch), bodies unchanged.
 */
class `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideContextThemeWrapperProvider`(
  private val environmentProvider: InstanceFactory<*>,
  private val contextProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`,
) : Factory<Any> {

  override fun `get`(): Any {
    // Here the roles are swapped: environmentProvider yields the Context and contextProvider the
    // OcrConfig.
    val context = environmentProvider.get() as Context
    contextProvider.get() as OcrConfig
    return ContextThemeWrapper(context, R.style.Ytr_Theme_Tr)
  }
}
