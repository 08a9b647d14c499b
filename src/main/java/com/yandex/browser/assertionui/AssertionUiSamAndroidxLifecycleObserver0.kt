/*
 * One Observer adapter wraps one of several callable objects, and the integer classId chooses
 * which concrete type the stored function is cast to. onChanged forwards each emitted value to
 * that target. getFunctionDelegate exposes the same target as a kotlin Function, and equals and
 * hashCode compare adapters through it, so two adapters around the same target count as equal.
 * Both fields are set at construction and never reassigned, and classId must match the real type
 * of function, or the casts throw ClassCastException.
 */
package com.yandex.browser.assertionui


import com.yandex.browser.books.reader.toc.`TableOfContentsAdapter$ViewHolder`
import androidx.lifecycle.Observer

import coil.compose.`UtilsKt$transformOf$1`

import com.yandex.browser.base.utils.`Functions$wrap$1`
import com.yandex.browser.books.data.db.`BookDao_Impl$$ExternalSyntheticLambda4`
import com.yandex.browser.books.library.list.adapter.LibraryItemViewHolder
import com.yandex.browser.books.reader.toc.TableOfContentsAdapter
import com.yandex.browser.books.theme.BooksTheme
import com.yandex.browser.books.theme.ReaderTheme
import com.yandex.browser.download.manager.ui.`DownloadsAdapter$$ExternalSyntheticLambda0`
import com.yandex.browser.download.manager.ui.category.`DownloadCategoryAdapter$$ExternalSyntheticLambda0`
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.browser.iot.`IotFragmentVisibilityImpl$$ExternalSyntheticLambda0`
import com.yandex.browser.iot.view.`IotFragmentUi$$ExternalSyntheticLambda0`
import com.yandex.browser.pdf.ui.`PdfViewerFragment$$ExternalSyntheticLambda2`
import com.yandex.smartcamera.search2.analytics.`SearchV2Analytics$$ExternalSyntheticLambda6`

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/* synthetic */ class `AssertionUi$sam$androidx_lifecycle_Observer$0`(@JvmField val function: Any, @JvmField val classId: Int) :
    Observer<Any?>,
    FunctionAdapter {
    /**
     * Passes the emitted value unchanged to the wrapped target and discards any return value.
     */
    override fun onChanged(p0: Any?) {
        // Ids 16 to 24, and any other unlisted value, fall through to the else branch. For
        // example, classId 20 is treated as the IotFragmentUi lambda type.
        when (classId) {
            // The cast to a generic function type is unchecked, so a mismatched target only fails
            // when invoke runs.
            0 -> (function as (Any?) -> Any?).invoke(p0)
            1 -> (function as `UtilsKt$transformOf$1`).invoke(p0)
            // Branches 2 and 5 call a named method on a holder object. Here the value itself is
            // also cast to the theme type, so an emitted value of another type throws.
            2 -> (function as LibraryItemViewHolder).updateTheme(p0 as BooksTheme)
            3 -> (function as `BookDao_Impl$$ExternalSyntheticLambda4`).invoke(p0)
            4 -> (function as (Any?) -> Any?).invoke(p0)
            5 -> (function as `TableOfContentsAdapter$ViewHolder`).changeTheme(p0 as ReaderTheme)
            6 -> (function as `BookDao_Impl$$ExternalSyntheticLambda4`).invoke(p0)
            7 -> (function as `Functions$wrap$1`).invoke(p0)
            8 -> (function as GdprPopupFactoryLambda0).invoke(p0)
            9 -> (function as GdprPopupFactoryLambda0).invoke(p0)
            10 -> (function as `DownloadsAdapter$$ExternalSyntheticLambda0`).invoke(p0)
            11 -> (function as `DownloadCategoryAdapter$$ExternalSyntheticLambda0`).invoke(p0)
            12 -> (function as `Functions$wrap$1`).invoke(p0)
            13 -> (function as GdprPopupFactoryLambda0).invoke(p0)
            14 -> (function as GdprPopupFactoryLambda0).invoke(p0)
            15 -> (function as GdprPopupFactoryLambda0).invoke(p0)
            25 -> (function as `IotFragmentVisibilityImpl$$ExternalSyntheticLambda0`).invoke(p0)
            26 -> (function as `SearchV2Analytics$$ExternalSyntheticLambda6`).invoke(p0)
            27 -> (function as `PdfViewerFragment$$ExternalSyntheticLambda2`).invoke(p0)
            28 -> (function as `PdfViewerFragment$$ExternalSyntheticLambda2`).invoke(p0)
            else -> (function as `IotFragmentUi$$ExternalSyntheticLambda0`).invoke(p0)
        }
    }

    /**
     * The other object must be both an Observer and a FunctionAdapter, so a plain Observer lambda
     * is never equal to this adapter.
     */
    override fun equals(other: Any?): Boolean {
        return when (classId) {
            1 -> {
                // Only branch 1 compares the wrapped object directly instead of going through the
                // delegate.
                other is Observer<*> && other is FunctionAdapter && (function as `UtilsKt$transformOf$1`).equals(other.functionDelegate)
            }

            else -> {
                // For branches 2 and 5 each side builds a new reference, so equality rests on
                // FunctionReferenceImpl's own equals rather than instance identity.
                other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            }
        }
    }

    /**
     * Splits on the same branches as equals, so equal adapters give equal hash codes.
     */
    override fun hashCode(): Int {
        return when (classId) {
            1 -> (function as `UtilsKt$transformOf$1`).hashCode()
            else -> functionDelegate.hashCode()
        }
    }

    /**
     * Most ids return the stored object itself. Branches 2 and 5 wrap a method instead.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (classId) {
            0 -> function as (Any?) -> Any?
            1 -> function as `UtilsKt$transformOf$1`
            // A bound reference of arity 1: the holder is the receiver, with its class, the method
            // name, the JVM signature and flags 0.
            2 -> FunctionReferenceImpl(1, function as LibraryItemViewHolder, LibraryItemViewHolder::class.java,
                    "updateTheme", "updateTheme(Lcom/yandex/browser/books/theme/BooksTheme;)V", 0)
            3 -> function as `BookDao_Impl$$ExternalSyntheticLambda4`
            4 -> function as (Any?) -> Any?
            5 -> FunctionReferenceImpl(1, function as `TableOfContentsAdapter$ViewHolder`, `TableOfContentsAdapter$ViewHolder`::class.java,
                    "changeTheme", "changeTheme(Lcom/yandex/browser/books/theme/ReaderTheme;)V", 0)
            6 -> function as `BookDao_Impl$$ExternalSyntheticLambda4`
            7 -> function as `Functions$wrap$1`
            8 -> function as GdprPopupFactoryLambda0
            9 -> function as GdprPopupFactoryLambda0
            10 -> function as `DownloadsAdapter$$ExternalSyntheticLambda0`
            11 -> function as `DownloadCategoryAdapter$$ExternalSyntheticLambda0`
            12 -> function as `Functions$wrap$1`
            13 -> function as GdprPopupFactoryLambda0
            14 -> function as GdprPopupFactoryLambda0
            15 -> function as GdprPopupFactoryLambda0
            25 -> function as `IotFragmentVisibilityImpl$$ExternalSyntheticLambda0`
            26 -> function as `SearchV2Analytics$$ExternalSyntheticLambda6`
            27 -> function as `PdfViewerFragment$$ExternalSyntheticLambda2`
            28 -> function as `PdfViewerFragment$$ExternalSyntheticLambda2`
            else -> function as `IotFragmentUi$$ExternalSyntheticLambda0`
        }
}
