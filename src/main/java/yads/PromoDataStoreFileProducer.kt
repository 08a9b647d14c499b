package yads

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Names the file of the feedback promo's preferences store, for PreferenceDataStoreFactory.create.
 * [id] is the decompiled lambda's class id (7, the only one its caller passes).
 */
class PromoDataStoreFileProducer(private val context: Context, private val id: Int) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile("feedback_promo")
}
