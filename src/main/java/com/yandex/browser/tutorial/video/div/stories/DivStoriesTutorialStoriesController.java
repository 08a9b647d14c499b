package com.yandex.browser.tutorial.video.div.stories;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.NodeChain;

import com.yandex.android.utils.UriQueryParamIterator;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.menu.items.SeparatorViewProvider;
import com.yandex.browser.stories.StoriesInsetsObservable;
import com.yandex.browser.stories.pager.StoriesPagerAdapter;
import com.yandex.browser.stories.story.StoryViewController;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.report.ReportManager;

import okio.FileMetadata;

/**
 * The div stories tutorial's stories controller (the tutorial role RequestDetailsBuilder held);
 * its fields keep the names that role gave them.
 */
public final class DivStoriesTutorialStoriesController {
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
     * url is the reporter and requestDurationInMillis the navigation bar manager used by hide().
     */
    public DivStoriesTutorialStoriesController(Activity activity, DivStoriesTutorialReporter tutorialReporter, SeparatorViewProvider root, UriQueryParamIterator domain, NodeChain time, AlertDialogBuilder params, View url, NavigationBarManagerImpl navigationBarManager, StoriesInsetsObservable insetsObservable) {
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
}
