/*
 * Models loading of OCR dialog data as in progress, loaded or failed, with value-style equality
 * for each state.
 */
package ru.yandex.mt.translate.common.loading

import ru.yandex.mt.ocr_dialog_ui_impl.model.OcrDialogStateModel

sealed class LoadingState {
    class Loading() : LoadingState() {
        /**
         * Every Loading instance equals every other, so the constant hash code keeps the equals
         * and hashCode contract.
         */
        override fun equals(other: Any?): Boolean {
            return (other is Loading)
        }

        override fun hashCode(): Int {
            return 0
        }
    }

    class Data(val data: OcrDialogStateModel) : LoadingState() {
        override fun equals(other: Any?): Boolean {
            return (other as? Data)?.data == data
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }
    }

    class Error(model: OcrDialogStateModel, val exception: Exception) : LoadingState() {
        /**
         * Two errors are equal when their exceptions are equal, and the model passed in plays no
         * part.
         */
        override fun equals(other: Any?): Boolean {
            return (other as? Error)?.exception == exception
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }
    }
}
