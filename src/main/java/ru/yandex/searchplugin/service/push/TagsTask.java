/*
 * Background task that sends push tags only when needed and then finishes its job with a flag. It
 * builds a TagsRequest and checks for an identity, finishing with true if none is available yet.
 * It then compares the new tag string with the last one stored in push preferences. A send happens
 * when a tag is new or changed, when the location moved at least 2 km, or when 12 hours have
 * passed. A successful send stores the tags and the time; a failure finishes with true, and
 * success or no send finishes with false.
 */
package ru.yandex.searchplugin.service.push;

import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.syrilor.commons.geo.GeoPoint;
import com.yandex.android.websearch.net.cookies.GeoLocation;
import com.yandex.android.websearch.net.cookies.GpAutoParsable;
import com.yandex.qrscanner.zxing.QrUrlData;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;
import ru.yandex.searchplugin.startup.StartupManagerImpl;


public final class TagsTask extends BaseTask {
    public final TagsContext mTagsContext;

    public TagsTask(PushJobTaskParams taskParams, TagsContext dictViewHolder) {
        super("SendTags", taskParams);
        this.mTagsContext = dictViewHolder;
    }

    @Override
    public final Object namedDoInBackground(Object[] params) {
        boolean shouldSend;
        TagsContext dictViewHolder = this.mTagsContext;
        TagsRequest tagsRequest = new TagsRequest(dictViewHolder);
        PushPreferencesImpl pushPreferencesImpl = (PushPreferencesImpl) dictViewHolder.pushPreferences;
        // With no identity yet, the request has no path to use, so the job ends with true and
        // nothing is sent.
        if (((QrUrlData) ((StartupManagerImpl) tagsRequest.defaultValue).mIdentityFetchStrategyVisitor.visitReturnFast()) == null) {
            ((JobPushSyncServlet) this.mTaskParams.a).jobFinished((JobParameters) this.mTaskParams.b, true);
        } else {
            SharedPreferences sharedPreferences = pushPreferencesImpl.mPreferences;
            SharedPreferences sharedPreferences2 = pushPreferencesImpl.mPreferences;
            String string = sharedPreferences.getString("LAST_TAGS_INFO", "");
            String tagsInfo = tagsRequest.mTagsInfo;
            // A stored null forces a send without comparing tags.
            if (string == null) {
                shouldSend = true;
            } else {
                Map<String, String> parseTags = FeedbackUiKt.parseTags(tagsInfo);
                Map<String, String> parseTags2 = FeedbackUiKt.parseTags(string);
                // Only keys of the new tags are walked, so a key present only in the old tags
                // never triggers a send by itself.
                Iterator<Map.Entry<String, String>> it = parseTags.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // Unchanged tags are still resent every 12 hours
                        shouldSend = System.currentTimeMillis() - sharedPreferences2.getLong("LAST_TAGS_INFO_TIMESTAMP", 0L) >= 43200000;
                        break;
                    }
                    String key = it.next().getKey();
                    String oldValue = parseTags2.get(key);
                    String newValue = parseTags.get(key);
                    // A tag that has gained a value counts as a change.
                    if (oldValue == null && newValue != null) {
                        shouldSend = true;
                        break;
                    } else if ("gpauto".equals(key)) {
                        GpAutoParsable gpAutoParsable = new GpAutoParsable(oldValue);
                        gpAutoParsable.ensureParsed();
                        GeoLocation geoLocation = gpAutoParsable.mGeoLocation;
                        GpAutoParsable gpAutoParsable2 = new GpAutoParsable(newValue);
                        gpAutoParsable2.ensureParsed();
                        GeoLocation geoLocation2 = gpAutoParsable2.mGeoLocation;
                        // If either location string does not parse, this key is not treated as
                        // changed.
                        if (geoLocation != null && geoLocation2 != null) {
                            GeoPoint geoPoint = geoLocation.mGeoPoint;
                            GeoPoint geoPoint2 = geoLocation2.mGeoPoint;
                            float[] results = new float[1];
                            Location.distanceBetween(geoPoint.mLatitude, geoPoint.mLongitude, geoPoint2.mLatitude, geoPoint2.mLongitude, results);
                            // A location change counts only from 2 km on
                            if (results[0] >= 2000.0f) {
                                shouldSend = true;
                                break;
                            }
                        }
                    } else if (!TextUtils.equals(oldValue, newValue)) {
                        shouldSend = true;
                        break;
                    }
                }
            }
            if (shouldSend) {
                TagsRequest$Result tagsRequestResult = null;
                try {
                    // An IOException leaves the result null and is handled like any other failure
                    // below.
                    tagsRequestResult = (TagsRequest$Result) executeRequest(tagsRequest);
                } catch (IOException unused) {
                }
                if (tagsRequestResult != null) {
                    // Tags and time are saved only after a result came back, so after a failed
                    // send the next run still compares against the older record.
                    sharedPreferences2.edit().putString("LAST_TAGS_INFO", tagsInfo).putLong("LAST_TAGS_INFO_TIMESTAMP", System.currentTimeMillis()).apply();
                    ((JobPushSyncServlet) this.mTaskParams.a).jobFinished((JobParameters) this.mTaskParams.b, false);
                } else {
                    ((JobPushSyncServlet) this.mTaskParams.a).jobFinished((JobParameters) this.mTaskParams.b, true);
                }
            } else {
                ((JobPushSyncServlet) this.mTaskParams.a).jobFinished((JobParameters) this.mTaskParams.b, false);
            }
        }
        return null;
    }
}
