package org.commonmark.node;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.camera.core.internal.CameraUseCaseAdapter$$ExternalSyntheticLambda1;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.galraro.slab.SlabHooks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.yandex.android.websearch.net.BaseRequest$Builder;
import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.android.websearch.net.HttpResponseCodeException;
import com.yandex.android.websearch.net.Request;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.accessibility.LastFocusHolder;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.div.json.templates.TemplateProvider$Companion$wrap$1;
import com.yandex.iot.qr.core.QrDataKt;
import com.yandex.yazeka.R;

import flex.command.Command;
import flex.core.model.Action;
import flex.core.query.DocumentQuery;
import flex.engine.DocumentEngine;
import flex.engine.DocumentEngine$$ExternalSyntheticLambda1;
import flex.feature.action.dispatcher.holder.ActionDispatcherHolder;
import flex.feature.de.fault.navigation.DefaultRouteHandler$BottomSheetFragmentFactory;
import flex.feature.document.fragment.DocumentStorage;
import flex.feature.flexoverlaycontroller.FlexOverlayControllerImpl;
import flex.feature.flexoverlaycontroller.decorviewprovider.DecorViewProviderImpl;
import flex.feature.navigation.RouteHandler;
import flex.feature.navigation.fragments.DocumentEngineDialogFragment;
import flex.feature.navigation.storage.DocumentEngineCreatorStorage;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;
import io.noties.markwon.MarkwonVisitorImpl;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.TuplesAppKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

import okhttp3.ConnectionPoolApp;

import org.chromium.base.ObserverList;
import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda6;

import ru.yandex.common.clid.ClidService$1;
import ru.yandex.searchplugin.RequestParamBuildersImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;
import ru.yandex.searchplugin.viewport.NewsCard;
import ru.yandex.searchplugin.viewport.RateOfExchangeBlock;
import ru.yandex.searchplugin.viewport.RateOfExchangeBlock$Currency;
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard;
import ru.yandex.searchplugin.viewport.TextBlock;
import ru.yandex.searchplugin.viewport.TrafficJamCard;
import ru.yandex.searchplugin.viewport.WeatherCard;
import ru.yandex.searchplugin.viewport.WidgetCard;
import ru.yandex.searchplugin.viewport.network.WidgetHomeRequest$Builder;
import ru.yandex.searchplugin.viewport.network.WidgetHomeResponse;
import ru.yandex.searchplugin.viewport.network.WidgetHomeResponseData;
import ru.yandex.searchplugin.viewport.parser.validator.AbstractCardValidator$TextBlockValidationError;
import ru.yandex.searchplugin.viewport.parser.validator.CardValidatorDispatcher$CardValidatorDispatcherHolder;
import ru.yandex.searchplugin.viewport.parser.validator.NewsCardValidator;

import yads.b80;
import yads.bl0$$ExternalSyntheticLambda0;

/**
 * Base for several unrelated implementations. The five Object slots have no fixed meaning; each
 * constructor decides what they hold, and every method casts them to the types its own constructor
 * stored.
 */
public abstract class NodeApp implements RouteHandler {
    // Selects which of the merged implementations this instance serves; the fields below are reused by each of them.
    public final int classId;
    public Object parent;
    public Object firstChild;
    public Object lastChild;
    public Object prev;
    public Object next;

    /**
     * Executor variant (id 3). parent is the executor, firstChild the name, lastChild a private
     * lock for post(), prev the pending drain task and next the queue.
     */
    public NodeApp(Executor executor, String name) {
        classId = 3;
        this.parent = executor;
        this.firstChild = name;
        this.lastChild = new Object();
    }

    /**
     * Route handler variant (id 4). It holds the fragment manager, a pool whose delegate provides
     * document dependencies, the bottom sheet factory, the map of open overlays and the overlay
     * registry.
     */
    public NodeApp(FragmentManager fragmentManager, ConnectionPoolApp connectionPool,
            DefaultRouteHandler$BottomSheetFragmentFactory bottomSheetFragmentFactory, LastFocusHolder lastFocusHolder,
            FlexOverlayRegistry overlayRegistry) {
        classId = 4;
        this.parent = fragmentManager;
        this.firstChild = connectionPool;
        this.lastChild = bottomSheetFragmentFactory;
        this.prev = lastFocusHolder;
        this.next = overlayRegistry;
    }

    /**
     * Loader variant (id 5). Note that lastChild receives the executor service and prev the
     * parameter builders, the reverse of the argument order.
     */
    public NodeApp(Context context, DefaultNetworkStateProvider networkStateProvider,
            RequestParamBuildersImpl requestParamBuilders, RequestExecutorServiceImpl requestExecutorService,
            RedirLogReporterWrapper redirLogReporter) {
        classId = 5;
        // Only the application context is kept, so a passed Activity is not held by this object.
        this.parent = context.getApplicationContext();
        this.firstChild = networkStateProvider;
        this.lastChild = requestExecutorService;
        this.prev = requestParamBuilders;
        this.next = redirLogReporter;
    }

    /**
     * Id 1 needs the ObserverList in next for getView(). Every other id starts with all slots
     * null, which also makes a fresh node an unlinked tree node.
     */
    public NodeApp(int classId) {
        this.classId = classId;
        switch (classId) {
            case 1:
                this.next = new ObserverList();
                return;
            default:
                this.parent = null;
                this.firstChild = null;
                this.lastChild = null;
                this.prev = null;
                this.next = null;
                return;
        }
    }

    public abstract void accept(MarkwonVisitorImpl markwonVisitorImpl);

    public void appendChild(NodeApp child) {
        // Detaching first keeps the child's old parent and siblings from still pointing at it. If
        // the child was already attached here, this moves it to the end.
        child.unlink();
        child.setParent(this);
        NodeApp node = (NodeApp) this.lastChild;
        // A null lastChild means the list is empty, so the child becomes both first and last.
        if (node != null) {
            node.next = child;
            child.prev = node;
            this.lastChild = child;
        } else {
            this.firstChild = child;
            this.lastChild = child;
        }

    }

    public void collect(Boolean refresh) {
        // Without a network, onFailConnect runs and updateState is never called, so the state does
        // not move to 0.
        if (((DefaultNetworkStateProvider) this.firstChild).isNetworkAvailable()) {
            Request request = createAssistantRequest(refresh, (RequestParamBuildersImpl) this.prev);
            // State 0 is set before the blocking request. It is later replaced by 2 for cards, by
            // 1 for an empty response, or left to the failure callbacks.
            updateState(0);
            try {
                RequestExecutorServiceImpl requestExecutorService = (RequestExecutorServiceImpl) this.lastChild;
                onSuccessfulResponse((WidgetHomeResponse) new RequestExecutorServiceImpl$2(requestExecutorService).execute(request));
                return;
            } catch (IOException e) {
                // HTTP 429 goes only to onTooManyRequests. It is neither logged nor followed by
                // onFailedResponse.
                if (e instanceof HttpResponseCodeException && ((HttpResponseCodeException) e).code == 429) {
                    onTooManyRequests();
                    return;
                }
                // Connectivity problems are expected and are not reported.
                if (!(e instanceof InterruptedIOException) && !(e instanceof UnknownHostException)
                        && !(e instanceof ConnectException)) {
                    Command.getLogsProvider().reportError(getRequestExecutionErrorName(), e);
                    CameraUseCaseAdapter$$ExternalSyntheticLambda1 errorDetails = new CameraUseCaseAdapter$$ExternalSyntheticLambda1(29, this, e);
                    RedirLogReporter.logServiceError(getRedirLogService(), "assistant_loading_error",
                            "Network exception occurred", null, errorDetails);
                }
                onFailedResponse();
                return;
            }
        }
        onFailConnect();
    }

    public Request createAssistantRequest(Object refresh, RequestParamBuildersImpl requestParamBuilders) {
        Context context = (Context) this.parent;
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = (Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent();
        UserPreferencesManagerImpl userPreferencesManager = applicationComponent.mApplicationStartComponent.cacheUserPreferencesManager();
        GpautoManagerImpl gpautoManager = applicationComponent.cacheGpautoManagerImpl();
        StartupManagerImpl startupManager = applicationComponent.cacheStartupManager();
        WidgetHomeRequest$Builder builder = new WidgetHomeRequest$Builder(requestParamBuilders, startupManager,
                userPreferencesManager, gpautoManager);
        if (Features.WIDGET_TOO_MANY_REQUESTS.isEnabled()) {
            builder.param("tmr", "1");
        }
        Config.isDebugPanelEnabled();
        // The subclass hook runs first; dp and app_platform are then set on the builder it
        // returns.
        BaseRequest$Builder patchedBuilder = getPatchedBuilder(builder);
        // String.valueOf on the float density, e.g. 2.75 gives "2.75" and 3 gives "3.0".
        patchedBuilder.param("dp", String.valueOf(context.getResources().getDisplayMetrics().density));
        patchedBuilder.param("app_platform", "android");
        return patchedBuilder.build();
    }

    @Override
    public boolean dismiss(boolean dismissWithAnimation, Action action, LinkedHashMap flexRouteHandlerArgs) {
        FragmentManager fragmentStore = (FragmentManager) this.parent;
        if (action != null) {
            // Hands the action to the topmost dispatcher below the fragment being dismissed.
            java.util.Iterator<IndexedValue<Fragment>> iterator = CollectionsKt.withIndex(fragmentStore.getFragments()).iterator();
            Object lastMatch = null;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                IndexedValue indexedValue = (IndexedValue) item;
                int index = indexedValue.getIndex();
                Fragment candidate = (Fragment) indexedValue.getValue();
                // The fragment at the last index is skipped because it is the one being dismissed.
                // With fragments [A(holder), B(holder), C], the action goes to B; with only
                // [A(holder)], nobody receives it.
                if (index != CollectionsKt.getLastIndex(fragmentStore.getFragments())
                        && candidate instanceof ActionDispatcherHolder) {
                    lastMatch = item;
                }
            }
            IndexedValue match = (IndexedValue) lastMatch;
            Fragment target = match != null ? (Fragment) match.getValue() : null;
            ActionDispatcherHolder holder = null;
            if (target instanceof ActionDispatcherHolder) {
                holder = (ActionDispatcherHolder) target;
            }
            if (holder != null) {
                holder.dispatchAction(action);
            }
        }
        Fragment fragment = (Fragment) CollectionsKt.lastOrNull(fragmentStore.getFragments());
        if (fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            Dialog dialog = dialogFragment.getDialog();
            if (dialog instanceof BottomSheetDialog) {
                ((BottomSheetDialog) dialog).setDismissWithAnimation(dismissWithAnimation);
            }
            dialogFragment.dismiss();
            // DialogFragment.dismiss() commits its removal asynchronously, so this checks the
            // fragment list as it was right after the dismissal was requested.
            return !((Collection) fragmentStore.getFragments()).isEmpty();
        }
        return backward(flexRouteHandlerArgs, dismissWithAnimation);
    }

    public ViewGroup getFrameView() {
        // Both lazy getters fill firstChild and lastChild together from the same inflated view, so
        // whichever is called first initialises both. The root must have a background, whose alpha
        // is set to 0.
        if (this.lastChild == null) {
            View view = getView();
            this.lastChild = (ViewGroup) view.findViewById(R.id.bro_notification_frame);
            ViewGroup rootView = (ViewGroup) view;
            this.firstChild = rootView;
            rootView.getBackground().setAlpha(0);
        }
        return (ViewGroup) this.lastChild;
    }

    public NodeApp getParent() {
        return (NodeApp) this.parent;
    }

    public abstract WidgetHomeRequest$Builder getPatchedBuilder(WidgetHomeRequest$Builder builder);

    public abstract String getRedirLogService();

    public abstract String getRequestExecutionErrorName();

    public ViewGroup getRootView() {
        if (this.firstChild == null) {
            View view = getView();
            this.lastChild = (ViewGroup) view.findViewById(R.id.bro_notification_frame);
            ViewGroup rootView = (ViewGroup) view;
            this.firstChild = rootView;
            rootView.getBackground().setAlpha(0);
        }
        return (ViewGroup) this.firstChild;
    }

    public com.yandex.browser.notifications.NotificationShadow getShadow() {
        if (this.prev == null) {
            this.prev = new com.yandex.browser.notifications.NotificationShadow(getView().findViewById(R.id.bro_notification_round_shadow));
        }
        return (com.yandex.browser.notifications.NotificationShadow) this.prev;
    }

    public View getView() {
        ObserverList observers = (ObserverList) this.next;
        if (this.parent == null) {
            // Inflated lazily; pending observers are notified once and dropped.
            ViewStub viewStub = getViewStub();
            // The layout must be set before inflate(). A ViewStub can be inflated only once, so
            // the cached view in parent is what prevents a second call.
            viewStub.setLayoutResource(R.layout.bro_notifications_round_frame);
            this.parent = viewStub.inflate();
            observers.forEach(new PowerMonitor$$ExternalSyntheticLambda6(1));
            observers.clear();
        }
        return (View) this.parent;
    }

    public abstract ViewStub getViewStub();

    public abstract void handleError(RuntimeException exception);

    @Override
    public boolean hideOverlay(String overlayId, LinkedHashMap flexRouteHandlerArgs) {
        // Returns true even when no overlay with this id was open.
        FlexOverlayControllerImpl flexOverlayControllerImpl = (FlexOverlayControllerImpl) ((LastFocusHolder) this.prev).lastFocusState.remove(overlayId);
        if (flexOverlayControllerImpl != null) {
            flexOverlayControllerImpl.hideOverlay(false);
        }
        return true;
    }

    public abstract void onFailConnect();

    public abstract void onFailedResponse();

    public abstract void onSuccessfulEmptyResponse();

    public void onSuccessfulResponse(WidgetHomeResponse response) {
        WidgetHomeResponseData responseData = response.mResponseData;
        // A missing response body, a null card list and an empty card list are all treated as an
        // empty response, which ends in state 1.
        if (responseData != null) {
            ArrayList cards = responseData.mCards;
            if (cards != null && !cards.isEmpty()) {
                WidgetHomeResponseData data = response.mResponseData;
                ArrayList allCards = data.mCards;
                TemplateProvider$Companion$wrap$1 validators = CardValidatorDispatcher$CardValidatorDispatcherHolder.INSTANCE;
                ArrayList validCards = new ArrayList<>();
                int size = allCards.size();
                for (int i = 0; i < size; i++) {
                    WidgetCard card = (WidgetCard) allCards.get(i);
                    AbstractCardValidator$TextBlockValidationError error;
                    // A null card is rejected outright, without looking up a validator.
                    if (card == null) {
                        error = AbstractCardValidator$TextBlockValidationError.INSTANCE;
                    } else {
                        Provider provider = (Provider) validators.$map.get(card.getClass());
                        if (provider != null) {
                            // The validator is looked up by the card's exact runtime class, so a
                            // subclass of a mapped card type gets no validator and is rejected.
                            // Any validator id other than 0, 1 or 2 treats the card as a
                            // WeatherCard.
                            switch (((NewsCardValidator) provider.get()).classId) {
                                case 0: {
                                    TextBlock title = ((NewsCard) card).mTitle;
                                    // A news card needs a title with a style and non-empty text.
                                    if (title != null && title.mStyle != null && !TextUtils.isEmpty(title.mText)) {
                                        error = null;
                                        break;
                                    }
                                    error = new AbstractCardValidator$TextBlockValidationError();
                                    new StringBuilder("TextBlock [").append(title).append("] not valid.");
                                    break;
                                }
                                case 1: {
                                    ArrayList rates = ((RatesOfExchangeCard) card).mRates;
                                    if (rates == null) {
                                        error = AbstractCardValidator$TextBlockValidationError.INSTANCE$1;
                                        break;
                                    }
                                    // Both EUR and USD rates have to carry a value.
                                    int ratesCount = rates.size();
                                    boolean hasEur = false;
                                    boolean hasUsd = false;
                                    for (int j = 0; j < ratesCount; j++) {
                                        RateOfExchangeBlock block = (RateOfExchangeBlock) rates.get(j);
                                        // Later entries for the same currency overwrite earlier
                                        // ones, so the last EUR and the last USD entry decide. For
                                        // example, [EUR=90, EUR=null, USD=80] fails because the
                                        // last EUR has no value. A null entry in the list throws
                                        // here.
                                        RateOfExchangeBlock$Currency currency = block.mCurrency;
                                        BigDecimal value = block.mValue;
                                        if (RateOfExchangeBlock$Currency.EUR.equals(currency)) {
                                            hasEur = value != null;
                                        } else if (RateOfExchangeBlock$Currency.USD.equals(currency)) {
                                            hasUsd = value != null;
                                        }
                                    }
                                    if (hasEur && hasUsd) {
                                        error = null;
                                        break;
                                    }
                                    error = new AbstractCardValidator$TextBlockValidationError();
                                    PlayerSpeed$EnumUnboxingLocalUtility.m("Currency not presented, found EUR [",
                                            "], found USD [", "]", hasEur, hasUsd);
                                    break;
                                }
                                case 2: {
                                    b80 trafficJamBlock = ((TrafficJamCard) card).mTrafficJamBlock;
                                    // A traffic card needs a block whose field a is set.
                                    if (trafficJamBlock != null && trafficJamBlock.a != null) {
                                        error = null;
                                        break;
                                    }
                                    error = new AbstractCardValidator$TextBlockValidationError();
                                    new StringBuilder("TrafficJamBlock [").append(trafficJamBlock)
                                            .append("] not valid.");
                                    break;
                                }
                                default:
                                    if (((WeatherCard) card).mTemperature != null) {
                                        error = null;
                                        break;
                                    }
                                    error = AbstractCardValidator$TextBlockValidationError.INSTANCE$2;
                                    break;
                            }
                        } else {
                            error = new AbstractCardValidator$TextBlockValidationError();
                            new StringBuilder("Card [").append(card).append("] validator is null");
                        }
                    }
                    if (error == null) {
                        validCards.add(card);
                        continue;
                    }
                    Objects.toString(card);
                }
                if (allCards.size() > validCards.size()) {
                    Locale.getDefault(Locale.Category.DISPLAY);
                    allCards.size();
                    validCards.size();
                }
                // This runs even when every card was rejected, so processCards can receive an
                // empty list while the state still becomes 2.
                processCards(data, validCards);
                updateState(2);
                return;
            }
        }
        onSuccessfulEmptyResponse();
        updateState(1);
    }

    public abstract void onTooManyRequests();

    @Override
    public boolean overlay(DocumentQuery documentQuery, flex.core.model.Document document, boolean animated,
            boolean fullscreen, LinkedHashMap flexRouteHandlerArgs) {
        Provider dependencies = (Provider) ((ConnectionPoolApp) this.firstChild).delegate;
        DocumentEngineDialogFragment dialogFragment = new DocumentEngineDialogFragment();
        Bundle arguments = new Bundle(4);
        // The query and the document are optional and are stored only when present. The document
        // is passed by the label that DocumentStorage returns rather than as a value.
        if (documentQuery != null) {
            arguments.putBundle("query", QrDataKt.pack(documentQuery));
        }
        if (document != null) {
            arguments.putString("document_label", DocumentStorage.INSTANCE.persist(document));
        }
        arguments.putBoolean("fullscreen", fullscreen);
        arguments.putBoolean("animated", animated);
        SlabHooks.putCustomProps(arguments, flexRouteHandlerArgs);
        arguments.putString("dependencies_label", DocumentEngineCreatorStorage.INSTANCE.persist(dependencies));
        dialogFragment.setArguments(arguments);
        FragmentManager fragmentManager = (FragmentManager) this.parent;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // flexRouteHandlerArgs must not be null. A missing tag adds the transaction to the back
        // stack without a name.
        Object obj = flexRouteHandlerArgs.get("flexNavigationBackstackTag");
        transaction.addToBackStack(obj != null ? obj.toString() : null);
        transaction.setReorderingAllowed(true);
        // Because the transaction was added to the back stack, show() returns its back stack id,
        // which is non-negative.
        return dialogFragment.show(transaction, null) >= 0;
    }

    public void post(Runnable runnable) {
        ClidService$1 task;
        // lastChild is the lock object created by the Executor constructor. Every access to the
        // queue in next and the pending task in prev must hold it.
        synchronized (this.lastChild) {
            if (this.next == null) {
                this.next = new ArrayList<>(2);
            }
            ArrayList queue = (ArrayList) this.next;
            if (queue != null) {
                queue.add(runnable);
            }
            // Only one drain task is scheduled at a time.
            if (this.prev == null) {
                task = new ClidService$1(this);
                this.prev = task;
            } else {
                task = null;
            }
        }
        if (task != null) {
            ((Executor) this.parent).execute(task);
        }
    }

    public abstract void processCards(WidgetHomeResponseData responseData, ArrayList cards);

    public void setParent(NodeApp parent) {
        this.parent = parent;
    }

    public String toStringAttributes() {
        return "";
    }

    @Override
    public String toString() {
        // Only id 0 uses the "SimpleName{attributes}" form; all other ids fall back to
        // Object.toString().
        switch (classId) {
            case 0:
                return getClass().getSimpleName() + "{" + toStringAttributes() + "}";
            default:
                return super.toString();
        }
    }

    /**
     * A node with no previous sibling was its parent's first child, and one with no next sibling
     * was its last child. On a detached node this only clears its own links.
     */
    public void unlink() {
        NodeApp previous = (NodeApp) this.prev;
        if (previous != null) {
            previous.next = (NodeApp) this.next;
        } else {
            NodeApp parentNode = (NodeApp) this.parent;
            if (parentNode != null) {
                parentNode.firstChild = (NodeApp) this.next;
            }
        }
        NodeApp following = (NodeApp) this.next;
        if (following != null) {
            following.prev = previous;
        } else {
            NodeApp parentNode = (NodeApp) this.parent;
            if (parentNode != null) {
                parentNode.lastChild = previous;
            }
        }
        this.parent = null;
        this.next = null;
        this.prev = null;
    }

    public abstract void updateState(int state);

    @Override
    public boolean showOverlay(String overlayId, flex.core.model.Document document, LinkedHashMap flexRouteHandlerArgs) {
        LastFocusHolder lastFocusHolder = (LastFocusHolder) this.prev;
        FlexOverlayRegistry overlayRegistry = (FlexOverlayRegistry) this.next;
        OkHttpCallbackApp callback = new OkHttpCallbackApp(this, overlayId);
        DecorViewProviderImpl origin = overlayRegistry.decorViewProvider;
        LifecycleOwner lifecycleOwner = overlayRegistry.lifecycleOwner;
        FlexOverlayControllerImpl flexOverlayControllerImpl = new FlexOverlayControllerImpl(origin, lifecycleOwner, callback, overlayRegistry.engineProvider);
        LinkedHashMap linkedHashMap = lastFocusHolder.lastFocusState;
        // An existing overlay with the same id is hidden before its controller is replaced, so at
        // most one controller per id stays in the map.
        if (linkedHashMap.containsKey(overlayId)) {
            FlexOverlayControllerImpl flexOverlayControllerImpl2 = (FlexOverlayControllerImpl) linkedHashMap.get(overlayId);
            if (flexOverlayControllerImpl2 != null) {
                flexOverlayControllerImpl2.hideOverlay(true);
            }
        }
        linkedHashMap.put(overlayId, flexOverlayControllerImpl);
        ViewGroup currentDecorView = origin.getCurrentDecorView();
        // Without a current decor view, the controller is not attached to any container, but the
        // document is still handed to it.
        if (currentDecorView != null) {
            if (flexOverlayControllerImpl.overlayView == null) {
                // Full-size container that keeps clear of the status and navigation bars.
                FrameLayout frameLayout = new FrameLayout(currentDecorView.getContext());
                frameLayout.setId(View.generateViewId());
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
                Context context = currentDecorView.getContext();
                // An identifier of 0 means the dimension does not exist, giving a margin of 0. For
                // example, a 24dp status bar at density 3 gives a top margin of 72px.
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                marginLayoutParams.topMargin = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
                Context context2 = currentDecorView.getContext();
                int navigationBarHeight = 0;
                // The bottom margin for the navigation bar is applied only on devices without a
                // permanent menu key.
                if (!ViewConfiguration.get(context2).hasPermanentMenuKey()) {
                    int identifier2 = context2.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    if (identifier2 > 0) {
                        navigationBarHeight = context2.getResources().getDimensionPixelSize(identifier2);
                    }
                }
                marginLayoutParams.bottomMargin = navigationBarHeight;
                // Index -1 appends the container after the existing children, so it is drawn above
                // them.
                currentDecorView.addView(frameLayout, -1, marginLayoutParams);
                flexOverlayControllerImpl.overlayView = frameLayout;
            }
            FrameLayout frameLayout2 = flexOverlayControllerImpl.overlayView;
            if (frameLayout2 == null) {
                bl0$$ExternalSyntheticLambda0.m$1("Required value was null.");
                return false;
            }
            flexOverlayControllerImpl.documentEngine.attachToContainer(frameLayout2, lifecycleOwner);
        }
        if (document != null) {
            flexOverlayControllerImpl.documentEngine.showDocument(document);
        }
        return true;
    }

    @Override
    public boolean showPopup(DocumentQuery documentQuery, flex.core.model.Document document, boolean showHandle,
            boolean showCloseButton, boolean autoUpdatePopupSize, boolean blockSwipeToDismiss, Float maxHeight,
            boolean animated, LinkedHashMap flexRouteHandlerArgs, Action action) {
        BottomSheetDialogFragment bottomSheetDialogFragment = ((DefaultRouteHandler$BottomSheetFragmentFactory) this.lastChild)
                .create(documentQuery, document, showHandle, showCloseButton, autoUpdatePopupSize, blockSwipeToDismiss,
                        maxHeight, animated, flexRouteHandlerArgs);
        bottomSheetDialogFragment.getLifecycle().addObserver(new flex.engine.DocumentEngineContainerLifecycleObserver(new DocumentEngine$$ExternalSyntheticLambda1(27, action, this), 3));
        FragmentManager fragmentManager = (FragmentManager) this.parent;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Object obj = flexRouteHandlerArgs.get("flexNavigationBackstackTag");
        // Same back stack handling as overlay(): the tag comes from the arguments map, or null
        // when it is absent.
        transaction.addToBackStack(obj != null ? obj.toString() : null);
        transaction.setReorderingAllowed(true);
        return bottomSheetDialogFragment.show(transaction, null) >= 0;
    }
}
