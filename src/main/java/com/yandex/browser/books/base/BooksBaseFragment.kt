/*
 * Base fragment that calls the shared log hook at the start of each lifecycle callback it
 * overrides, then delegates to the themed parent; onViewCreated and onDestroy are final, so
 * subclasses cannot override them.
 */
package com.yandex.browser.books.base

import android.os.Bundle
import android.view.View
import com.yandex.android.common.logger.Log
import com.yandex.browser.books.theme.ThemedBooksFragment

open class BooksBaseFragment : ThemedBooksFragment() {

    private val logTag by lazy {
        this::class.java.simpleName
    }
    /**
     * Hex of hashCode(), computed once on first use, so instances sharing one class-name tag can
     * be told apart.
     */
    private val logPrefix by lazy {
        Integer.toHexString(hashCode())
    }

    private fun log() {
        val tag = logTag
        // The prefix is computed only when logging is enabled.
        if (Log.isEnabled()) {
            val prefix = logPrefix
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        log()
        super.onCreate(savedInstanceState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        log()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        log()
        super.onDestroyView()
    }

    override fun onResume() {
        log()
        super.onResume()
    }

    override fun onPause() {
        log()
        super.onPause()
    }

    final override fun onDestroy() {
        log()
        super.onDestroy()
    }
}
