package yads

import android.net.Uri
import android.os.Bundle
import com.yandex.alice.DialogModelType
import com.yandex.alice.DialogType
import com.yandex.alice.model.Answer
import com.yandex.alice.model.ParcelableAnswer
import ru.yandex.searchplugin.dialog.DialogOpenMode

/**
 * How an Alice dialog is opened: the launchers fill it in and hand it on as the "Alice.*" extras
 * that the dialog activity and its fragments read back.
 */
class DialogLaunchParams {
    @JvmField var openMode: DialogOpenMode? = null
    @JvmField var source: String? = null
    var dialogType: DialogType? = null
    var dialogId: String? = null
    var dialogModelType: DialogModelType? = null
    var payload: String? = null
    var silentMode: Boolean = false
    var answer: Answer? = null
    var uri: Uri? = null
    var sessionType: String? = null
    var directives: String? = null

    /** The same value as [openMode]. */
    var mode: DialogOpenMode?
        get() = openMode
        set(value) { openMode = value }

    /** The same value as [dialogId]: a skill is opened by its dialog id. */
    var skillId: String?
        get() = dialogId
        set(value) { dialogId = value }

    /** The same value as [dialogModelType]. */
    var modelType: DialogModelType?
        get() = dialogModelType
        set(value) { dialogModelType = value }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("Alice.MODE", openMode?.name)
        bundle.putString("Alice.DIALOG_TYPE", dialogType?.name)
        bundle.putString("Alice.DIALOG_ID", dialogId)
        bundle.putString("Alice.DIALOG_MODEL_TYPE", dialogModelType?.name)
        bundle.putString("Alice.PAYLOAD", payload)
        bundle.putBoolean("Alice.SILENT_MODE", silentMode)
        bundle.putString("Alice.SOURCE", source)
        bundle.putParcelable("Alice.ANSWER", answer?.let { ParcelableAnswer(it) })
        bundle.putParcelable("Alice.URI", uri)
        bundle.putString("Alice.SESSION_TYPE", sessionType)
        bundle.putString("Alice.DIRECTIVES", directives)
        return bundle
    }

    companion object {
        /** Reads a dialog link: its type, dialog id, session type and directives. */
        @JvmStatic
        fun fromUri(uri: Uri): DialogLaunchParams {
            val params = DialogLaunchParams()
            params.dialogType = getDialogType(uri)
            params.dialogId = uri.getQueryParameter("dialog_id")
            params.sessionType = uri.getQueryParameter("session_type")
            params.directives = uri.getQueryParameter("directives")
            params.openMode = DialogOpenMode.DEFAULT
            return params
        }

        /** The parameters that [toBundle] wrote into [args], to be changed and written again. */
        @JvmStatic
        fun modify(args: Bundle): DialogLaunchParams {
            val params = DialogLaunchParams()
            params.openMode = args.getString("Alice.MODE")?.let { DialogOpenMode.valueOf(it) }
            params.dialogType = getDialogType(args)
            params.dialogId = args.getString("Alice.DIALOG_ID")
            params.dialogModelType = args.getString("Alice.DIALOG_MODEL_TYPE")?.let { DialogModelType.valueOf(it) }
            params.payload = args.getString("Alice.PAYLOAD")
            params.silentMode = args.getBoolean("Alice.SILENT_MODE", false)
            params.source = args.getString("Alice.SOURCE")
            @Suppress("DEPRECATION")
            params.answer = args.getParcelable<ParcelableAnswer>("Alice.ANSWER")?.answer
            @Suppress("DEPRECATION")
            params.uri = args.getParcelable("Alice.URI")
            params.sessionType = args.getString("Alice.SESSION_TYPE")
            params.directives = args.getString("Alice.DIRECTIVES")
            return params
        }

        /** The dialog type named in [extras], or null when none is named. */
        @JvmStatic
        fun getDialogType(extras: Bundle?): DialogType? =
            extras?.getString("Alice.DIALOG_TYPE")?.let { DialogType.valueOf(it) }

        /**
         * A link with no "type" but a "dialog_id" is a skill. Otherwise "type" is matched against
         * enum names case-insensitively, and unknown or missing values give ALICE. (Moved unchanged
         * from com.yandex.browser.utils.DaggerKt.)
         */
        @JvmStatic
        fun getDialogType(uri: Uri): DialogType {
            val type = uri.getQueryParameter("type")
            if (type == null && uri.getQueryParameter("dialog_id") != null) {
                return DialogType.SKILL
            }
            return DialogType.values().firstOrNull { it.name.equals(type, ignoreCase = true) }
                ?: DialogType.ALICE
        }
    }
}
