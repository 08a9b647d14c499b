/*
 * Prepares the Android view side of a tab's web contents. The constructor records whether the web
 * contents is initialized and registers a destroy listener on the search page. It also defines
 * three lazily built pieces: the content view, a parent view holding it, and the tab's view
 * delegate. The parent and a newly made delegate both read the content view, so whichever is read
 * first also builds it. onComponentCreate forces the favicon component and turns on page-load
 * focus for accessibility, and create hands out a fresh component holder.
 */
package com.yandex.browser.lib.tab.impl.webcontents;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.yandex.browser.YandexWindow;
import com.yandex.browser.imagecaptioning.ImageCaptioningTabHelper$1;
import com.yandex.browser.lib.tab.NativeTab;
import com.yandex.browser.lib.tab.webcontents.ContentViewParent;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentHolder;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl;
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.chromium.base.Log;
import org.chromium.base.UserData;
import org.chromium.base.UserDataHost;
import org.chromium.chrome.browser.prerender.TabViewAndroidDelegateUserData;
import org.chromium.chrome.browser.tab.TabViewAndroidDelegate;
import org.chromium.chrome.browser.tab.TabWebContentsDelegateAndroid;
import org.chromium.components.embedder_support.view.ContentView;
import org.chromium.content.browser.ViewEventSinkImpl;
import org.chromium.content.browser.accessibility.WebContentsAccessibilityImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContents$UserDataFactory;
import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.ui.base.WindowAndroid;

public final class TabWebContentsController implements WebContentsComponentCreate, WebContents$UserDataFactory<WebContentsComponentHolder> {

	public final Activity activity;
	public final WindowAndroid windowAndroid;
	public final WebContents webContents;
	public final UserAgentOverrideManagerImpl userAgentOverrideManager;
	public final TabWebContentsDelegateAndroid tabWebContentsDelegateAndroid;
	public final NativeTab nativeTab;

	public final Lazy tabFavicon;
	public final Lazy webContentsAccessibility;
	/**
	 * True only when the web contents was initialized and a view event sink could be found or made
	 * for it. The lazies consult the current view delegate only when this is true.
	 */
	public final boolean wasInitialized;

	public final kotlin.Lazy contentViewLazy;
	public final kotlin.Lazy contentViewParentLazy;
	public final kotlin.Lazy tabViewAndroidDelegateLazy;

	public TabWebContentsController(TabWebContentsComponent tabWebContentsComponent,
									YandexWindow windowAndroid, Activity activity, WebContents webContents,
									UserAgentOverrideManagerImpl userAgentOverrideManager, TabWebContentsDelegateAndroid tabWebContentsDelegateAndroid,
									ChromiumTab chromiumTab, Lazy tabFavicon, Lazy webContentsAccessibility,
									WebSearcher nativeSearchPage) {
		this.windowAndroid = windowAndroid;
		this.activity = activity;
		this.webContents = webContents;
		this.userAgentOverrideManager = userAgentOverrideManager;
		this.tabWebContentsDelegateAndroid = tabWebContentsDelegateAndroid;
		this.nativeTab = chromiumTab;
		this.tabFavicon = tabFavicon;
		this.webContentsAccessibility = webContentsAccessibility;

		// The web contents counts as initialized when a view event sink can be obtained for it
		WebContentsImpl webContentsImpl = (WebContentsImpl) webContents;
		ViewEventSinkImpl viewEventSink = null;
		// An uninitialized web contents skips the lookup entirely, leaving the sink null and
		// wasInitialized false.
		if (webContentsImpl.mInitialized) {
			UserDataHost userDataHost = webContentsImpl.getUserDataHost();
			if (userDataHost == null) {
				Log.d("WebContentsImpl", "UserDataHost can't be found");
			} else {
				UserData userData = userDataHost.getUserData(ViewEventSinkImpl.class);
				// When the host has no sink yet, one is created and stored in it, so later lookups
				// find the same instance.
				if (userData == null) {
					userData = userDataHost.setUserData(ViewEventSinkImpl.class, new ViewEventSinkImpl(webContentsImpl));
				}
				viewEventSink = ViewEventSinkImpl.class.cast(userData);
			}
		}
		wasInitialized = viewEventSink != null;

		nativeSearchPage.addDestroyListener(new ImageCaptioningTabHelper$1(this, 1));

		// NONE mode does no locking, so reading these lazies from more than one thread is not
		// guarded.
		contentViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
			// Reuse order is the container view of the current delegate, then that of a delegate
			// stored in the web contents' user data, and only then a new ContentView for this
			// activity.
			ViewAndroidDelegate currentDelegate = wasInitialized ? webContents.getViewAndroidDelegate$1() : null;
			View view = currentDelegate != null ? currentDelegate.mContainerView : null;
			if (view == null) {
				ViewAndroidDelegate storedDelegate = TabViewAndroidDelegateUserData.getViewAndroidDelegateFromWebContents(webContents);
				view = storedDelegate != null ? storedDelegate.mContainerView : null;
				if (view == null) {
					view = new ContentView(activity, webContents);
				}
			}
			// The id is set on whichever view was picked, including a reused one.
			view.setId(R.id.content_view);
			return view;
		});
		contentViewParentLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
			ViewGroup viewGroup = new ContentViewParent(activity);
			ViewParent parent = getContentView().getParent();
			if (parent != null) {
				new IllegalStateException("Expecting no parent but got '" + parent + "'! Will switch parent to '" + viewGroup + "'");
				// An Android view can have only one parent, so the content view is detached from
				// any existing ViewGroup parent before being added below.
				ViewGroup parent2 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
				if (parent2 != null) {
					parent2.removeView(getContentView());
				}
			}
			// The -1 values are MATCH_PARENT, so the content view fills the new parent in both
			// directions.
			viewGroup.addView(getContentView(), new FrameLayout.LayoutParams(-1, -1));
			return viewGroup;
		});
		tabViewAndroidDelegateLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
			ViewAndroidDelegate currentDelegate = wasInitialized ? webContents.getViewAndroidDelegate$1() : null;
			TabViewAndroidDelegate tabViewDelegate = currentDelegate instanceof TabViewAndroidDelegate
					? (TabViewAndroidDelegate) currentDelegate
					: null;
			// A current delegate that is not a TabViewAndroidDelegate is ignored, falling back to
			// the stored delegate and then to a new one.
			if (tabViewDelegate == null) {
				tabViewDelegate = TabViewAndroidDelegateUserData.getViewAndroidDelegateFromWebContents(webContents);
				if (tabViewDelegate == null) {
					// Only a newly built delegate gets this tab assigned; a reused delegate keeps
					// whatever tab it already has.
					tabViewDelegate = new TabViewAndroidDelegate(getContentView());
					tabViewDelegate.mTab = nativeTab;
				}
			}
			return tabViewDelegate;
		});
	}

	public ContentView getContentView() {
		return (ContentView) contentViewLazy.getValue();
	}

	public ContentViewParent getContentViewParent() {
		return (ContentViewParent) contentViewParentLazy.getValue();
	}

	public TabViewAndroidDelegate getTabViewAndroidDelegate() {
		return (TabViewAndroidDelegate) tabViewAndroidDelegateLazy.getValue();
	}

	@Override
	public void onComponentCreate() {
		// The returned instance is discarded; the call is made only so the favicon component is
		// obtained when the component is created.
		tabFavicon.get();
		((WebContentsAccessibilityImpl) webContentsAccessibility.get()).mShouldFocusOnPageLoad = true;
	}

	@Override
	public WebContentsComponentHolder create(WebContentsImpl webContentsImpl) {
		// The passed web contents is not used; each call returns a new, empty holder.
		return new WebContentsComponentHolder();
	}
}
