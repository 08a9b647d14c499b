@file:JvmName("RoomDatabaseAppKt")
@file:JvmMultifileClass

package androidx.room

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yandex.browser.books.library.list.BookReadingProgress
import com.yandex.browser.books.library.list.`BookReadingProgress$Finished`
import com.yandex.browser.books.library.list.`BookReadingProgress$NeverStarted`
import com.yandex.browser.books.library.list.`BookReadingProgress$Reading`
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.pulse.histogram.ComponentHistograms
import com.yandex.yazeka.R
import ru.yandex.searchplugin.MainActivity

// Members moved whole from RoomDatabaseKt.kt: each reads a class whose file does not compile yet
// (the search app's MainActivity, the pulse histograms, the card input binding). They stay in the
// RoomDatabaseAppKt facade, so their callers are unchanged, and RoomDatabaseKt.kt no longer waits
// on those files.

fun createViewIntent(
    shortcutSourceId: Int,
    context: Context,
    data: Uri,
): Intent {
    return Intent(Intent.ACTION_VIEW, data).apply {
        // Sources 3 and 9 and the isPassmanShortcut ids 6 to 8 go to MainActivity explicitly.
        // Other sources are resolved by action within this package.
        if (shortcutSourceId == 3 || isPassmanShortcut(shortcutSourceId) || shortcutSourceId == 9) {
            setClass(context, MainActivity::class.java)
        }
        putExtra("com.yandex.browser.shortcuts.webapp_source", shortcutSourceId)
        setPackage(context.packageName)
        // NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes activities above
        // an existing instance of the target.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}

fun getApplicationHistograms(): ComponentHistograms {
    synchronized(ComponentHistograms.lock) {
        val instances = ComponentHistograms.instances
        // The empty name is the application-wide instance. getLibraryHistograms rejects it, so no
        // library can share that instance.
        if (!instances.containsKey("")) {
            instances.put("", ComponentHistograms(""))
        }
        return instances.get("") as ComponentHistograms
    }
}

fun getLibraryHistograms(libName: String): ComponentHistograms {
    // Creation happens under the shared lock, so each name gets exactly one instance.
    synchronized(ComponentHistograms.lock) {
        if (libName == "") {
            throw IllegalArgumentException("Wrong library name")
        }
        val instances = ComponentHistograms.instances
        if (!instances.containsKey(libName)) {
            instances.put(libName, ComponentHistograms(libName))
        }
        return instances.get(libName) as ComponentHistograms
    }
}

fun YpayViewCardInputBinding.setProgress(progress: BookReadingProgress) {
    val progressText = ypayCardBindingLayout as TextView
    // Both views are hidden first so each state shows at most one of them; NeverStarted leaves
    // both hidden.
    progressText.visibility = View.GONE
    val finishedIcon: View = ypayNfcIcon as ImageView
    finishedIcon.visibility = View.GONE
    when (progress) {
        is `BookReadingProgress$Reading` -> {
            progressText.visibility = View.VISIBLE
            progressText.text =
                root.context.getString(
                    R.string.bro_books_library_reading_progress,
                    progress.progress,
                )
        }
        is `BookReadingProgress$Finished` -> {
            finishedIcon.visibility = View.VISIBLE
        }
        is `BookReadingProgress$NeverStarted` -> Unit
    }
}
