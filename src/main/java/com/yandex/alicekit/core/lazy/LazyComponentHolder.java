package com.yandex.alicekit.core.lazy;

import com.google.zxing.qrcode.detector.Detector;
import com.yandex.alice.ActivityModel;
import com.yandex.alice.contextmenu.AliceContextMenuHolder;
import com.yandex.alice.contextmenu.items.DeleteChatItem;
import com.yandex.alice.contextmenu.items.HistoryClearChatItem;
import com.yandex.alice.contextmenu.snackbar.AliceV2SnackbarFactory;
import com.yandex.alice.histories.storage.AliceDialogsStorageV2Impl;
import com.yandex.android.utils.FontProviderImpl;
import com.yandex.browser.cleardata.Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.speech.alice.report.AliceInternalReportManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.WeakHashMap;
import java.util.function.Supplier;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl;
import ru.yandex.searchplugin.marketpopup.Yatagan$MarketPopupActivityComponent;

/**
 * Lazy holder that serves one of several lazily built objects, chosen by classId; ids 0 to 13 have
 * their own branches and every other value uses the default branch.
 */
public final class LazyComponentHolder implements Lazy {
    // Selects which lazily created object this holder provides.
    public final int classId;
    /**
     * In most branches this is the factory, such as a Provider, a Supplier or a component. In
     * branch 13 it is the cache for the built object instead.
     */
    public Object delegate;
    /**
     * In most branches this is the cache for the built object. In branch 13 it holds the inputs
     * read during the build, so that id must be made with the (instance, classId, asInstance)
     * constructor.
     */
    public Object mInstance;

    /**
     * Builds on the first call and caches the result. A factory that returns null is asked again
     * on every call, because emptiness is tested with null. Nothing here locks, so concurrent
     * first calls can each build, and the last write wins.
     */
    @Override
    public final Object get() {
        Object obj;
        int i = this.classId;
        switch (i) {
            case 0:
                if (this.mInstance == null) {
                    this.mInstance = ((Provider) this.delegate).get();
                }
                obj = this.mInstance;
                return obj;
            // Kinds 1 (the QR result view holder), 10 (a web view's reporter) and 11 (the camera API
            // controller) are cut: no file creates them and they carry missing references.
            case 1:
            case 10:
            case 11:
                throw new IllegalStateException("kind " + i + ": cut, no file creates it");
            // Kinds 2-6 (the browser components' lazies) moved to the $...Lazy classes beside their
            // components.
            case 7:
                // Delegate is a Supplier. After the no-arg constructor it starts null, so get()
                // returns null until a Supplier is assigned to the public delegate field.
                if (this.mInstance == null) {
                    obj = this.delegate;
                    if (obj != null) {
                        this.mInstance = ((Supplier) obj).get();
                        // The Supplier is dropped after its one call even if it returned null. In
                        // that case every later get() returns null.
                        this.delegate = null;
                    }
                }
                obj = this.mInstance;
                return obj;
            case 8:
                if (this.mInstance == null) {
                    this.mInstance = ((Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl) this.delegate).switch$$access(1);
                }
                obj = this.mInstance;
                return obj;
            // Kind 9 (the prerender manager's Metadata) moved to
            // com.yandex.browser.jetweb.YandexPrerenderProvider$PrerenderManagerHolder.
            // Kind 12 moved to ru.yandex.searchplugin.settings.config.ConfigSaver$ActionHandlerLazy.
            case 13:
                AliceContextMenuHolder.AliceChatListContextMenuHolder chatListMenuHolder = (AliceContextMenuHolder.AliceChatListContextMenuHolder) this.delegate;
                // The MtUiFontHelper in mInstance supplies the application and activity
                // components. The finished holder is cached in delegate.
                if (chatListMenuHolder == null) {
                    MtUiFontHelper mtUiFontHelper = (MtUiFontHelper) this.mInstance;
                    Yatagan$AliceApplicationComponent yatagan$AliceApplicationComponent = (Yatagan$AliceApplicationComponent) mtUiFontHelper.transcriptionTypeface$delegate;
                    Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl = (Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl) mtUiFontHelper.tengwarTypeface$delegate;
                    AliceV2SnackbarFactory accessAliceV2SnackbarFactory = mtUiFontHelper.accessAliceV2SnackbarFactory();
                    AliceLib aliceLib = yatagan$AliceApplicationComponent.mAliceLib;
                    HistoryClearChatItem historyClearChatItem = new HistoryClearChatItem(accessAliceV2SnackbarFactory, (AliceInternalReportManager) aliceLib.mConfiguration.mLogger, yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl.cacheJavaxInjectNamedValueAliceActivityMainCoroutineScopeCoroutineScope(), new Detector(yatagan$AliceApplicationComponent.cacheAliceDialogsStorageV2Impl(), 11));
                    // The clear-history item is wrapped in Optional, while the delete item is
                    // passed directly.
                    Optional optional = new Optional(historyClearChatItem);
                    AliceV2SnackbarFactory deleteSnackbarFactory = mtUiFontHelper.accessAliceV2SnackbarFactory();
                    AliceDialogsStorageV2Impl dialogsStorage = yatagan$AliceApplicationComponent.cacheAliceDialogsStorageV2Impl();
                    ActivityModel activityModel = yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl.accessActivityModel();
                    AliceInternalReportManager reportManager = (AliceInternalReportManager) aliceLib.mConfiguration.mLogger;
                    yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl.cacheContextMenuResourcesProviderImpl();
                    CoroutineScope mainScope = yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl.cacheJavaxInjectNamedValueAliceActivityMainCoroutineScopeCoroutineScope();
                    DeleteChatItem deleteChatItem = new DeleteChatItem(deleteSnackbarFactory, dialogsStorage, activityModel, reportManager, mainScope, new TabSyncNewTabInfo(yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl.mActivity, new FontProviderImpl(aliceLib.mContext)));
                    chatListMenuHolder = new AliceContextMenuHolder.AliceChatListContextMenuHolder(optional, deleteChatItem);
                    this.delegate = chatListMenuHolder;
                }
                return chatListMenuHolder;
            // Any classId outside 0 to 13, negative values included, ends here.
            default:
                if (this.mInstance == null) {
                    this.mInstance = ((Yatagan$MarketPopupActivityComponent) this.delegate).switch$$access(2);
                }
                obj = this.mInstance;
                return obj;
        }
    }

    /**
     * Only checks mInstance for null. It never calls get() or builds anything.
     */
    public boolean isCreated() {
        return this.mInstance != null;
    }

    /**
     * Makes a Supplier-backed holder (id 7) that has no Supplier yet.
     */
    public LazyComponentHolder() {
        this.classId = 7;
    }

    /**
     * Factory form, used by branches that build from delegate.
     */
    public LazyComponentHolder(Object delegate, int classId) {
        this.classId = classId;
        this.delegate = delegate;
    }

    /**
     * Preset form: the boolean only tells this overload apart from (delegate, classId). In caching
     * branches a non-null instance is returned as is, and in branch 13 it is the build input.
     */
    public LazyComponentHolder(Object instance, int classId, boolean asInstance) {
        this.classId = classId;
        this.mInstance = instance;
    }
}
