/*
 * Runs widget work scheduled through JobScheduler. Each job id maps to an action, and the job's
 * persistable extras are copied into an Intent for that action. The Intent goes to a shared action
 * handler, whose completion callback ends the job. When the search library has not been set up
 * yet, the same work moves to a low-priority executor and the job is reported as still running.
 */
package ru.yandex.searchlib.widget.ext;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.yandex.browser.ComponentsUsage;

import java.util.ArrayList;
import java.util.Arrays;

import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.SlExecutors;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionHandlerApi15;
import ru.yandex.searchlib.widget.ext.compat.WidgetStartJobActionHelper;

@TargetApi(21)
public class WidgetJobService extends JobService {
    /**
     * Created in onCreate and reused for every job this service instance runs, so startJob must
     * not be called before onCreate.
     */
    public WidgetActionHandlerApi15 mWidgetActionHandler;

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
        this.mWidgetActionHandler = WidgetActionHandlerApi15.create(this);
    }

    @Override
    public final boolean onStartJob(final JobParameters params) {
        SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER.logStart("WidgetJobService", "onStartJob", String.valueOf(params.getJobId()));
        if (SearchLibCommon.sSearchLib == null) {
            // Search library is not initialized yet: start the job in the background
            SlExecutors.LOW_PRIORITY.execute(new Runnable() {
                @Override
                public void run() {
                    // If the handler will not finish asynchronously, the job must be ended here,
                    // because returning true below told the system the work is still in progress.
                    if (!startJob(params)) {
                        jobFinished(params, false);
                    }
                }
            });
            // True keeps the job alive until jobFinished is called, either just above or by the
            // handler's completion callback.
            return true;
        }
        return startJob(params);
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // False means a job stopped by the system is not rescheduled; work already handed to the
        // handler is not cancelled here.
        return false;
    }

    /**
     * Returns false without calling the handler when the job id has no registered action. Each
     * branch copies only the extras that action reads, so a new job id that carries data needs
     * both an entry in the action map and a branch here.
     */
    public final boolean startJob(final JobParameters params) {
        PersistableBundle extras = params.getExtras();
        int jobId = params.getJobId();
        String action = (String) WidgetStartJobActionHelper.JOB_ID_TO_ACTION_SPARSE_ARRAY.get(jobId);
        Intent intent = action == null ? null : new Intent(action);
        if (intent != null) {
            if (jobId == Battery.WIDGET_OPTIONS_CHANGED_JOB_ID) {
                WidgetStartJobActionHelper.putAppWidgetId(extras, intent);
                // Options arrive as a PersistableBundle but the Intent needs a plain Bundle, and
                // only int values are copied across.
                PersistableBundle options = extras.getPersistableBundle("widgetOptions");
                if (options != null) {
                    Bundle optionsBundle = new Bundle(4);
                    WidgetStartJobActionHelper.copyInts(options, optionsBundle);
                    intent.putExtra("widgetOptions", optionsBundle);
                }
            } else if (jobId == Battery.WIDGET_PREFS_CHANGE_JOB_ID) {
                WidgetStartJobActionHelper.putAppWidgetId(extras, intent);
                String[] changedPrefs = extras.getStringArray("changedPrefs");
                if (changedPrefs != null) {
                    ArrayList<String> changedPrefsList = new ArrayList(Arrays.asList(changedPrefs));
                    intent.putStringArrayListExtra("changedPrefs", changedPrefsList);
                    // The line number is forwarded only together with ELEMENTS, the one change
                    // that needs it.
                    if (changedPrefsList.contains("ELEMENTS") && extras.containsKey("elementsLineNumber")) {
                        intent.putExtra("elementsLineNumber", extras.getInt("elementsLineNumber"));
                    }
                }
            } else if (jobId == Battery.WIDGET_LINES_CHANGED_JOB_ID) {
                WidgetStartJobActionHelper.putAppWidgetId(extras, intent);
            } else if (jobId == Battery.WIDGET_UPDATE_JOB_ID) {
                // Update jobs target a set of widgets, so the whole id array is forwarded instead
                // of a single widget id.
                intent.putExtra("appWidgetIds", extras.getIntArray("appWidgetIds"));
            } else if (jobId == Battery.WIDGET_REQUEST_UPDATE_INFORMERS_JOB_ID || jobId == Battery.WIDGET_NOTIFY_UPDATE_STARTED_JOB_ID) {
                WidgetStartJobActionHelper.putAppWidgetId(extras, intent);
            } else if (jobId == Battery.WIDGET_UPDATE_SPECIFIC_INFORMERS_JOB_ID) {
                intent.putExtra("appWidgetIds", extras.getIntArray("appWidgetIds"));
                String[] changedPrefs2 = extras.getStringArray("elementsToUpdate");
                if (changedPrefs2 != null) {
                    intent.putExtra("elementsToUpdate", changedPrefs2);
                }
            }
            // Ends the job once the handler finishes; false asks the system not to retry it.
            WidgetActionHandlerCallback jobParametersHandlerCallback = new WidgetActionHandlerCallback() {
                public void onCompleted() {
                    WidgetJobService.this.jobFinished(params, false);
                }
            };
            return this.mWidgetActionHandler.handleAction(this, intent, jobParametersHandlerCallback);
        }
        return false;
    }
}
