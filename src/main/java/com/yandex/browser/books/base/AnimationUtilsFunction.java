/*
 * A single Function0 whose classId, fixed at construction, selects which of many unrelated values
 * invoke builds, so one class serves as many lazy factories. The values include a main-looper
 * Handler, Unit results, a reporter, shared preferences, coroutine dispatchers, book-file and
 * config-driven regexes, books view model factories and tab-group sync flags. Most cases build a
 * fresh object on every call. Cases 14, 17 and 18 instead store their factory on the books root
 * component and return the stored one afterwards. Ids without their own case fall to the default
 * branch rather than failing.
 */
package com.yandex.browser.books.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.alice.storage.DialogCache;
import com.yandex.android.utils.NamedThreadFactory;
import com.yandex.browser.autofill.passwordgenerator.ui.util.ProductType;
import com.yandex.browser.base.utils.preferences.PersistentPreferences$Holder;
import com.yandex.browser.books.data.BooksRepository;
import com.yandex.browser.books.ioc.RootComponent;
import com.yandex.browser.books.ioc.RootComponent$Companion;
import com.yandex.browser.books.ioc.Yatagan$RootComponent;
import com.yandex.browser.books.library.BooksLibraryViewModelFactory;
import com.yandex.browser.books.library.menu.LibraryBookMenuViewModelFactory;
import com.yandex.browser.books.tts.BookVocalizer;
import com.yandex.browser.books.tts.service.BookVocalizerService;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import com.yandex.browser.books.lib.BooksDelegates;

public final class AnimationUtilsFunction implements Function0 {

  /**
   * Chooses the switch branch; any value outside 0 to 28 gets the default tab-group sync check.
   */
  public final int classId;

  public AnimationUtilsFunction(int classId) {
      this.classId = classId;
  }

  @Override
  public final Object invoke() {
      // Shared result flag for case 28 and the default branch; it stays false unless a check below
      // sets it.
      boolean z = false;
      int i = classId;
      switch (i) {
      case 0:
          // Case 0 backs the lazy handler in AnimationUtilsKt, which posts work to the main
          // thread.
          Looper looper = Looper.getMainLooper();
          return new Handler(looper);
      case 1:
          return Unit.INSTANCE;
      case 2:
          return Unit.INSTANCE;
      case 3:
          return Unit.INSTANCE;
      case 4:
          return Unit.INSTANCE;
      case 5:
          return Unit.INSTANCE;
      case 6:
          return new ProductType(false);
      case 7:
          // Reading the field makes sure YandexBrowserReportManager is initialized.
          ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
          // Returns the reporter registered under the name main.
          return ReportManager.getReporter("main");
      case 8:
          // Cases 8 and 9 return the same shared preferences holder value.
          return PersistentPreferences$Holder.sSharedPreferences;
      case 9:
          return PersistentPreferences$Holder.sSharedPreferences;
      case 10:
          Dispatchers dispatchers = Dispatchers.INSTANCE;
          // The immediate main dispatcher runs work without re-dispatching when the caller is
          // already on the main thread.
          return MainDispatcherLoader.dispatcher.getImmediate();
      case 11:
          // Each call creates its own single-thread executor, so tasks sent to one returned
          // dispatcher run one at a time, in order.
          ExecutorService executorIo = Executors.newSingleThreadExecutor(
                  new NamedThreadFactory("BooksTasks", 5, 0));
          return new ExecutorCoroutineDispatcherImpl(executorIo);
      case 12:
          // Same as case 11 but with a separate BookPlayer thread, which keeps playback work apart
          // from book tasks.
          ExecutorService executorPlayer = Executors.newSingleThreadExecutor(
                  new NamedThreadFactory("BookPlayer", 5, 0));
          return new ExecutorCoroutineDispatcherImpl(executorPlayer);
      case 13:
          // Matches names that end in a rar or zip archive after an fb2, fb3 or epub part, or that
          // end in .fbz: book.fb2.zip and book.fbz match, book.epub does not.
          return new Regex(".*(\\.(fb2|fb3|epub).*\\.(rar|zip)|\\.fbz)$");
      case 14:
          RootComponent$Companion.$$INSTANCE.getClass();
          Yatagan$RootComponent yatagan$RootComponent = (Yatagan$RootComponent)
                  RootComponent$Companion.getInstance();
          LibraryBookMenuViewModelFactory libraryBookMenuViewModelFactoryInstance = yatagan$RootComponent.mLibraryBookMenuViewModelFactoryInstance;
          // Built once per root component and stored on it, so later calls return the same
          // factory.
          if (libraryBookMenuViewModelFactoryInstance == null) {
              BooksRepository booksRepository = yatagan$RootComponent.cacheBooksRepository();
              DialogCache bookShareController = yatagan$RootComponent.cacheBookShareController();
              BooksDelegates mWith = yatagan$RootComponent.mWith;
              BookVocalizer bookVocalizer = yatagan$RootComponent.cacheBookVocalizer();
              CacheRequestsQueue bookSyncManager = yatagan$RootComponent.cacheBooksCoroutineDispatchers();
              libraryBookMenuViewModelFactoryInstance = new LibraryBookMenuViewModelFactory(
                  booksRepository, bookShareController, mWith, bookVocalizer, bookSyncManager);
              yatagan$RootComponent.mLibraryBookMenuViewModelFactoryInstance = libraryBookMenuViewModelFactoryInstance;
          }
          return (LibraryBookMenuViewModelFactory) libraryBookMenuViewModelFactoryInstance;
      case 15:
          return Unit.INSTANCE;
      case 16:
          // Returns the books root component itself, as case 21 also does.
          RootComponent$Companion.$$INSTANCE.getClass();
          return RootComponent$Companion.getInstance();
      case 17:
          RootComponent$Companion.$$INSTANCE.getClass();
          Yatagan$RootComponent root = (Yatagan$RootComponent) RootComponent$Companion.getInstance();
          // Cases 17 and 18 share mBottomBarPlayerViewModelFactoryInstance, so whichever runs
          // first creates the BooksLibraryViewModelFactory and the other returns that same object.
          BooksLibraryViewModelFactory bottomBarPlayerViewModelFactoryInstance = root.mBottomBarPlayerViewModelFactoryInstance;
          if (bottomBarPlayerViewModelFactoryInstance == null) {
              Context context = root.mContext;
              BookVocalizer bookVocalizer2 = root.cacheBookVocalizer();
              BooksRepository booksRepository2 = root.cacheBooksRepository();
              BooksDelegates mWith2 = root.mWith;
              bottomBarPlayerViewModelFactoryInstance = new BooksLibraryViewModelFactory(context, bookVocalizer2, booksRepository2, mWith2);
              root.mBottomBarPlayerViewModelFactoryInstance = bottomBarPlayerViewModelFactoryInstance;
          }
          return (BooksLibraryViewModelFactory) bottomBarPlayerViewModelFactoryInstance;
      case 18:
          RootComponent$Companion.$$INSTANCE.getClass();
          Yatagan$RootComponent root2 = (Yatagan$RootComponent) RootComponent$Companion.getInstance();
          BooksLibraryViewModelFactory bottomBarPlayerViewModelFactoryInstance2 = root2.mBottomBarPlayerViewModelFactoryInstance;
          if (bottomBarPlayerViewModelFactoryInstance2 == null) {
              Context context2 = root2.mContext;
              BookVocalizer bookVocalizer3 = root2.cacheBookVocalizer();
              BooksRepository booksRepository3 = root2.cacheBooksRepository();
              BooksDelegates mWith3 = root2.mWith;
              bottomBarPlayerViewModelFactoryInstance2 = new BooksLibraryViewModelFactory(context2, bookVocalizer3, booksRepository3, mWith3);
              root2.mBottomBarPlayerViewModelFactoryInstance = bottomBarPlayerViewModelFactoryInstance2;
          }
          return (BooksLibraryViewModelFactory) bottomBarPlayerViewModelFactoryInstance2;
      case 19:
          RootComponent$Companion.$$INSTANCE.getClass();
          Yatagan$RootComponent rootComponent = (Yatagan$RootComponent) RootComponent$Companion.getInstance();
          return rootComponent.booksPreviewLoader();
      case 20:
          // Builds a fresh speechkit Error carrying the audio focus failure message on each call;
          // the Error is returned, not thrown.
          return new ru.yandex.speechkit.Error(2147483646, "Failed to get audio focus");
      case 21:
          // Reading the field makes sure BookVocalizerService is initialized.
          int i1 = BookVocalizerService.$r8$clinit;
          RootComponent$Companion.$$INSTANCE.getClass();
          return RootComponent$Companion.getInstance();
      case 22:
          try {
              NightMode nightMode = Features.RHYTHM_PRETENDING_TO_BE_NATIVE;
              nightMode.getClass();
              // The pattern comes from this feature's url_regexp param and is compiled
              // case-insensitively; an absent param gives the empty default.
              String urlRegexp = ConfigCore.getParam_ErsxzFM(nightMode, "url_regexp", "");
              return new Regex(urlRegexp, RegexOption.IGNORE_CASE);
          } catch (Throwable t) {
              NightMode nightMode2 = Features.RHYTHM_PRETENDING_TO_BE_NATIVE;
              nightMode2.getClass();
              ConfigCore.getParam_ErsxzFM(nightMode2, "url_regexp", "");
              return new Regex("");
          }
      case 23:
          try {
              // Same scheme as case 22, reading the market feature's url_regexp.
              NightMode nightMode3 = Features.MARKET_PRETENDING_TO_BE_NATIVE;
              nightMode3.getClass();
              String urlRegexp2 = ConfigCore.getParam_ErsxzFM(nightMode3, "url_regexp", "");
              return new Regex(urlRegexp2, RegexOption.IGNORE_CASE);
          } catch (Throwable t) {
              NightMode nightMode4 = Features.MARKET_PRETENDING_TO_BE_NATIVE;
              nightMode4.getClass();
              ConfigCore.getParam_ErsxzFM(nightMode4, "url_regexp", "");
              return new Regex("");
          }
      case 24:
          try {
              BroMapiFeature broMapiFeature = Features.CORAL_ALICE;
              broMapiFeature.getClass();
              // Same scheme, using the alice_domains_regex param of the Alice feature.
              String aliceDomainsRegex = ConfigCore.getParam_ErsxzFM(broMapiFeature, "alice_domains_regex", "");
              return new Regex(aliceDomainsRegex, RegexOption.IGNORE_CASE);
          } catch (Throwable t) {
              BroMapiFeature broMapiFeature2 = Features.CORAL_ALICE;
              broMapiFeature2.getClass();
              ConfigCore.getParam_ErsxzFM(broMapiFeature2, "alice_domains_regex", "");
              return new Regex("");
          }
      case 25:
          FabTabFeature fabTabFeature = Features.NEURO_SUMMARIZER;
          fabTabFeature.getClass();
          // Unlike cases 22 to 24 and 27, this case has no catch, so a pattern that fails to
          // compile throws out of invoke.
          String urlRegexpSummarize = ConfigCore.getParam_ErsxzFM(fabTabFeature, "url_regexp", "");
          return new Regex(urlRegexpSummarize, RegexOption.IGNORE_CASE);
      case 26:
          FabTabFeature fabTabFeature2 = Features.NEURO_TRANSLATOR_FEATURE;
          fabTabFeature2.getClass();
          String urlRegexpTranslate = ConfigCore.getParam_ErsxzFM(fabTabFeature2, "url_regexp", "");
          return new Regex(urlRegexpTranslate, RegexOption.IGNORE_CASE);
      case 27:
          try {
              SectionsFeature sectionsFeature = Features.SECTIONS;
              sectionsFeature.getClass();
              // Same fallback scheme as case 22, using the sections_url_regexp param.
              String sectionsUrlRegexp = ConfigCore.getParam_ErsxzFM(sectionsFeature, "sections_url_regexp", "");
              return new Regex(sectionsUrlRegexp, RegexOption.IGNORE_CASE);
          } catch (Throwable t) {
              SectionsFeature sectionsFeature2 = Features.SECTIONS;
              sectionsFeature2.getClass();
              ConfigCore.getParam_ErsxzFM(sectionsFeature2, "sections_url_regexp", "");
              return new Regex("");
          }
      case 28:
          // Case 28 is true when sync UI may be shown and either the tab_groups_sync_ui param is
          // true or the feature is enabled. For example, sync UI allowed, param false and feature
          // enabled gives true, while sync UI disallowed gives false regardless.
          boolean canShowSyncUi = Config.canShowSyncUi();
          if (canShowSyncUi) {
              Feature tabGroupsSyncFeature = Features.TAB_GROUPS_SYNC;
              tabGroupsSyncFeature.getClass();
              // The param is checked first; the feature's isEnabled is consulted only when the
              // param is false.
              if (!ConfigCore.getParam_gJ3kvFI(tabGroupsSyncFeature, "tab_groups_sync_ui", false)) {
                  boolean isEnabled = tabGroupsSyncFeature.isEnabled();
                  if (!isEnabled) {
                      return Boolean.valueOf(z);
                  }
              }
              z = true;
          }
          return Boolean.valueOf(z);
      default:
          // The default branch ignores the param and needs both sync UI and the enabled feature,
          // so param true with the feature disabled gives false here but true in case 28.
          boolean canShowSyncUi2 = Config.canShowSyncUi();
          if (canShowSyncUi2) {
              Feature tabGroupsSyncFeature2 = Features.TAB_GROUPS_SYNC;
              boolean isEnabled2 = tabGroupsSyncFeature2.isEnabled();
              if (isEnabled2) {
                  z = true;
              }
          }
          return Boolean.valueOf(z);
      }
  }
}
