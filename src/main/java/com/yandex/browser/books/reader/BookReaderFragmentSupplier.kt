/*
 * Builds one of several reader-screen objects on demand, with classId choosing which one invoke
 * returns. Id 0 builds or reuses a BookReaderViewModelFactory cached on the root component, along
 * with the vocalization promo conditions it needs. Ids 1 and 2 create view controllers from the
 * fragment's activity, state and view lifecycle, so they need a created view. Every other id
 * builds TableOfContentsData from the reader view's current book.
 */
package com.yandex.browser.books.reader

import com.yandex.browser.books.theme.BooksTheme
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.yandex.alice.utils.DirectiveUtilsLambda2
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.assertionui.AssertionUiObserver
import com.yandex.browser.books.data.db.BookDaoImplLambda4
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.reader.toc.TableOfContentsData
import com.yandex.browser.books.tts.bbar.BottomBarPlayerViewController
import com.yandex.browser.books.tts.promo.VocalizationPromoPopupViewController
import com.yandex.browser.download.manager.`UtilsKt$sam$i$androidx_lifecycle_Observer$0`
import com.yandex.browser.dropoldcache.FileUtilsLambda0

import kotlin.io.LinesSequence

/**
 * classId is fixed at construction; values other than 0, 1 and 2 all take the table-of-contents
 * branch.
 */
class BookReaderFragmentSupplier(
  val fragment: BookReaderFragment,
  val classId: Int
) : Function0<Any> {
  override fun invoke(): Any {
    when (classId) {
      0 -> {
        val rootComponent = fragment.rootComponent as `Yatagan$RootComponent`
        // Lazy caching: the first call builds the factory and stores it on the root component, so
        // later calls return that same instance.
        var instance = rootComponent.mBookReaderViewModelFactoryInstance
        if(instance===null) {
          val repository = rootComponent.cacheBooksRepository()
          val preferences = rootComponent.cacheBooksPreferences()
          val featuresCommon = rootComponent.cacheBooksThemeResolver()
          // The assertion dialog gets preferences as callbacks and the theme resolver as dialog,
          // then observes the override map without a lifecycle owner.
          val assertionDialog = AssertionDialog().apply {
            callbacks = preferences
            dialog = featuresCommon
            viewHolder = MutableLiveData()
          }
          (featuresCommon.mFeatureOverrideMap as MediatorLiveData<*>).observeForever(
              AssertionUiObserver(DirectiveUtilsLambda2(assertionDialog, 24), 4))
          val factoryPreferences = rootComponent.cacheBooksPreferences()
          val mWith = rootComponent.mWith
          // Conditions are cached on the root component the same way, so the factory reuses an
          // existing instance when one is present.
          var conditions = rootComponent.mBooksConditionsInstance
          if(conditions===null) {
            val conditionsPreferences = rootComponent.cacheBooksPreferences()
            val conditionsWith = rootComponent.mWith
            conditions = `BookReaderFragment$VocalizationPromoConditions`(conditionsPreferences, conditionsWith)
            rootComponent.mBooksConditionsInstance = conditions
          }
          val database = rootComponent.cacheFbreaderDatabase()
          val vocalizer = rootComponent.cacheBookVocalizer()
          instance = BookReaderViewModelFactory(repository, assertionDialog, factoryPreferences, mWith,
              conditions, database, vocalizer)
          rootComponent.mBookReaderViewModelFactoryInstance = instance
        }
        return instance
      }
      // requireActivity throws if the fragment is not attached, and viewLifecycleOwner throws
      // before the view exists.
      1 ->
        return VocalizationPromoPopupViewController(fragment.requireActivity(), fragment.delegates,
            fragment.conditions, fragment.model.theme, fragment.viewLifecycleOwner)
      // The theme observer is bound to the view lifecycle, so the controller stops getting theme
      // updates once the view is destroyed.
      2 -> {
        val controller = BottomBarPlayerViewController(fragment.requireActivity(), fragment.viewLifecycleOwner,
            fragment.views.readerBottomBarPlayer, true, 2)
        (fragment.themeResolver.mParamOverrideMap as MediatorLiveData<*>).observe(fragment.viewLifecycleOwner,
            `UtilsKt$sam$i$androidx_lifecycle_Observer$0`({ booksTheme: Any? ->
                controller.theme.value = booksTheme as BooksTheme
            }, 4))
        return controller
      }
      else -> {
        // Title, authors and TOC come from the book currently open in the reader view, with
        // authors joined by a comma and a space.
        val bookReaderView = fragment.views.bookReaderView
        val title = bookReaderView.book().title
        val authors = bookReaderView.book().authorsString(", ")
        val contents = bookReaderView.tableOfContents()
        val currentElement = bookReaderView.currentTOCElement()
        val pageMap = bookReaderView.pageMap(bookReaderView.tableOfContents())
        val root = contents.root
        // Walks the TOC tree, keeps the matching nodes and maps them to items with their page numbers
        val items = LinesSequence(root, 5)
            .filter(FileUtilsLambda0(6) as (Any?) -> Boolean)
            .mapNotNull(BookDaoImplLambda4(11, pageMap, currentElement))
            .toList()
        // Items hold only the nodes kept by the filter, in the order the walk visits them.
        return TableOfContentsData(title, authors, items)
      }
    }
  }
}
