/*
 * Builds and caches the books feature's object graph for one context and one delegates object.
 * Each cached accessor reads its field, builds the object only while that field is null, stores it
 * and returns it, so later calls and other accessors get the same instance. Accessors call one
 * another to gather dependencies. As a result, the first call to cacheBookVocalizer or
 * cacheBooksRepository also fills the file manager, Fbreader database, preferences and dispatcher
 * caches. Objects created inline with new, such as the statistics builder or the audio focus
 * controller, are not cached and belong only to the object that receives them.
 */
package com.yandex.browser.books.ioc;

import android.content.Context;

import androidx.room.RoomApp;
import androidx.room.RoomDatabase;

import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.books.reader.BookReaderFragment$VocalizationPromoConditions;
import com.yandex.alicekit.core.utils.Clock;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.books.data.BooksRepository;
import com.yandex.browser.books.data.db.BooksDatabase;
import com.yandex.browser.books.data.db.FbreaderDatabase;
import com.yandex.browser.books.data.preferences.BooksPreferences;
import com.yandex.browser.books.library.BooksLibraryViewModelFactory;
import com.yandex.browser.books.library.list.BooksPreviewLoader;
import com.yandex.browser.books.library.menu.LibraryBookMenuViewModelFactory;
import com.yandex.browser.books.reader.BookReaderViewModelFactory;
import com.yandex.browser.books.root.BooksNavigatorAccessor;
import com.yandex.browser.books.tts.BookVocalizer;
import com.yandex.browser.books.tts.data.BookVocalizationRequester;
import com.yandex.browser.books.tts.focus.BookVocalizerAudioFocusController;
import com.yandex.browser.books.tts.service.BookVocalizerNotifications;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.keyboard.KeyboardTeaser;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import ru.rustore.sdk.pushclient.credentials.f;

import com.yandex.browser.books.lib.BooksDelegates;

public final class Yatagan$RootComponent implements RootComponent {
    /**
     * Context given to the constructor and passed to the Room builder and to most objects built
     * here.
     */
    public final Context mContext;
    /**
     * Every field ending in Instance starts null; an accessor that owns one fills it on its first
     * call and returns that stored object afterwards, so the object is created at most once per
     * component.
     */
    public BookReaderViewModelFactory mBookReaderViewModelFactoryInstance;
    public BookVocalizer mBookVocalizerInstance;

    public CacheRequestsQueue mBooksCoroutineDispatchersInstance;
    public DatasetBuilder mBookStatisticsInstance;
    public FbreaderDatabase mFbreaderDatabaseInstance;
    public BooksPreviewLoader mBooksPreviewLoaderInstance;
    public BooksRepository mBooksRepositoryInstance;
    public BooksLibraryViewModelFactory mBooksLibraryViewModelFactoryInstance;
    public LibraryBookMenuViewModelFactory mLibraryBookMenuViewModelFactoryInstance;
    public FeaturesCommon mBooksThemeResolverInstance;
    public BooksNavigatorAccessor mBooksNavigatorAccessorInstance;

    public BooksPreferences mBooksPreferencesInstance;
    public MapiClientImpl mBooksFileManagerInstance;

    public BooksLibraryViewModelFactory mBottomBarPlayerViewModelFactoryInstance;
    public BookVocalizerNotifications mBookVocalizerNotificationsInstance;
    public BookReaderFragment$VocalizationPromoConditions mBooksConditionsInstance;
    public Yatagan$RootComponent$BookShareController mBookShareControllerInstance;

    /**
     * Stores only the two inputs; no object is built until an accessor is called.
     */
    public Yatagan$RootComponent(Context context, BooksDelegates delegates) {
        this.mContext = context;
        this.mWith = delegates;
    }

    public final BookVocalizer cacheBookVocalizer() {
        BookVocalizer local = this.mBookVocalizerInstance;
        BookVocalizer localForSynchronization = local;
        // First call only: the repository is requested before anything else, so the Fbreader
        // database, preferences and dispatchers it caches are reused below rather than built
        // twice.
        if (local == null) {
            BooksRepository repository = this.cacheBooksRepository();
            FbreaderDatabase database = this.cacheFbreaderDatabase();
            f pushClientHelper = new f(this.mContext, (byte) 0);
            BooksPreferences preferences = this.cacheBooksPreferences();
            BookVocalizationRequester requester = new BookVocalizationRequester(this.mWith, preferences);
            CacheRequestsQueue requesterDispatchers = this.cacheBooksCoroutineDispatchers();
            MapiClientImpl vocalizationClient = new MapiClientImpl(this.mWith, requester, requesterDispatchers);
            // This second call returns the same cached object as requesterDispatchers, so the
            // vocalization client and the vocalizer share one dispatcher.
            CacheRequestsQueue dispatchers = this.cacheBooksCoroutineDispatchers();
            DivErrorsReporterImpl audioDelivery = new DivErrorsReporterImpl(this.mWith);
            BookVocalizerAudioFocusController focusController = new BookVocalizerAudioFocusController(this.mContext);
            // The form data gets the context and an empty weak reference, so its mContent starts
            // with no referent.
            HttpFormData formData = new HttpFormData();
            formData.mContentType = this.mContext;
            formData.mContent = new WeakReference<>(null);
            AliceFeatureCore featureCore = new AliceFeatureCore();
            local = new BookVocalizer(
                    repository,
                    this.mWith,
                    database,
                    pushClientHelper,

                    vocalizationClient,
                    dispatchers,
                    audioDelivery,

                    focusController,
                    formData,
                    featureCore

            );
            // Storing the vocalizer before returning makes every later call skip this whole block.
            this.mBookVocalizerInstance = local;
            localForSynchronization = local;
        }

        return localForSynchronization;
    }

    public final CacheRequestsQueue cacheBooksCoroutineDispatchers() {
        CacheRequestsQueue local = this.mBooksCoroutineDispatchersInstance;
        CacheRequestsQueue localForSynchronization = local;
        if (local == null) {
            // Created once; the vocalizer, its vocalization client and the repository all receive
            // this same object.
            local = new CacheRequestsQueue(8);
            this.mBooksCoroutineDispatchersInstance = local;
            localForSynchronization = local;
        }

        return localForSynchronization;
    }

    public final MapiClientImpl cacheBooksFileManager() {
        MapiClientImpl local = this.mBooksFileManagerInstance;
        MapiClientImpl localForSynchronization = local;
        if (local == null) {
            // One file manager serves the share controller, the repository and the repository's
            // KeyboardTeaser.
            local = new MapiClientImpl(this.mContext);
            this.mBooksFileManagerInstance = local;
            localForSynchronization = local;
        }

        return localForSynchronization;
    }

    public final Yatagan$RootComponent$BookShareController cacheBookShareController() {
        Yatagan$RootComponent$BookShareController local = this.mBookShareControllerInstance;
        Yatagan$RootComponent$BookShareController localForSynchronization = local;
        if (local == null) {
            // Goes through the file manager cache, so the share controller and the repository use
            // the same manager instance.
            MapiClientImpl fileManager = this.cacheBooksFileManager();
            local = new Yatagan$RootComponent$BookShareController(this.mContext, fileManager);
            this.mBookShareControllerInstance = local;
            localForSynchronization = local;
        }

        return localForSynchronization;
    }

    /**
     * Delegates object set in the constructor and passed to the preview loader, the Fbreader
     * database, the repository and several of the vocalizer's parts.
     */
    public final BooksDelegates mWith;

    public final BooksPreviewLoader booksPreviewLoader() {
        BooksPreviewLoader local = this.mBooksPreviewLoaderInstance;
        // Same lazy pattern as the other accessors, with a single local variable.
        if (local == null) {
            local = new BooksPreviewLoader(this.mWith);
            this.mBooksPreviewLoaderInstance = local;
        }

        return local;
    }

    public final FbreaderDatabase cacheFbreaderDatabase() {
        FbreaderDatabase local = this.mFbreaderDatabaseInstance;
        FbreaderDatabase localForSynchronization = local;
        if (local == null) {
            // Needs both context and delegates; the repository and the vocalizer share this one
            // instance.
            local = new FbreaderDatabase(this.mContext, this.mWith);
            this.mFbreaderDatabaseInstance = local;
            localForSynchronization = local;
        }

        return localForSynchronization;
    }

    public final BooksRepository cacheBooksRepository() {
        BooksRepository local = this.mBooksRepositoryInstance;
        BooksRepository localForSynchronization = local;
        if (local == null) {
            // RoomApp opens the "books.db" file lazily, on first access, not at build().
            RoomDatabase.Builder builder = RoomApp.databaseBuilder(this.mContext, BooksDatabase.class, "books.db");
            // Arrays.copyOf with length 1 always passes exactly one migration, the first manual
            // one, dropping any others; an empty source array yields one null element instead.
            builder.addMigrations(Arrays.copyOf(BooksDatabase.Companion.getAllManualMigrations(), 1));
            // Runs only inside this branch, so a single database object backs the cached
            // repository.
            BooksDatabase booksDatabase = (BooksDatabase) builder.build();
            // The repeated cacheBooksFileManager and cacheBooksPreferences calls each return one
            // cached object, while the DatasetBuilder, KeyboardTeaser and Clock are created fresh
            // and belong to this repository alone.
            local = new BooksRepository(booksDatabase,
                    this.cacheBooksFileManager(),

                    this.cacheFbreaderDatabase(),
                    new DatasetBuilder(this.mContext, this.cacheBooksPreferences(), this.mWith),

                    this.cacheBooksCoroutineDispatchers(),
                    new KeyboardTeaser(this.cacheBooksFileManager()),
                    this.cacheBooksPreferences(),
                    this.mWith,
                    new Clock());
            this.mBooksRepositoryInstance = local;
            localForSynchronization = local;
        }

        return localForSynchronization;
    }

    /** The one accessor through which the books root hands its navigator to the uri handler. */
    public final BooksNavigatorAccessor cacheBooksNavigatorAccessor() {
        // Takes no constructor inputs, so this accessor never triggers another cache.
        BooksNavigatorAccessor local = this.mBooksNavigatorAccessorInstance;
        if (local == null) {
            local = new BooksNavigatorAccessor();
            this.mBooksNavigatorAccessorInstance = local;
        }
        return local;
    }

    public final BooksPreferences cacheBooksPreferences() {
        BooksPreferences local = this.mBooksPreferencesInstance;
        BooksPreferences localForSynchronization = local;
        if (local == null) {
            // Built from the context alone; the repository, its DatasetBuilder and the
            // vocalization requester all share this one object.
            local = new BooksPreferences(this.mContext);
            this.mBooksPreferencesInstance = local;
            localForSynchronization = local;
        }

        return localForSynchronization;
    }

    public final FeaturesCommon cacheBooksThemeResolver() {
        FeaturesCommon local = this.mBooksThemeResolverInstance;
        FeaturesCommon localForSynchronization = local;
        if (local == null) {
            // Depends on no other cache here, so it can be requested at any point without building
            // the rest of the graph.
            local = new FeaturesCommon(9);
            this.mBooksThemeResolverInstance = local;
            localForSynchronization = local;
        }

        return localForSynchronization;
    }
}
