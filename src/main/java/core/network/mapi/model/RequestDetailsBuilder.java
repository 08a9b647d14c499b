package core.network.mapi.model;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.node.NodeChain;

import com.yandex.alicekit.core.artist.Artist;
import com.yandex.alicekit.core.artist.MorphablePathArtist;
import com.yandex.alicekit.core.artist.MorphablePathArtistDrawable;
import com.yandex.android.utils.UriQueryParamIterator;
import com.yandex.browser.BrowserProvider$1;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.utils.executors.DebounceExecutor;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.infobars.longtap.LongTapSearchController$SearchEngineObserver;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.longtap.LongTapSearchConfig;
import com.yandex.browser.longtap.LongTapSearchModeResolver;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.menu.items.SeparatorViewProvider;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.report.SearchReportManager;
import com.yandex.browser.report.TapReportManager;
import com.yandex.browser.search.PredefinedWebSearchSource;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.stories.StoriesInsetsObservable;
import com.yandex.browser.stories.pager.StoriesPagerAdapter;
import com.yandex.browser.stories.story.StoryViewController;
import com.yandex.browser.tabs.ChromiumTabLambda5;
import com.yandex.browser.tabs.wordtranslator.WordTranslationViewController;
import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialReporter;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.Uris;
import com.yandex.clid.MetricaClidProvider;
import com.yandex.music.view.SmallMusicTheme;
import com.yandex.music.view.SmallMusicView;
import com.yandex.music.view.StandbyAnimationController$$ExternalSyntheticLambda1;
import com.yandex.music.view.StandbyAnimationController$AnimationSession;
import com.yandex.music.view.StandbyAnimationController$AnimationSession$AnimationEntry;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import flex.engine.document.DocumentExtKt$createAnimatorListener$1;
import flex.logger.FlexLogTag;
import flex.logger.FlexLogger$createFlexTags$1$1;
import flex.logger.internal.LogUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import okio.FileMetadata;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content_public.browser.ActionModeCallbackHelper;
import org.chromium.content_public.browser.ActionModeCallbackHelper$EmptyActionCallback;
import org.chromium.content_public.browser.SelectionClient;

import yads.Assertions$$ExternalSyntheticLambda0;

/**
 * One class serves several unrelated roles, and each constructor gives the fields its own meaning.
 * Every method casts fields to the types its own constructor stored, so calling it on an instance
 * built by a different constructor throws ClassCastException.
 */
public final class RequestDetailsBuilder implements SelectionClient {
    public boolean isPreload;
    public boolean isInitialRequest;
    public final Object request;
    public Object url;
    public Object message;
    public Object xRequestId;
    public Object totalDurationInMillis;
    public Object startedAtMillis;
    public Object parseDurationInMillis;
    public Object finishedAtMillis;
    public Object responseCode;
    public Object requestDurationInMillis;
    public Object additional;

    /**
     * MAPI role: additional starts as an empty map, so build() passes a non-null map unless a
     * caller replaces it.
     */
    public RequestDetailsBuilder(MapiPostRequest request) {
        this.request = request;
        this.additional = MapsKt.emptyMap();
        ArrayList tags = LogUtilsKt.logTags("RequestDetailsBuilder");
        List builder = CollectionsKt.createListBuilder();
        builder.add(new FlexLogTag("flex"));
        Sequence sequence = SequencesKt.filterNot(CollectionsKt.asSequence(tags),
                new FlexLogger$createFlexTags$1$1(0));
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            String value = ((FlexLogTag) iterator.next()).value;
            builder.add(new FlexLogTag(value));
        }
        CollectionsKt.build(builder);
    }

    /**
     * Each field must be null or of the cast type, or this throws ClassCastException.
     */
    public MapiRequestDetails build() {
        return new MapiRequestDetails((MapiPostRequest) request, (String) url, (Integer) responseCode, (String) message,
                (String) xRequestId, (Long) startedAtMillis, (Long) finishedAtMillis, (Long) requestDurationInMillis,
                (Long) parseDurationInMillis, (Long) totalDurationInMillis, (Map) additional);
    }

    /**
     * Long-tap role: url holds the normalized selection and message holds the last notified text.
     * xRequestId is the tap reporter, finishedAtMillis the web searcher, responseCode the mode
     * resolver and startedAtMillis the translator provider. The observer is registered with the
     * wrapper, which is kept in parseDurationInMillis.
     */
    public RequestDetailsBuilder(TabLifecycleImpl tabLifecycleImpl, LongTapSearchConfig request, TapReportManager reportManager, WebSearcher webSearcher, LongTapSearchModeResolver searchModeResolver, SearchEnginesManagerWrapper searchEnginesManagerWrapper, Optional wordTranslatorProvider) {
        this.request = request;
        this.xRequestId = reportManager;
        this.finishedAtMillis = webSearcher;
        this.responseCode = searchModeResolver;
        this.startedAtMillis = wordTranslatorProvider;
        this.requestDurationInMillis = new ObserverList();
        boolean yandexSearchSelected = request.mSearchEnginesManagerWrapper.isYandexSearchSelected();
        LongTapSearchController$SearchEngineObserver observer = new LongTapSearchController$SearchEngineObserver(this,
                yandexSearchSelected);
        this.totalDurationInMillis = observer;
        this.parseDurationInMillis = searchEnginesManagerWrapper;
        searchEnginesManagerWrapper.addSingletonObserver(observer);
        FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
        // The debounce interval is 300 ms unless the feature is on, in which case
        // "debounce_interval_ms" supplies it.
        int interval = feature.isEnabled() ? feature.getIntParamUnchecked("debounce_interval_ms") : 300;

        this.additional = new DebounceExecutor(interval);
        tabLifecycleImpl.addDestroyListener(new ChromiumTabLambda5(this, 1));
    }

    /**
     * Music role: url is the theme. The other fields hold the cover, the two buttons, the title
     * stub, title and subtitle, and the cover and title stub drawables, with both drawables
     * painted in the stub color.
     */
    public RequestDetailsBuilder(SmallMusicView view, SmallMusicTheme theme) {
        this.request = view;
        this.url = theme;
        this.message = view.getTrackCover$music_core();
        this.xRequestId = view.getButton1$music_core();
        this.responseCode = view.getButton2$music_core();
        this.startedAtMillis = view.getTitleStub$music_core();
        this.finishedAtMillis = view.getTitle$music_core();
        this.requestDurationInMillis = view.getSubtitle$music_core();
        Context context = view.getContext();
        MorphablePathArtistDrawable coverStubDrawable = new MorphablePathArtistDrawable(context.getString(R.string.path_music_cover_stub));
        int stubColor = theme.stubColor;
        coverStubDrawable.mArtist.setColor(stubColor);
        this.parseDurationInMillis = coverStubDrawable;
        MorphablePathArtistDrawable titleStubDrawable = new MorphablePathArtistDrawable(context.getString(R.string.path_music_title_stub));
        titleStubDrawable.mArtist.setColor(stubColor);
        titleStubDrawable.overrideViewPort(132.0F, 24.0F);
        this.totalDurationInMillis = titleStubDrawable;
    }

    @Override
    public void cancelAllRequests() {
    }

    /**
     * isInitialRequest marks that the stub is showing. The flag is cleared first, so repeated
     * calls return early and never invoke onEnd. isPreload picks the animated path, which invokes
     * onEnd only when the animation ends. The other path invokes onEnd before returning.
     */
    public void finish(Function0 onEnd) {
        ImageView button2 = (ImageView) this.responseCode;
        ImageView button1 = (ImageView) this.xRequestId;
        TextView subtitle = (TextView) this.requestDurationInMillis;
        TextView title = (TextView) this.finishedAtMillis;
        ImageView titleStub = (ImageView) this.startedAtMillis;
        if (!this.isInitialRequest) {
            return;
        }
        this.isInitialRequest = false;
        if (this.isPreload) {
            // The standby session is ended before the cross-fade so it stops driving the stub
            // artists.
            this.finishInternal();
        }

        // The animated path makes both views visible now, and their animators start them at alpha
        // 0.
        title.setVisibility(0);
        subtitle.setVisibility(0);
        if (this.isPreload) {
            ((MorphablePathArtistDrawable) this.totalDurationInMillis).mArtist.setColor(((SmallMusicTheme) this.url).stubColor);
            AnimatorSet set = new AnimatorSet();
            Property property = View.ALPHA;
            // Stub fades out while the real title and subtitle fade in and the buttons take their colors
            set.playTogether(ObjectAnimator.ofFloat(titleStub, property, new float[]{1.0F, 0.0F}),
                    ObjectAnimator.ofFloat(title, property, new float[]{0.0F, 1.0F}),
                    ObjectAnimator.ofFloat(subtitle, property, new float[]{0.0F, 1.0F}),
                    this.resetAnimated(button1), this.resetAnimated(button2));
            // The set's duration also applies to the color animators from resetAnimated, which
            // have none of their own.
            set.setDuration(300L);
            MusicTitleStubFadeEnd onAnimationEnd = new MusicTitleStubFadeEnd(this,
                    onEnd);
            set.addListener(new DocumentExtKt$createAnimatorListener$1(1, onAnimationEnd));
            set.start();
            return;
        }
        // Dropping the drawable and setting GONE hides the stub without animation.
        titleStub.setImageDrawable(null);
        titleStub.setVisibility(8);
        this.resetImmediately(button1);
        this.resetImmediately(button2);
        onEnd.invoke();
    }

    /**
     * Only MorphablePathArtistDrawable is supported. Any other drawable goes to the assertion and
     * is left unchanged.
     */
    public void resetImmediately(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        Artist artist;
        if (drawable instanceof MorphablePathArtistDrawable) {
            artist = ((MorphablePathArtistDrawable) drawable).mArtist;
        } else {
            artist = null;
        }

        if (artist != null) {
            artist.setColor(((SmallMusicTheme) this.url).buttonColor);
            // The view is invalidated so the recolored drawable is redrawn.
            imageView.invalidate();
            return;
        }
        Assertions$$ExternalSyntheticLambda0.fail("Unsupported drawable in imageView");
    }

    /**
     * additional holds the standby animation session. Each entry gets its matrix reset, its shader
     * cleared and the stub color restored. The session is then dropped, so a second call does
     * nothing.
     */
    public void finishInternal() {
        StandbyAnimationController$AnimationSession anim = (StandbyAnimationController$AnimationSession) this.additional;
        if (anim != null) {
            ((ValueAnimator) anim.animator).end();
            ArrayList entries = (ArrayList) anim.entries;
            int size = entries.size();
            int index = 0;
            while (index < size) {
                Object element = entries.get(index);
                index++;
                StandbyAnimationController$AnimationSession$AnimationEntry entry = (StandbyAnimationController$AnimationSession$AnimationEntry) element;
                entry.matrix.reset();
                Artist artist = entry.artist;
                artist.setShader(null);
                // The stub color comes from the theme of the builder that owns the session.
                artist.setColor(((SmallMusicTheme) ((RequestDetailsBuilder) entry.this$0.this$0).url).stubColor);
            }
        }

        this.additional = null;
    }

    /**
     * Stub and button colors are split into channels for the update listener. For example, a
     * stubColor of 0x80FF0000 gives startA 128, startR 255, startG 0 and startB 0.
     */
    public ValueAnimator resetAnimated(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        MorphablePathArtist drawableArtist;
        if (drawable instanceof MorphablePathArtistDrawable) {
            drawableArtist = ((MorphablePathArtistDrawable) drawable).mArtist;
        } else {
            drawableArtist = null;
        }

        if (drawableArtist != null) {
            SmallMusicTheme theme = (SmallMusicTheme) this.url;
            int stubColor = theme.stubColor;
            int buttonColor = theme.buttonColor;
            int startA = Color.alpha(stubColor);
            int startR = Color.red(stubColor);
            int startG = Color.green(stubColor);
            int startB = Color.blue(stubColor);
            int endA = Color.alpha(buttonColor);
            int endR = Color.red(buttonColor);
            int endG = Color.green(buttonColor);
            int endB = Color.blue(buttonColor);
            // Runs from 0 to 1 with no duration of its own; the caller's AnimatorSet sets it.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.addUpdateListener(new StandbyAnimationController$$ExternalSyntheticLambda1(startA, endA, startR, endR,
                    startG, endG, startB, endB, drawableArtist, imageView));
            return animator;
        }
        Assertions$$ExternalSyntheticLambda0.fail("Unsupported drawable in imageView");
        return null;
    }

    /**
     * Acts only when a hide group exists and isInitialRequest is set. Both flags are cleared, so
     * repeated calls do nothing. If only isPreload is set, nothing happens.
     */
    public void hide() {
        if (this.isPreload || this.isInitialRequest) {
            View hideGroup = (ViewGroup) this.totalDurationInMillis;
            if (hideGroup != null && this.isInitialRequest) {
                this.isInitialRequest = false;
                this.isPreload = false;
                hideGroup.setVisibility(8);
                ((NavigationBarManagerImpl) this.requestDurationInMillis).removeOverride(NavigationBarColorSource.DIV_TUTORIAL);
                DivStoriesTutorialReporter tutorialReporter = (DivStoriesTutorialReporter) this.url;
                ReportManager.getReporter("main").logEvent("tutorial stories closed", tutorialReporter.getBaseEventParams());
                // additional holds the stories pager holder. The current story is hidden before
                // the holder closes, and the holder is dropped afterwards.
                FileMetadata storiesHolder = (FileMetadata) this.additional;
                if (storiesHolder != null) {
                    StoryViewController currentStoryController = ((StoriesPagerAdapter) storiesHolder.symlinkTarget)
                            .getCurrentStoryController();
                    if (currentStoryController != null) {
                        currentStoryController.hideStory();
                    }

                    storiesHolder.close();
                }

                this.additional = null;
            }
        }

    }

    /**
     * Returns false only when nothing is selected. Otherwise the event counts as handled, even
     * when the query sanitizes to empty or no search URI can be built.
     */
    @Override
    public boolean onSearchPerformed(String selection) {
        String text = (String) this.url;
        int modeIndex = 0;
        if (text != null) {
            ((TapReportManager) this.xRequestId).onSearch(text);
            String query = (String) this.url;
            // Marks the selection as searched, which stops onSelectionWasCleared from also
            // reporting it as a cancel.
            this.isPreload = true;
            ActionModeCallbackHelper$EmptyActionCallback callback = ActionModeCallbackHelper.EMPTY_CALLBACK;
            // The query is limited to 1000 characters before building the URI. An empty result
            // skips opening anything.
            String sanitizedQuery = SelectionPopupControllerImpl.sanitizeQuery(1000, query);
            WebSearcher webSearcher = (WebSearcher) this.finishedAtMillis;
            String searchMode = ((LongTapSearchModeResolver) this.responseCode).mSearchMode;
            if (!TextUtils.isEmpty(sanitizedQuery)) {
                String clid = ((MetricaClidProvider) webSearcher.mClidProvider).getClid("clid10");
                if (clid == null) {
                    // The clid defaults to "1" when the provider has none for "clid10".
                    clid = "1";
                }
                PredefinedWebSearchSource source = !searchMode.equals("longtap snackbar")
                        ? !searchMode.equals("contextmenu") ? PredefinedWebSearchSource.OTHER
                        : PredefinedWebSearchSource.PROCESS_TEXT_SEARCH : PredefinedWebSearchSource.INFOBAR;
                SearchEnginesManagerWrapper searchEnginesManagerWrapper = (SearchEnginesManagerWrapper) webSearcher.mSearchEnginesManagerWrapper;
                Uri searchUri = searchEnginesManagerWrapper.getSearchUriInternal(sanitizedQuery);
                // search_source is added or replaced only for Yandex search and a non-empty source
                // value.
                if (searchUri != null && searchEnginesManagerWrapper.isYandexSearchSelected()) {
                    String sourceValue = source.value;
                    if (!TextUtils.isEmpty(sourceValue)) {
                        ArrayMap<String, String> queryParams = new ArrayMap<>(1);
                        queryParams.put("search_source", sourceValue);
                        searchUri = Uris.addOrReplaceQueryParameters(searchUri, queryParams);
                    }
                }
                if (searchUri == null) {
                    searchUri = null;
                } else {
                    SearchEnginesManager manager = (SearchEnginesManager) searchEnginesManagerWrapper.mSearchEnginesManager.get();
                    // The clid is swapped only when the URI is recognized as a Yandex search URL.
                    if (manager != null && manager.isYandexSearchUrl(searchUri)) {
                        searchUri = DaggerKt.replaceClid(searchUri, clid);
                    }
                }
                if (searchUri != null) {
                    LoadUriParams params = new LoadUriParams(searchUri);
                    ((SearchReportManager) webSearcher.mSearchReportManager).fillSearchEventParams(params, searchMode);
                    params.mTabGroupId = ((TabScopedGroupImpl) webSearcher.mTabScopedGroup).getId();
                    params.mSearchQuery = sanitizedQuery;
                    // Maps "longtap snackbar" to 0, "contextmenu" to 1, "action bar" to 2 and
                    // anything else to -1. For -1, mSource and the transition fields keep their
                    // defaults.
                    switch (searchMode) {
                        case "longtap snackbar":
                            break;
                        case "contextmenu":
                            modeIndex = 1;
                            break;
                        case "action bar":
                            modeIndex = 2;
                            break;
                        default:
                            modeIndex = -1;
                            break;
                    }
                    switch (modeIndex) {
                        case 0:
                            params.mSource = "open_search.snackbar";
                            // All three modes OR in the same transition bits and keep any already
                            // set. Only mExtendedTransition differs.
                            params.mTransitionType |= 0xd00;
                            params.mExtendedTransition = 9728;
                            break;
                        case 1:
                            params.mSource = "open_search.context_menu";
                            params.mTransitionType |= 0xd00;
                            params.mExtendedTransition = 9472;
                            break;
                        case 2:
                            params.mSource = "open_search.action_bar";
                            params.mTransitionType |= 0xd00;
                            params.mExtendedTransition = 2560;
                            break;
                        default:
                            break;
                    }
                    params.setOpenChildTab(true);
                    ((UrlLoader) webSearcher.mUrlLoader).openUrl(params);
                    return true;
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public void onSelectionChanged(String selection) {
        // Clearing runs first. Processing then continues, and the now-null url makes the blank
        // case below return.
        if (selection.isEmpty()) {
            this.onSelectionWasCleared();
        }

        // Object replacement characters and line breaks become spaces
        String normalized = selection.replaceAll("\n?\ufffc\n?", " ").replaceAll("\n", " ").trim();
        if (TextUtils.isEmpty(normalized)) {
            if ((String) this.url == null) {
                return;
            }

            this.isInitialRequest = false;
        }

        this.url = normalized;
        this.notifySelectionChanged();
    }

    @Override
    public void selectAroundCaretAck() {
        if (TextUtils.isEmpty((String) this.url)) {
            return;
        }
        ((TapReportManager) this.xRequestId).logTapTextEvent((String) this.url);
    }

    @Override
    public void onSelectionEvent(int eventType, float posXPix, float posYPix) {
        // Type 0 skips the notify, type 4 notifies, and every other type is ignored. Both accepted
        // types then record the Y position and log a tap.
        if (eventType != 0) {
            if (eventType != 4) {
                return;
            }
            this.notifySelectionChanged();
        }
        Optional wordTranslatorProvider = (Optional) this.startedAtMillis;
        if (wordTranslatorProvider.isPresent()) {
            ((WordTranslationViewController) ((Lazy) wordTranslatorProvider.get()).get()).mPresenter.lastSelectionY = posYPix;
        }

        if (!TextUtils.isEmpty((String) this.url)) {
            ((TapReportManager) this.xRequestId).logTapTextEvent((String) this.url);
        }
    }

    /**
     * A cancel is reported only when no search was performed on this selection (isPreload) and
     * isInitialRequest is false. After that the selection is dropped and listeners are notified.
     */
    @Override
    public void onSelectionWasCleared() {
        String selection = (String) this.url;
        if (selection != null) {
            if (!this.isPreload && !this.isInitialRequest) {
                ((TapReportManager) this.xRequestId).onCancel(selection);
            }

            this.isInitialRequest = false;
            this.url = null;
            this.notifySelectionChanged();
        }

    }

    /**
     * Text equal to the last notified text is dropped. When no text was notified before, the task
     * runs at once; otherwise it goes through the debouncer. For example, selecting "cat" runs at
     * once and "cats" is debounced. Clearing is also debounced, but it sets message to null, so
     * the next selection runs at once again.
     */
    public void notifySelectionChanged() {
        String lastText = (String) this.message;
        if (lastText != null && lastText.equals((String) this.url)) {
            return;
        }
        // The first selection is handled at once, later ones are debounced
        boolean immediate = (String) this.message == null;
        // A new selection resets the searched flag, so a later clear is reported as a cancel
        // unless another search happens.
        this.isPreload = false;
        this.message = (String) this.url;
        BrowserProvider$1 task = new BrowserProvider$1(this, 24);
        if (immediate) {
            task.run();
            return;
        }
        ((DebounceExecutor) this.additional).post(task);
    }

    @Override
    public boolean requestSelectionPopupUpdates(boolean shouldSuggest) {
        return false;
    }

    /**
     * Tutorial role: url is the reporter and requestDurationInMillis the navigation bar manager
     * used by hide().
     */
    public RequestDetailsBuilder(Activity activity, DivStoriesTutorialReporter tutorialReporter, SeparatorViewProvider root, UriQueryParamIterator domain, NodeChain time, AlertDialogBuilder params, View url, NavigationBarManagerImpl navigationBarManager, StoriesInsetsObservable insetsObservable) {
        this.request = activity;
        this.url = tutorialReporter;
        this.message = root;
        this.xRequestId = domain;
        this.responseCode = time;
        this.startedAtMillis = params;
        this.finishedAtMillis = url;
        this.requestDurationInMillis = navigationBarManager;
        this.parseDurationInMillis = insetsObservable;
    }
}
