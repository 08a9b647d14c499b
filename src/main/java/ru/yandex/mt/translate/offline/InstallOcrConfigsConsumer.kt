/*
 * Tells every listener registered on the owning provider that the OCR component for one language
 * pair finished installing or, for any classId other than 0, uninstalling.
 */
package ru.yandex.mt.translate.offline

import androidx.core.util.Consumer
import ru.yandex.mt.translate.common.models.LangPair

class InstallOcrConfigsConsumer(
    val owner: TranslateOfflineProviderImpl,
    val langPair: LangPair,
    val classId: Int // 0 reports installation, any other value reports uninstallation
) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (classId) {
            0 -> {
                for (listener in owner.listeners) {
                    listener.onComponentInstallationComplete(langPair)
                }
            }

            else -> {
                for (listener in owner.listeners) {
                    listener.onComponentUninstallationComplete(langPair)
                }
            }
        }
    }
}
