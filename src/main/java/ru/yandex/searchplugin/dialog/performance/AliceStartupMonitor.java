package ru.yandex.searchplugin.dialog.performance;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.room.util.DBUtilApp;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.Optional;
import com.apollographql.apollo.cache.CacheHeaders;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.request.RequestHeaders;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.alicekit.core.measurement.Metric;
import com.yandex.alicekit.core.measurement.Section;
import com.yandex.alicekit.core.utils.MutableInt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

/**
 * Collects startup timing sections, turns each finished section into a Metric and sends it to
 * HistogramMetricsObserver instances, replaying earlier metrics to observers added later.
 * startSection registers a Section by name, recordSection closes it, stores the Metric and
 * notifies observers, and addObserver catches a new observer up from its tag's cursor.
 * updateIsInForeground derives a foreground flag from a View, and build copies the fields into an
 * Apollo request. Different methods cast the untyped fields to different types, so each field must
 * hold what the called methods expect.
 */
public final class AliceStartupMonitor {

    /**
     * Read as the list of Metric in addObserver and recordSection, as an Optional in build, and as
     * a list of Function1 callbacks in updateIsInForeground.
     */
    public Object measuredMetrics;
    public Object sections;
    public Object observers;
    /**
     * Per tag, a MutableInt counting how many entries of measuredMetrics that tag has already
     * received; build reads it as CacheHeaders and updateIsInForeground as a Rect.
     */
    public Object cursors;
    public boolean activityCreatedOnce;
    public boolean recognitionStartedOnce;
    public boolean activityStartedOnce;
    public boolean activityDrawnOnce;

    public void addObserver (HistogramMetricsObserver tag) {
        ArrayList metrics = (ArrayList) measuredMetrics;

        ObserverList ob = (ObserverList<HistogramMetricsObserver>) observers;
        ob.addObserver(tag);

        LinkedHashMap curs = (LinkedHashMap) cursors;

        String tagForObserver = tag.getTag();

        Object cursor = curs.get(tagForObserver);

        if (cursor == null) {
            cursor = new MutableInt();
            ((MutableInt) cursor).value = 0;
            curs.put(tagForObserver, cursor);
        }

        // Report the metrics measured before this observer was added
        MutableInt c = (MutableInt) cursor;
        int index = c.value;
        int limit = metrics.size();

        // Replays from the cursor to the end: with three stored metrics and a new tag the cursor
        // is 0, so all three are sent and the cursor becomes 3.
        while (index < limit) {
            Metric metric = (Metric) metrics.get(index);
            String name = metric.name;

            tag.onMetricMeasured(metric.durationMs, name);

            index ++;
        }

        int newIndex = metrics.size();
        c.value = newIndex;
    }

    /**
     * Maps sections to the Query, cursors to cache headers, observers to request headers,
     * measuredMetrics to optimistic updates, and the four flags to the fetch, document, GET and
     * persist options.
     */
    public ApolloInterceptor.InterceptorRequest build() {
        return ApolloInterceptor.InterceptorRequest.builder((Query) sections)
            .cacheHeaders((CacheHeaders) cursors)
            .requestHeaders((RequestHeaders) observers)
            .optimisticUpdates((Optional) measuredMetrics)
            .fetchFromCache(activityCreatedOnce)
            .sendQueryDocument(activityStartedOnce)
            .useHttpGetMethodForQueries(activityDrawnOnce)
            .autoPersistQueries(recognitionStartedOnce)
            .build();
    }

    public void recordSection(String sectionName, Function1<? super String, String> metricNameProvider) {
        Metric metric;

        LinkedHashMap sectionsMap = (LinkedHashMap) sections;

        Section section = (Section) sectionsMap.get(sectionName);

        if (section == null) {
            DBUtilApp.assertsAreIgnored();
            return;
        }
        Section activeSection = section;

        // A section whose endTime is already set was recorded before, so each started section
        // produces at most one Metric.
        if (activeSection.endTime != -1) {
            return;
        }
        if (activeSection.canceled) {
            activeSection = null;
        }

        if (activeSection == null) {
            return;
        }
        String metricName = (String) metricNameProvider.invoke(sectionName);

        if (activeSection.endTime == -1) {
            activeSection.endTime = SystemClock.elapsedRealtime();
        }
        // Duration is endTime minus startTime; a section started at 1200 and closed at 1500 yields
        // 300.
        metric = new Metric(metricName, activeSection.endTime - activeSection.startTime);
        ArrayList metricsArr = (ArrayList) measuredMetrics;
        metricsArr.add(metric);

        Set<String> reportedTags = new LinkedHashSet<String>();

        ObserverList observers2 = (ObserverList) observers;

        ArrayList observersArray = observers2.mObservers;

        int guardedIterationDepth = observers2.mIterationDepth;

        // The iteration depth is raised before walking mObservers directly and lowered through the
        // list's decrement helper once the walk ends; null slots in the array are skipped.
        observers2.mIterationDepth = guardedIterationDepth + 1;

        int observersSize = observersArray.size();
        boolean hasNext;

        int index = 0;
        int iterationEnded = 0;

        while (true) {
            // Look ahead for the next non-removed observer without moving the cursor
            int probe = index;
            while (probe < observersSize && observersArray.get(probe) == null) {
                probe++;
            }
            if (probe < observersSize) {
                hasNext = true;
            } else {
                if (iterationEnded == 0) {
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observers2);
                    iterationEnded = 1;
                }
                hasNext = false;
            }
            if (!hasNext) {
                break;
            }
            // Move the cursor to the next non-removed observer
            while (index < observersSize && observersArray.get(index) == null) {
                index++;
            }
            if (index < observersSize) {
                HistogramMetricsObserver bridge = (HistogramMetricsObserver) observersArray.get(index);

                final String name = metric.name;

                bridge.onMetricMeasured(metric.durationMs, name);

                String tag = bridge.getTag();
                // Tags are collected in a set, so several observers with one tag advance that
                // tag's cursor only once.
                reportedTags.add(tag);

                index++;
                continue;
            }
            if (iterationEnded == 0) {
                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observers2);
            }
            bl0$$ExternalSyntheticLambda0.m$5();
            return;
        }

        // Each notified tag's cursor moves past the new metric: a cursor at 2, with the list now
        // of size 3, becomes 3, so a later addObserver for that tag does not send it again.
        Iterator tagIterator = reportedTags.iterator();
        while (tagIterator.hasNext()) {
            String reportedTag = (String) tagIterator.next();

            LinkedHashMap cursors2 = (LinkedHashMap) cursors;

            MutableInt cursor = (MutableInt) cursors2.get(reportedTag);
            if (cursor != null) {
                cursor.value++;
            } else {
                final String message = "Unknown observer tag";
                mx$$ExternalSyntheticLambda0.m$2(message);
                return;
            }
        }
    }

    /**
     * Stores a new Section under the name, replacing any earlier one, so a later recordSection
     * measures from this new Section.
     */
    public void startSection(String sectionName) {
        LinkedHashMap sectionsMap = (LinkedHashMap) sections;

        Section section = new Section();

        sectionsMap.put(sectionName, section);
    }

    public void updateIsInForeground() {
        View tmpObj = (View) sections;

        boolean isInForeground = false;

        // Foreground needs the drawn, started and recognition flags set and the view shown;
        // sections is the View, and observers and cursors are reused scratch Rects.
        if (activityDrawnOnce && tmpObj.isShown() && activityStartedOnce && recognitionStartedOnce) {
            Rect tmpRect1 = (Rect) observers;
            Rect tmpRect2 = (Rect) cursors;

            boolean zeroWidth = tmpObj.getWidth() == 0;
            boolean zeroHeight = tmpObj.getHeight() == 0;
            boolean willNotDraw = tmpObj.willNotDraw();

            // The view counts as visible only if it intersects the screen
            if (!zeroWidth && !zeroHeight && !willNotDraw) {
                tmpObj.getGlobalVisibleRect(tmpRect2);
                Resources res = tmpObj.getResources();
                DisplayMetrics mets = res.getDisplayMetrics();
                // The screen rect spans the display in pixels; intersect overwrites it with the
                // overlap and returns false when the view's global visible rect lies off screen.
                tmpRect1.set(0, 0, mets.widthPixels, mets.heightPixels);
                boolean intersected = tmpRect1.intersect(tmpRect2);
                if (intersected) {
                    isInForeground = true;
                }
            }
        }

        boolean oldResult = activityCreatedOnce;

        // Callbacks run only when the value changes, and they iterate over a copy from toList, so
        // a callback that edits the list does not disturb this loop.
        if (oldResult != isInForeground) {
            activityCreatedOnce = isInForeground;

            ArrayList observersArray = (ArrayList) measuredMetrics;

            List listOfOberserverFunctions = CollectionsKt.toList(observersArray);

            Iterator iterator = listOfOberserverFunctions.iterator();

            while (iterator.hasNext()) {
                Function1 function = (Function1) iterator.next();
                function.invoke(isInForeground);
            }
        }
    }
}
