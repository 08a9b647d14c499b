/*
 * Voice search screen built on BaseAnimatedActivity. Transitions are suppressed when it is created
 * and when it finishes, and its start animation loads a slide-in-from-bottom animation. If it was
 * launched with the "from_text_search" extra, a back press reports a return-to-text event tagged
 * with the initiator's kind. It then reopens the text search UI with the same extras before the
 * activity finishes. Results for its two record-audio permission request codes are reduced to the
 * set of granted permissions, and any other code goes to the superclass.
 */
package ru.yandex.searchlib.search.voice.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import com.yandex.browser.ComponentsUsage;
import com.yandex.yazeka.R;

import jason.statham.tools.JasonNodeFactoryKt;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ru.yandex.android.search.voice.ui.VoiceSearchLayout$RecognitionListener;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.search.BaseAnimatedActivity;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;

public class VoiceSearchActivity extends BaseAnimatedActivity implements VoiceSearchLayout$RecognitionListener {

    /**
     * The three request codes are distinct, so onActivityResult and onRequestPermissionsResult can
     * tell this activity's requests apart.
     */
    private static final int REQUEST_CODE_RECORD_AUDIO = 249;
    private static final int REQUEST_CODE_RECORD_AUDIO_SETTINGS = 248;
    private static final int REQUEST_CODE_WIZARD = 250;

    /**
     * Fixed, so every event that reports the initiator uses the kind derived from "unknown".
     */
    public final String mInitiator = "unknown";

    public MetricaLogger mSearchUiStat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        // onBackPressed reports through this logger, so it must be assigned here before any back
        // press can arrive.
        this.mSearchUiStat = SearchLibCommon.impl().mMetricaLogger;
        // Cancels the system enter transition; playStartAnimation supplies the entrance animation
        // instead.
        overridePendingTransition(0, 0);
        setContentView(R.layout.searchlib_searchui_voice_search_activity);
        JasonNodeFactoryKt.getInstance();
        throw null;
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public final void onBackPressed() {
        // The extra defaults to false, so a launch without it just lets super.onBackPressed finish
        // the activity with no report.
        if (getIntent().getBooleanExtra("from_text_search", false)) {
            MetricaLogger metricaLogger = this.mSearchUiStat;
            ParamsBuilder builder = MetricaLogger.createParamsBuilder(1);
            builder.mParams.put("kind", MetricaLogger.getKindByComponentType(mInitiator));
            metricaLogger.reportEvent("searchlib_voice_ui_return_to_text", builder);
            BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
            // The text UI is opened before super.onBackPressed finishes this activity, and it
            // receives the original intent's extras so it starts with the same launch parameters.
            SearchLibCommon.impl().mSearchUi.openTextSearchUi(this, null, getIntent().getExtras());
        }
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_WIZARD) {
            throw null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        super.onResume();
        throw null;
    }


    @Override
    public final void playStartAnimation() {
        AnimationUtils.loadAnimation(this, R.anim.searchlib_searchui_slide_in_bottom);
        throw null;
    }

    @Override
    public final void onPause() {
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        throw null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect rect = new Rect();
            throw null;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // An empty permissions array means the request was interrupted, so it is ignored for every
        // request code.
        if (permissions.length == 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_RECORD_AUDIO:
            case REQUEST_CODE_RECORD_AUDIO_SETTINGS: {
                Set grantedPermissions;
                if (permissions.length > 0) {
                    Set hashSet = new HashSet(permissions.length);
                    // Using the shorter length keeps the loop inside both arrays. For example, 2
                    // permissions with 1 result checks only the first.
                    int min = Math.min(permissions.length, grantResults.length);
                    for (int i = 0; i < min; i++) {
                        // Only granted entries are added, so a denied permission is simply absent
                        // from the set.
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            hashSet.add(permissions[i]);
                        }
                    }
                    grantedPermissions = hashSet;
                } else {
                    grantedPermissions = Collections.emptySet();
                }
                throw null;
            }
            default:
                // Request codes this activity does not own are left to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
