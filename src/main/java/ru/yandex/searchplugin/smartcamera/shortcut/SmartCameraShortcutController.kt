package ru.yandex.searchplugin.smartcamera.shortcut

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.yandex.report.ReportManager
import com.yandex.smartcam.ShortcutController
import com.yandex.yazeka.R
import org.json.JSONObject
import ru.yandex.searchplugin.shortcuts.ui.AddAppShortcutActivity
import ru.yandex.searchplugin.shortcuts.ui.entity.AppShortcutUiData
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.utils.MordaHandlers
import ru.yandex.searchplugin.web.uri.WireframeUriHandler
import ru.yandex.searchplugin.web.uri.custom.YandexDeeplinkUriHandler

/**
 * Offers the smart camera home screen shortcut; SmartCameraShortcutTask counts the attempts.
 */
class SmartCameraShortcutController(
    @JvmField val activity: Activity,
    @JvmField val shortcutsManager: Any?,
    @JvmField val dependencies: MordaHandlers,
    @JvmField val executorProvider: Any?
) : ShortcutController {

    override fun addShortcut() {
        startShortcutActivity(activity)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * The names JSON looks like {"ru": ..., "en": ..., "uk": ..., "kk": ..., "tr": ..., "uz":
     * ...}. The event is reported before the activity starts.
     */
    fun startShortcutActivity(context: Context) {
        val nameRu = context.getString(R.string.smartcam_shortcut_name_ru)
        val nameEn = context.getString(R.string.smartcam_shortcut_name_en)
        val nameUk = context.getString(R.string.smartcam_shortcut_name_uk)
        val nameKk = context.getString(R.string.smartcam_shortcut_name_kk)
        val nameTr = context.getString(R.string.smartcam_shortcut_name_tr)
        val nameUz = context.getString(R.string.smartcam_shortcut_name_uz)
        val map = mapOf(
            Pair("ru", nameRu),
            Pair("en", nameEn),
            Pair("uk", nameUk),
            Pair("kk", nameKk),
            Pair("tr", nameTr),
            Pair("uz", nameUz)
        )
        val names = JSONObject(map).toString()
        val deeplink = YandexDeeplinkUriHandler.getDeeplink(
            context,
            WireframeUriHandler.getImageSearchDeeplink(),
            "smartcam shortcut"
        ).toString()
        val title = context.getString(R.string.smartcam_shortcut_dialog_title)
        val description = context.getString(R.string.smartcam_shortcut_dialog_description)
        val data = AppShortcutUiData("smartcamera", names, title, R.drawable.smartcam_shortcut_icon, description, deeplink)
        ReportManager.getReporter("main")
            .logEvent(
                "homescreen icon",
                mapOf(Pair("action", "dialog shown"), Pair("source", "smartcam"))
            )
        val intent = Intent(context, AddAppShortcutActivity::class.java).putExtra("EXTRA_APP_SHORTCUT_UI_DATA", data)
        // The stored activity starts the intent, not the context argument.
        Device.startActivity(activity, intent)
    }
}
