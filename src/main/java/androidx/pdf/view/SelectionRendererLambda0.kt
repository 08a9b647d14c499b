/*
 * Produces one of many unrelated values from a single callable that holds a Context: tinted
 * selection-handle drawables, a raw text resource read into a string, system services, fonts,
 * drawables, settings screens, datastore files, dimensions, a Room database, shared preferences
 * and a component. Each invoke evaluates only the branch matching classId. The constructor's
 * context and classId are the only state, and no result is cached.
 */
package androidx.pdf.view

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.provider.Settings
import android.renderscript.RenderScript
import androidx.pdf.util.ZoomUtilsApp
import androidx.room.RoomApp
import androidx.datastore.dataStoreFile
import com.yandex.alicekit.core.json.TextAppender
import com.yandex.browser.fonts.TypefaceUtils
import com.yandex.quark.actionScheduler.internal.exactTime.storage.database.ExactTimeJobDatabase
import com.yandex.quark.oknyx.OknyxAccessibilityConfig
import com.yandex.searchapp.authenticator.di.`Yatagan$PassportProcessAuthenticatorComponent`
import com.yandex.yazeka.R
import java.io.BufferedReader
import java.io.InputStreamReader

// Shared lambda body; the branch is selected by [classId].
class SelectionRendererLambda0(
    private val context: Context,
    private val classId: Int,
) : () -> Any? {

    /**
     * The result is typed Any?, so callers must cast to the type their id produces. Ids 11, 13 and
     * 16 return Unit after launching an activity.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                // checkNotNull throws IllegalStateException instead of returning null. SRC_ATOP
                // recolors only the handle's opaque pixels. Ids 0 and 1 differ only in the right
                // versus left handle.
                checkNotNull(context.getDrawable(R.drawable.selection_drag_handle_right)).apply {
                    colorFilter =
                        PorterDuffColorFilter(
                            context.getColor(R.color.pdf_viewer_selection_handles),
                            PorterDuff.Mode.SRC_ATOP
                        )
                }
            }
            1 -> {
                checkNotNull(context.getDrawable(R.drawable.selection_drag_handle_left)).apply {
                    colorFilter =
                        PorterDuffColorFilter(
                            context.getColor(R.color.pdf_viewer_selection_handles),
                            PorterDuff.Mode.SRC_ATOP
                        )
                }
            }
            // Ids 2 (top-activity check), 20 (passport reporter) and 23 (SSL error handler) are
            // created by no file of the tree: their merged bodies are dropped.
            // Both use blocks close the reader and the stream, even when reading throws.
            3 ->
                context.resources.openRawResource(R.raw.alice_v2_promo_paywall).use { stream ->
                    BufferedReader(InputStreamReader(stream)).use {
                        val builder = StringBuilder()
                        @Suppress("UNCHECKED_CAST")
                        it.forEachLine(TextAppender(0, builder) as (String) -> Unit)
                        builder.toString()
                    }
                }
            // Id 4 (the notes module) moved to AliceQuarkNotesModule$ModuleInitializer.
            5 -> context.getSystemService(NetworkStatsManager::class.java)
            // A new RenderScript context is created on every call, and this code never destroys
            // it.
            6 -> RenderScript.create(context)
            // Id 7 (the store-page fallback) stands in PopupTypeRating.onOkButtonClicked's reviewFlowCallback.
            8 -> TypefaceUtils.getFontFromResource(context, R.font.ys_text_regular)
            // Unlike ids 0 and 1, these drawables are not tinted and may be null.
            9 -> context.getDrawable(R.drawable.wow_button_background)
            10 -> context.getDrawable(R.drawable.wow_button_background_dark)
            // Ids 11, 13 and 16 all open system settings, and ids 12, 14 and 15 all call
            // openWebViewSettings, so each group behaves identically.
            11 -> context.startActivity(Intent(Settings.ACTION_SETTINGS))
            12 -> ZoomUtilsApp.openWebViewSettings(context)
            13 -> {
                context.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            14 -> ZoomUtilsApp.openWebViewSettings(context)
            15 -> {
                ZoomUtilsApp.openWebViewSettings(context)
            }
            16 -> {
                context.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            // dataStoreFile resolves the name under the app's files/datastore directory. Id 18
            // concatenates the name with the .preferences_pb suffix.
            17 -> context.dataStoreFile("coolDownUid.json")
            18 ->
                context.applicationContext.dataStoreFile("yandex-datastore" + ".preferences_pb")
            19 -> context.dataStoreFile("urlTemplates.json")
            // Pixel sizes come back rounded from the dimension resources as a boxed Int.
            21 -> context.resources.getDimensionPixelSize(R.dimen.ypay_plus_view_height)
            22 -> context.resources.getDimensionPixelSize(R.dimen.ypay_plus_trial_view_height)
            // The builder is created and built on every call.
            24 ->
                RoomApp.databaseBuilder(
                        context,
                        ExactTimeJobDatabase::class.java,
                    ""
                    )
                    .build()
            25 ->
                OknyxAccessibilityConfig(
                    context.getString(R.string.alice_accessibility_oknyx)
                )
            // MODE_PRIVATE limits the preferences file to this app's uid.
            26 -> context.getSharedPreferences("speech_mode_prefs", Context.MODE_PRIVATE)
            27 -> `Yatagan$PassportProcessAuthenticatorComponent`(context)
            // Any id not listed, including negatives and 2, 4, 7, 20 and 23, reaches the else
            // branch and returns the zoom-slider frame drawable.
            28 ->
                context.resources.getDimensionPixelSize(R.dimen.smartcamera_gallery_promo_list_item_offset)
            else ->
                context.getDrawable(R.drawable.smartcamera_zoom_slider_frame_background)
        }
    }
}
