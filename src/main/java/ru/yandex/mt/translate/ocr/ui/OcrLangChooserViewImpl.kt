/*
 * Adapts a language chooser view for OCR. Closing and picking a language pair go to an
 * OcrLangChooserController, and each provider hook the base class asks for goes to a
 * LangChooserDependencyProvider. Both are assigned from outside after construction, and destroy
 * clears them. Controller calls are skipped when no controller is set, but provider hooks throw,
 * so the provider must be set before the base class queries it.
 */
package ru.yandex.mt.translate.ocr.ui

import android.content.Context
import android.util.AttributeSet
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.translate.lang.chooser.LangChooserDependencyProvider
import ru.yandex.mt.translate.lang.chooser.LangChooserViewAbs
import ru.yandex.mt.translate.ocr.OcrLangChooserController

class OcrLangChooserViewImpl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LangChooserViewAbs(context, attrs), Destroyable {
    var langController: OcrLangChooserController? = null
    var dependencyProvider: LangChooserDependencyProvider? = null

    final override fun destroy() {
        langController = null
        dependencyProvider = null
    }

    /**
     * Without a controller this returns Unit and closing does nothing.
     */
    final override fun onCloseSelf() = langController?.onCloseLangView() ?: Unit

    final override fun onLangsSelected(leftLang: String, rightLang: String) {
        langController?.onLangsSelected(leftLang, rightLang)
    }

    /**
     * Every provider hook resolves the provider on each call, so assigning a new provider takes
     * effect for later queries.
     */
    final override fun provideDownloadManager() = requireDependencyProvider().provideDownloadManager()

    final override fun provideLangFilter() = requireDependencyProvider().provideLangFilter()

    final override fun provideLangValidator() = requireDependencyProvider().provideLangValidator()

    final override fun provideLangsRepository() = requireDependencyProvider().provideLangsRepository()

    final override fun provideLeftLang() = requireDependencyProvider().provideLeftLang()

    final override fun provideLeftSelected() = requireDependencyProvider().provideLeftSelected()

    final override fun provideRightLang() = requireDependencyProvider().provideRightLang()

    final override fun provideShowFlags() = requireDependencyProvider().provideShowFlags()

    final override fun provideThemeId() = requireDependencyProvider().provideThemeId()

    final override fun provideTitle() = requireDependencyProvider().provideTitle()

    /**
     * error throws IllegalStateException when no provider has been assigned.
     */
    fun requireDependencyProvider(): LangChooserDependencyProvider =
        dependencyProvider ?: error("Dependency provider is not initialized!")
}
