/*
 * Holds an untyped, nullable examples value in a state flow that starts at null and exposes it
 * read-only, along with an Int navigation flow.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.delegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExampleTabsUiMapperImpl
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExamplesMapperImpl
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExamplesUiMapperImpl

class ExamplesStateDelegateImpl(
    val examplesUiMapper: ExamplesUiMapperImpl,
    val examplesMapper: ExamplesMapperImpl,
    val examplesTabsUiMapper: ExampleTabsUiMapperImpl,
) : ExamplesUiDelegate {

    /**
     * Public and mutable, so any holder of this class can set the value; examplesData shows the
     * same value read-only.
     */
    val examples = MutableStateFlow<Any?>(null)
    val examplesData = examples.asStateFlow()
    private val exampleContextNavigation: Flow<Int> = MutableSharedFlow<Int>().asSharedFlow()

    /**
     * Returns the Int flow typed as Flow<*>, so collectors receive untyped elements.
     */
    override fun getExampleContextNavigation(): Flow<*> = exampleContextNavigation
}
