/*
 * Dispatches one Callback type over many unrelated asynchronous results. The integer kind chosen
 * at construction selects which branch of onResult runs, and the three captured objects are cast
 * to whatever that branch needs. Kind 0 is built by TabThumbnailController.updateThumbnail: it
 * stores a finished tab thumbnail in preview storage and the in-memory cache, notifies the
 * controller's observers and then runs an optional follow-up. The other kinds pass card numbers,
 * turbo app metadata and dialogs, gallery errors and fetched images on to their callers or
 * responders. A branch reads only what its creator captured plus the result passed in.
 */
package com.yandex.browser.tabs;

import kotlinx.coroutines.flow.MutableStateFlow;
import J.N;

import android.content.Context;
import android.graphics.Bitmap;


import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$numberProvider$1;
import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.tabs.chatlist.imageloading.ChatListTabPreviewLoaderImpl;
import com.yandex.browser.tabs.nativeui.TabSwitcherThumbnailBridge;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.browser.tabs.tablist.TabListModelController;
import com.yandex.browser.tabs.tablist.TabListModelObserver;
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory;
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory$TabThumbnailProviderImpl;
import com.yandex.browser.turboapps.TurboAppClientInfo;
import com.yandex.browser.turboapps.api.HyperStoreTurboAppMetadata;
import com.yandex.browser.turboapps.api.MetadataRequestHolder$CancellableRequest;
import com.yandex.browser.turboapps.api.appforceupdate.AppForceUpdateDialogFactory;
import com.yandex.browser.turboapps.api.appforceupdate.AppForceUpdateUiDelegateImpl;
import com.yandex.browser.turboapps.api.appforceupdate.ResponderRunnable;
import com.yandex.browser.turboapps.api.apppin.AppPinBackendImpl;
import com.yandex.browser.turboapps.api.gallery.GalleryApiBackendImpl;
import com.yandex.browser.turboapps.api.gallery.GalleryApiHelper$IllegalMediaTypesException;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.popup.TurboAppPopupFactory;
import com.yandex.browser.turboapps.popup.TurboAppPopupFactory$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;


import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.UUID;

import kotlin.jvm.functions.Function1;


import org.chromium.base.Callback;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.Promise$$ExternalSyntheticLambda0;
import org.chromium.chrome.browser.autofill.PersonalDataManager;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.components.browser_ui.util.BitmapCache;
import org.chromium.components.image_fetcher.ImageFetchResult;
import org.chromium.components.image_fetcher.ImageFetcher$Params;
import org.chromium.components.image_fetcher.InMemoryCachedImageFetcher;
import org.chromium.content_public.browser.WebContents;

import ru.rustore.sdk.appupdate.e0;

public final /* synthetic */ class TabThumbnailController$$ExternalSyntheticLambda0 implements Callback {
    /**
     * Chooses the branch in onResult. Any value without its own case falls to the default
     * image-fetch branch, so a creator must pass a kind that matches the objects it captures.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Captured values, typed per kind. For kind 0 they are the controller, a weak reference to the
     * tab controller and an optional Runnable. For the default kind they are the image fetcher,
     * its params and the caller's callback.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    /**
     * The kind comes last, after the three captured values, and the argument order must match the
     * casts in the chosen branch.
     */
    public /* synthetic */ TabThumbnailController$$ExternalSyntheticLambda0(Object first, Object second, Object third, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = third;
    }

    /**
     * Fixes the kind to 14 and stores the responder as the third value, after the tab controller.
     */
    public /* synthetic */ TabThumbnailController$$ExternalSyntheticLambda0(AppPinBackendImpl appPinBackendImpl,
            BaseTabController baseTabController, Profile profile,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        this.$r8$classId = 14;
        this.f$0 = appPinBackendImpl;
        this.f$1 = baseTabController;
        this.f$2 = responder;
    }

    @Override // org.chromium.base.Callback
    public final void onResult(Object obj) {
        switch (this.$r8$classId) {
            // Receives the thumbnail bitmap from TabThumbnailCreator.create; it may be null.
            case 0: {
                final TabThumbnailController tabThumbnailController = (TabThumbnailController) this.f$0;
                final WeakReference weakReference = (WeakReference) this.f$1;
                final Runnable runnable = (Runnable) this.f$2;
                Bitmap bitmap = (Bitmap) obj;
                // The tab is held weakly so a pending capture does not keep it reachable. If it
                // has been collected, nothing below runs, not even the follow-up Runnable.
                final TabController tabController = (TabController) weakReference.get();
                if (tabController != null) {
                    BaseTabController baseTabController = (BaseTabController) tabController;
                    // A null bitmap skips both caches but still reaches the observers. Incognito
                    // tabs are cached only when the incognito thumbnail feature is on.
                    if (bitmap != null && (!baseTabController.isIncognito() || Features.INCOGNITO_TABLIST_THUMBNAIL.isEnabled())) {
                        final ChromiumTab chromiumTab = baseTabController.getChromiumTab();
                        if (chromiumTab != null) {
                            UUID thumbnailId = chromiumTab.mThumbnailId;
                            // Both caches are keyed by the tab's thumbnail UUID, so a tab without
                            // one gets no cached image.
                            if (thumbnailId != null) {
                                // Incognito thumbnails never reach preview storage; they can only
                                // enter the in-memory cache below.
                                if (!baseTabController.isIncognito()) {
                                    tabThumbnailController.mTabPreviewStorage.storePreview(thumbnailId, bitmap);
                                }
                                // The delegate is optional. When it is set, the thumbnail cache of
                                // the factory it captured gets the same bitmap under the same id.
                                TabThumbnailInMemoryCacheDelegate inMemoryCacheDelegate = tabThumbnailController.mInMemoryCacheDelegate;
                                if (inMemoryCacheDelegate != null) {
                                    ((TabThumbnailProviderFactory) inMemoryCacheDelegate.f$0).mThumbnailCache.put(thumbnailId, bitmap);
                                }
                            }
                        }
                    }
                    // Observers are told only after both caches are updated, so a provider built
                    // from the thumbnail id can find the new bitmap. Each observer's classId picks
                    // its reaction.
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) tabThumbnailController.mObservers.iterator();
                    while (observerListIterator.hasNext()) {
                        TabListModelObserver observer = (TabListModelObserver) observerListIterator.next();
                        switch (observer.classId) {
                            case 0: {
                                // Acts only for visible tabs, and only once the list model exists.
                                // The tab's helper then gets a fresh provider for its current
                                // thumbnail id, and notifyItemDataChanged refreshes its list item.
                                if (!baseTabController.mIsHidden && ((TabListModelController) observer.field).mTabListModel != null) {
                                    TabHelper tabHelper = TabListModelController.getTabHelper(baseTabController);
                                    if (tabHelper != null) {
                                        TabThumbnailProviderFactory thumbnails = tabHelper.mThumbnails;
                                        UUID thumbnailId = tabHelper.mBaseTab.getThumbnailId();
                                        TabThumbnailProviderFactory$TabThumbnailProviderImpl thumbnailProvider = new TabThumbnailProviderFactory$TabThumbnailProviderImpl(thumbnails, thumbnailId);
                                        if (tabHelper.mThumbnailProvider != thumbnailProvider) {
                                            tabHelper.mThumbnailProvider = thumbnailProvider;
                                            tabHelper.notifyItemDataChanged();
                                        }
                                    }
                                }
                                break;
                            }
                            case 1: {
                                // Reloads the preview into the chat list's shared flow by
                                // thumbnail id, then trims that flow cache. This runs even when
                                // the bitmap was null.
                                UUID thumbnailId = baseTabController.getThumbnailId();
                                if (thumbnailId != null) {
                                    ChatListTabPreviewLoaderImpl chatListTabPreviewLoaderImpl = (ChatListTabPreviewLoaderImpl) observer.field;
                                    chatListTabPreviewLoaderImpl.loadBitmapIntoSharedFlow(thumbnailId);
                                    chatListTabPreviewLoaderImpl.cacheDelegate.cleanupFlowCache();
                                }
                                break;
                            }
                            default: {
                                // Hands the bitmap to the tab switcher bridge together with its
                                // native handle and the Chromium tab, but only when both the
                                // bitmap and the tab exist.
                                e0 bridgeHolder = (e0) observer.field;
                                ChromiumTab chromiumTab = baseTabController.getChromiumTab();
                                if (bitmap != null && chromiumTab != null) {
                                    TabSwitcherThumbnailBridge tabSwitcherThumbnailBridge = (TabSwitcherThumbnailBridge) bridgeHolder.a;
                                    N.MeuQehgu(tabSwitcherThumbnailBridge.mNativeTabSwitcherThumbnailBridge, tabSwitcherThumbnailBridge, chromiumTab, bitmap);
                                }
                                break;
                            }
                        }
                    }
                    // The follow-up runs last, after the caches and every observer, and only while
                    // the tab is still reachable.
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                break;
            }
            // Kind 1 (the accessory sheet's show result) is created by no file: cut.
            case 2: {
                // Receives the unmasked card. It is saved on the number provider, formatted,
                // published to the number state flow and then passed to the waiting function, in
                // that order.
                CardsAccessorySheetViewModel$numberProvider$1 numberProvider = (CardsAccessorySheetViewModel$numberProvider$1) this.f$0;
                CardsAccessorySheetViewModel cardsAccessorySheetViewModel = (CardsAccessorySheetViewModel) this.f$1;
                Function1 function1 = (Function1) this.f$2;
                // The assignment inside the argument stores the card on the provider before the
                // number is formatted.
                String formattedNumber = CardsAccessorySheetViewModel._access$getFormattedNumber(cardsAccessorySheetViewModel,
                        numberProvider.unmaskedCachedCard = (PersonalDataManager.CreditCard) obj);
                MutableStateFlow stateFlowImpl = numberProvider._numberState;
                stateFlowImpl.setValue(formattedNumber);
                function1.invoke(formattedNumber);
                break;
            }
            // Kind 3 (the autofill service save result) is created by no file and ties this callback to
            // files with own errors (IotSdkDependencies, AssertionDialog): cut.
            // Kinds 4 to 7 (the autofill service's fill response, its dataset build, the textured
            // web contents request and the custom tab's share) are created by no file: cut.
            // Kind 8 (the master password unlock check) is created by no file and casts to a class in
            // no file (PopupWindow$2$$ExternalSyntheticLambda0): cut.
            // case 9 moved to com.yandex.browser.preferences.fragments.SyncSettingsFragment$AccountAvatarLoader$LoadCallback.
            // Kind 10 (the context menu image share) is created by no file and reads classes in no file
            // (WebPageContextMenuController$MenuBuilder$1): cut.
            case 11: {
                // Delivers the metadata to the caller first. Then, unless the one-shot invoker has
                // already fired, it removes this request from the HashSet the invoker holds.
                Callback resultCallback = (Callback) this.f$0;
                OneShotInvoker oneShotInvoker = (OneShotInvoker) this.f$1;
                MetadataRequestHolder$CancellableRequest request = (MetadataRequestHolder$CancellableRequest) this.f$2;
                resultCallback.onResult((HyperStoreTurboAppMetadata) obj);
                if (!oneShotInvoker.mWasInvoked) {
                    ((HashSet) oneShotInvoker.mTask).remove(request);
                }
                break;
            }
            case 12: {
                // Does the same bookkeeping as kind 11 for the error path: the exception goes to
                // the error callback before the request is removed.
                Callback errorCallback = (Callback) this.f$0;
                OneShotInvoker oneShotInvoker = (OneShotInvoker) this.f$1;
                MetadataRequestHolder$CancellableRequest request = (MetadataRequestHolder$CancellableRequest) this.f$2;
                errorCallback.onResult((Exception) obj);
                if (!oneShotInvoker.mWasInvoked) {
                    ((HashSet) oneShotInvoker.mTask).remove(request);
                }
                break;
            }
            case 13: {
                // Builds a force-update popup for the app. The title embeds the client info's
                // name, or an empty string when the name is null.
                AppForceUpdateUiDelegateImpl appForceUpdateUiDelegateImpl = (AppForceUpdateUiDelegateImpl) this.f$0;
                String appId = (String) this.f$1;
                AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder = (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) this.f$2;
                String name = ((TurboAppClientInfo) obj).name;
                String appName = name == null ? "" : name;
                // Both actions wrap the same responder and differ only in their kind, 0 and 1. The
                // popup lambda receives the second before the first, so swapping them changes
                // which slot gets which action.
                ResponderRunnable firstAction = new ResponderRunnable(0, responder);
                ResponderRunnable secondAction = new ResponderRunnable(1, responder);
                Promise$$ExternalSyntheticLambda0 promiseAction = new Promise$$ExternalSyntheticLambda0(8);
                AppForceUpdateDialogFactory appForceUpdateDialogFactory = appForceUpdateUiDelegateImpl.mFactory;
                WebContents webContents = appForceUpdateUiDelegateImpl.mWebContents;
                Context context = appForceUpdateDialogFactory.mContext;
                String titleText = context.getString(R.string.turboapp_force_update_popup_title, appName);
                String messageText = context.getString(R.string.turboapp_force_update_popup_text);
                String cancelText = context.getString(R.string.turboapp_force_update_popup_сancel_button);
                String okText = context.getString(R.string.turboapp_force_update_popup_ok_button);
                TurboAppPopupFactory popupFactory = appForceUpdateDialogFactory.mTurboAppPopupFactory;
                // The popup is built only after the icon for appId has been fetched for these web
                // contents. The four texts are read beforehand, so the lambda carries finished
                // strings.
                popupFactory.mIconProvider.fetchIcon(webContents, appId,
                        new TurboAppPopupFactory$$ExternalSyntheticLambda0(popupFactory, promiseAction, secondAction,
                        firstAction, titleText, messageText, cancelText, okText));
                break;
            }
            case 14: {
                // Requests the tab controller's shortcut actions, clears the pending dialog
                // callback and then answers the responder with error code 1 in every case.
                AppPinBackendImpl appPinBackendImpl = (AppPinBackendImpl) this.f$0;
                BaseTabController baseTabController = (BaseTabController) this.f$1;
                AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder = (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) this.f$2;
                TurboAppClientInfo turboAppClientInfo = (TurboAppClientInfo) obj;
                baseTabController.getTurboAppShortcutActions(turboAppClientInfo);
                String name = turboAppClientInfo.name;
                appPinBackendImpl.mDialogCallback = null;
                AppPinBackendImpl.respondError(1, responder);
                break;
            }
            case 15: {
                // Maps a failure to a gallery error code: IOException gives 2, illegal media types
                // give 6 with an empty message, and anything else gives 0 with the captured
                // message. Once the connection is lost, nothing is sent.
                GalleryApiBackendImpl galleryApiBackendImpl = (GalleryApiBackendImpl) this.f$0;
                AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder = (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) this.f$1;
                String message = (String) this.f$2;
                Exception exception = (Exception) obj;
                if (exception instanceof IOException) {
                    if (!galleryApiBackendImpl.mConnectionLost) {
                        responder.call(null, "", GalleryApiBackendImpl.buildError(2, message));
                    }
                } else if (exception instanceof GalleryApiHelper$IllegalMediaTypesException) {
                    if (!galleryApiBackendImpl.mConnectionLost) {
                        responder.call(null, "", GalleryApiBackendImpl.buildError(6, ""));
                    }
                } else if (!galleryApiBackendImpl.mConnectionLost) {
                    responder.call(null, "", GalleryApiBackendImpl.buildError(0, message));
                }
                break;
            }
            case 16: {
                // Uses the same mapping with more types: FileNotFoundException gives 5, any other
                // IOException 3, SecurityException 4, illegal media types 6, and anything else 0.
                // No response goes out after the connection is lost.
                GalleryApiBackendImpl galleryApiBackendImpl = (GalleryApiBackendImpl) this.f$0;
                AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder = (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) this.f$1;
                String message = (String) this.f$2;
                Exception exception = (Exception) obj;
                // FileNotFoundException extends IOException, so it must be tested first. If this
                // test were placed after the IOException check, a missing file would report code 3
                // instead of 5.
                if (exception instanceof FileNotFoundException) {
                    if (!galleryApiBackendImpl.mConnectionLost) {
                        responder.call(null, "", GalleryApiBackendImpl.buildError(5, message));
                    }
                } else if (exception instanceof IOException) {
                    if (!galleryApiBackendImpl.mConnectionLost) {
                        responder.call(null, "", GalleryApiBackendImpl.buildError(3, message));
                    }
                } else if (exception instanceof SecurityException) {
                    if (!galleryApiBackendImpl.mConnectionLost) {
                        responder.call(null, "", GalleryApiBackendImpl.buildError(4, message));
                    }
                } else if (exception instanceof GalleryApiHelper$IllegalMediaTypesException) {
                    if (!galleryApiBackendImpl.mConnectionLost) {
                        responder.call(null, "", GalleryApiBackendImpl.buildError(6, ""));
                    }
                } else if (!galleryApiBackendImpl.mConnectionLost) {
                    responder.call(null, "", GalleryApiBackendImpl.buildError(0, message));
                }
                break;
            }
            // Kinds 17 and 18 (AutofillImageFetcher.treatAndCacheImage) cut: no file creates them.
            default: {
                // Handles every kind not matched above as an image fetch result.
                InMemoryCachedImageFetcher inMemoryCachedImageFetcher = (InMemoryCachedImageFetcher) this.f$0;
                ImageFetcher$Params params = (ImageFetcher$Params) this.f$1;
                Callback callback = (Callback) this.f$2;
                ImageFetchResult imageFetchResult = (ImageFetchResult) obj;
                Bitmap bitmap = imageFetchResult.imageBitmap;
                String url = params.url;
                BitmapCache bitmapCache = inMemoryCachedImageFetcher.mBitmapCache;
                // Caches the bitmap under the encoded URL key only when it is non-null and the
                // fetcher has a cache. The result is forwarded to the caller either way, even when
                // the fetch produced no bitmap.
                if (bitmap != null && bitmapCache != null) {
                    bitmapCache.putBitmap(InMemoryCachedImageFetcher.encodeCacheKey(url), bitmap);
                }
                callback.onResult(imageFetchResult);
                break;
            }
        }
    }
}
