package com.yandex.browser.books.base;

import android.content.Context;

import com.yandex.browser.books.ioc.Yatagan$RootComponent$BookShareController;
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
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;


import com.yandex.browser.books.lib.BooksDelegates;

/**
 * Function0 whose invoke result is chosen by classId 0 to 28; any other id takes the default
 * branch. Each invoke builds a fresh value unless a component caches it.
 */
public final class AnimationUtilsFunction implements Function0 {

  public final int classId;

  public AnimationUtilsFunction(int classId) {
      this.classId = classId;
  }

  @Override
  public final Object invoke() {
      // Boolean result for id 28 and the default branch; stays false unless a check below sets it.
      boolean z = false;
      int i = classId;
      switch (i) {
      // Id 0 (the main-thread Handler) moved to AnimationUtilsKt$MainThreadHandler, beside its only
      // creator; no file creates it here.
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
      // Id 6 (the default product type) moved to
      // com.yandex.browser.autofill.passwordgenerator.ui.util.LocalProductTypeKt$DefaultProductType,
      // beside its only creator; no file creates it here.
      case 7:
          // Reading the field makes sure YandexBrowserReportManager is initialized.
          ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
          return ReportManager.getReporter("main");
      case 8:
          return PersistentPreferences$Holder.sSharedPreferences;
      // Id 9 (the same shared preferences) moved to
      // com.yandex.browser.autorotation.data.WallpaperAutorotationEnabledState$Preferences, beside
      // its only creator; no file creates it here.
      // Ids 10 to 12 (the books' main, task and player dispatchers) moved to
      // com.yandex.browser.cache.CacheRequestsQueue$MainDispatcher, $TasksDispatcher and
      // $PlayerDispatcher, beside their only creator; no file creates them here.
      case 13:
          // Case-sensitive: "a.fb2.zip" and "a.fbz" match; "a.epub" alone and "A.FBZ" do not.
          return new Regex(".*(\\.(fb2|fb3|epub).*\\.(rar|zip)|\\.fbz)$");
      case 14:
          // The getClass call only dereferences the companion; its result is unused.
          RootComponent$Companion.$$INSTANCE.getClass();
          Yatagan$RootComponent yatagan$RootComponent = (Yatagan$RootComponent)
                  RootComponent$Companion.getInstance();
          // Built on first request and stored on the root component, so later calls get the same
          // factory.
          LibraryBookMenuViewModelFactory libraryBookMenuViewModelFactoryInstance = yatagan$RootComponent.mLibraryBookMenuViewModelFactoryInstance;
          if (libraryBookMenuViewModelFactoryInstance == null) {
              BooksRepository booksRepository = yatagan$RootComponent.cacheBooksRepository();
              Yatagan$RootComponent$BookShareController bookShareController = yatagan$RootComponent.cacheBookShareController();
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
          RootComponent$Companion.$$INSTANCE.getClass();
          return RootComponent$Companion.getInstance();
      case 17:
          RootComponent$Companion.$$INSTANCE.getClass();
          Yatagan$RootComponent root = (Yatagan$RootComponent) RootComponent$Companion.getInstance();
          // Built on first request and stored on the root component, so later calls get the same
          // factory.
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
      // Ids 18 (the bottom bar player's view model factory, built as id 17 builds it) and 19 (the
      // preview loader) moved to com.yandex.browser.books.tts.bbar.BottomBarPlayerViewController
      // $ViewModelFactory and $PreviewLoader, beside their only creator; no file creates them here.
      // Id 20 (the audio focus error) moved to
      // com.yandex.browser.books.tts.focus.BookVocalizerAudioFocusController$FocusError, beside its
      // only creator; no file creates it here.
      case 21:
          // Reading the field makes sure BookVocalizerService is initialized.
          int i1 = BookVocalizerService.$r8$clinit;
          RootComponent$Companion.$$INSTANCE.getClass();
          return RootComponent$Companion.getInstance();
      // Ids 22 to 24 (the rhythm, market and Alice URL patterns) moved to
      // com.yandex.browser.config.NativePretendingSitesUrlHelper$RhythmRegexp, $MarketRegexp and
      // $AliceRegex, beside their only creator; no file creates them here.
      case 25:
          // An invalid configured pattern throws out of invoke here; id 26 does the same.
          FabTabFeature fabTabFeature = Features.NEURO_SUMMARIZER;
          fabTabFeature.getClass();
          String urlRegexpSummarize = ConfigCore.getParam_ErsxzFM(fabTabFeature, "url_regexp", "");
          return new Regex(urlRegexpSummarize, RegexOption.IGNORE_CASE);
      case 26:
          FabTabFeature fabTabFeature2 = Features.NEURO_TRANSLATOR_FEATURE;
          fabTabFeature2.getClass();
          String urlRegexpTranslate = ConfigCore.getParam_ErsxzFM(fabTabFeature2, "url_regexp", "");
          return new Regex(urlRegexpTranslate, RegexOption.IGNORE_CASE);
      // Id 27 (the sections URL pattern) moved to
      // com.yandex.browser.config.SectionsTabUrlHelper$SectionsUrlRegexp, beside its only creator;
      // no file creates it here.
      case 28:
          // True only when sync UI can be shown and either the tab_groups_sync_ui parameter or the
          // feature itself is on.
          boolean canShowSyncUi = Config.canShowSyncUi();
          if (canShowSyncUi) {
              Feature tabGroupsSyncFeature = Features.TAB_GROUPS_SYNC;
              tabGroupsSyncFeature.getClass();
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
          // Same sync UI check as id 28, but only the feature flag counts, not the parameter.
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
