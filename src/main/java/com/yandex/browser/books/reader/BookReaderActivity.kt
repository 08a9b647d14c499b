/*
 * Activity that hosts BookReaderFragment. It wraps its base context and installs SplitCompat
 * before creation. When the delegates report reader-as-tab mode, it starts a fallback intent from
 * the application and finishes without showing anything. Otherwise it inflates a fragment
 * container and, on first creation only, adds the reader fragment with arguments copied from the
 * intent extras. Back presses go first to the topmost fragment if that fragment handles back.
 */
package com.yandex.browser.books.reader

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.browser.BrowserProcessType
import com.yandex.browser.BuildConfig
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.books.base.BooksBackHandler
import com.yandex.browser.books.ioc.`RootComponent$Companion`
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.books.BooksUrlHelper
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.yazeka.R

@Deprecated(
    "Doesn't work on Android Auto and should be replaced by " +
            "ReaderActivity from the books_compose module"
)
class BookReaderActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            AsmContextWrapperChain.wrapContext(
                BuildConfig.searchAppWrapContext(newBase, BrowserProcessType.getBrowserProcessType())
            )
        )
        // Installed after the base context is attached, so this activity can reach code and
        // resources from installed splits.
        SplitCompat.installActivity(this)
    }

    override fun onBackPressed() {
        val lastFragment = supportFragmentManager.fragments.lastOrNull()

        // Default back handling runs only when the last fragment is not a BooksBackHandler or its
        // tryGoBack returns false.
        if (lastFragment !is BooksBackHandler || !lastFragment.tryGoBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()

        super.onCreate(savedInstanceState)

        val delegates = `RootComponent$Companion`.delegates
        if (delegates.isReaderAsTab()) {
            delegates.isReaderAsTab()
            val app: Application = (delegates.libBridge as BooksLibBridge).app
            // Launched from the application context rather than this activity, then finish()
            // closes this activity so the reader opens only through the fallback intent.
            tryStartActivityNewTask(
                app,
                BooksUrlHelper.makeIntent(app, "reader activity fallback", null, null)
            ) { }

            finish()
            return
        }

        // error throws IllegalStateException if inflation returns null, and the cast throws if the
        // layout root is not a FragmentContainerView.
        val rootView = (layoutInflater.inflate(R.layout.book_reader_holder, null, false)
            ?: error("rootView")) as FragmentContainerView

        setContentView(rootView)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState != null) return

        // commitNow runs synchronously, so the fragment is attached before onCreate returns.
        supportFragmentManager.commitNow {
            val fragmentArguments = Bundle().apply {
                // With no extras, the fragment receives Long.MIN_VALUE for the id, false for both
                // flags, and null for the path and the uri.
                putLong("book_id_key", intent.extras?.getLong("book_id_key", Long.MIN_VALUE) ?: Long.MIN_VALUE)
                putBoolean("start_vocalization", intent.extras?.getBoolean("start_vocalization", false) ?: false)
                putBoolean("expand_controls", intent.extras?.getBoolean("expand_controls", false) ?: false)
                putString("book_path_key", intent.extras?.getString("book_path_key", null))
                putParcelable(
                    "book_uri",
                    intent.extras?.getParcelable<Uri>("book_uri")
                )
            }
            add(rootView.id, BookReaderFragment::class.java, fragmentArguments)
        }
    }
}
