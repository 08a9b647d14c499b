/*
 * Selects an experiment group for each study and exposes the result as a catalog mapping study
 * name to StudyInfo. init reads the stored config and runs each Study's group selection against
 * the filter relations and variables registered through the register methods. It then overlays
 * studies forced on the command line and notifies the EventListeners. A later download arrives
 * through onConfigDownloadSuccess, which stores the config for the current app version and tells
 * NextLaunchEventListeners which groups would change, but never replaces the active catalog. init
 * must run before getActiveStudiesCatalog, setAsRemote and the lookups that use the catalog.
 */
package com.yandex.experiments;

import com.yandex.browser.report.MainReporter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.core.os.BundleAppKt;

import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.lib.net.NetworkException;
import com.yandex.browser.lib.net.UrlLoader$UrlLoaderException;
import com.yandex.browser.utils.AssertAnyOf;
import com.yandex.experiments.filter.DateSimpleFilterParameterHandler;
import com.yandex.experiments.filter.FilterDataProvider;
import com.yandex.experiments.filter.FilterDateFactory;
import com.yandex.experiments.filter.LongSimpleFilterParameterHandler;
import com.yandex.experiments.filter.SimpleFilterRelationProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.base.CommandLine;
import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.common.abt.AbtControllerImpl;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class ExperimentsManager {
    /**
     * Null until init assigns it; getActiveStudiesCatalog treats null as init not having run.
     */
    public StudiesCatalog mActiveStudiesCatalog;
    public final AbtControllerImpl mAbtController;
    /**
     * Set by init and saved as EXPERIMENTS_CONFIG_VERSION by setAsRemote; ensureAppVersionExist
     * treats null as init not having run.
     */
    public String mAppVersion;
    public Runnable mAbtControllerReinitializer;
    public final FutureVersionConfigReporter mFutureVersionConfigReporter;
    public final Storage mStorage;
    public final Storage mDebugOptions;
    /**
     * Collects variables from registerDateVariable and registerStringVariable; each catalog build
     * wraps its current parameters in a new FilterDataProvider, so registrations made after a
     * build do not affect that build.
     */
    public final FilterDataProvider.Builder mFilterDataProviderBuilder;
    /**
     * Collects relation filters keyed by filter name; as with the variables, each selection pass
     * reads the builder's contents at the time of the call.
     */
    public final SimpleFilterRelationProvider.Builder mSimpleFilterRelationProviderBuilder;
    public final FilterDateFactory mFilterDateFactory;
    public final ObserverList mListeners;
    public final ObserverList mNextLaunchEventListeners;
    /**
     * Test ids stored together with the config that init applied; stays null when there is no
     * stored config or it fails to parse.
     */
    public String mMordaRemoteConfigAppliedTestids;
    public ExperimentsManager$FilterOptions mFilterOptions;

    public ExperimentsManager(Context context, Storage storage, Storage debugOptions, FutureVersionConfigReporter futureVersionConfigReporter, AbtControllerImpl abtController) {
        Storage createdStorage = new Storage();
        this.mFilterDateFactory = new FilterDateFactory();
        this.mListeners = new ObserverList();
        this.mNextLaunchEventListeners = new ObserverList();
        AssertAnyOf.assertAnyOf("Creating an instance of ExperimentsManager is forbidden.", "MAIN");
        this.mStorage = createdStorage;
        this.mDebugOptions = debugOptions;
        this.mFilterDataProviderBuilder = new FilterDataProvider.Builder();
        this.mSimpleFilterRelationProviderBuilder = new SimpleFilterRelationProvider.Builder();
        this.mAbtController = abtController;
        this.mFutureVersionConfigReporter = futureVersionConfigReporter;
    }

    /**
     * Builds the active studies catalog once at start-up, before any feature is read. The studies
     * come from the stored config, or none with force-empty-experiments-config; force-experiments
     * forces groups over them. uuid picks each study's slot. A catalog that fails to build
     * leaves only the forced studies. Listeners then get onConfigurationApplied with the time it
     * took.
     */
    public final void init(String appVersion, String uuid) {
        EventTimestamp begin = new EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
        mAppVersion = appVersion;
        CommandLine commandLine = CommandLine.sInstance;
        // Empty default, kept when there is no stored config, when the force-empty switch is set,
        // or when parsing fails.
        StudiesConfig studies = new StudiesConfig(new HashMap<>());
        // Same rule as onConfigDownloadSuccess: the stored config counts only with its version.
        String config = CommonPreferences.getStringImpl("EXPERIMENTS_CONFIG_VERSION", null) != null ? CommonPreferences.getStringImpl("EXPERIMENTS_CONFIG", null) : null;
        if (config != null && !commandLine.hasSwitch("force-empty-experiments-config")) {
            try {
                studies = StudiesConfig.fromJSONObject(new JSONObject(config));
                // Read only after the parse succeeds, so a parse failure leaves the test ids null.
                mMordaRemoteConfigAppliedTestids = CommonPreferences.getStringImpl("MORDA_EXPERIMENTS_TESTIDS", null);
            } catch (JSONException e) {
                MainReporter.logError("Failed to parse experiments config", "stored config", e);
            }
        }
        String forcedExperiments = commandLine.getSwitchValue("force-experiments");
        // uuid is passed as the catalog type, which every study's group selection receives and
        // which the catalog stores as its type.
        StudiesCatalog catalog = createStudiesCatalog(uuid, studies, forcedExperiments);
        // A null result means some selected study had an unknown logging name; the retry with no
        // studies keeps only the forced ones.
        if (catalog == null) {
            catalog = createStudiesCatalog(uuid, new StudiesConfig(new HashMap<>()), forcedExperiments);
        }
        mActiveStudiesCatalog = catalog;
        EventInterval interval = new EventInterval(begin, new EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime()));
        for (Object listener : mListeners) {
            ((ExperimentsManager$EventListener) listener).onConfigurationApplied(interval);
        }
    }

    /**
     * Runs group selection for every study and keeps each study that got a group, merging the
     * study's params with the params of its selected group. Studies forced on the command line are
     * added last. Returns null as soon as any selected study lists an unknown logging name, which
     * discards every study already collected.
     */
    public final StudiesCatalog createStudiesCatalog(String catalogType, StudiesConfig studies, String forcedExperiments) {
        SimpleFilterRelationProvider simpleFilterRelationProvider = new SimpleFilterRelationProvider(mSimpleFilterRelationProviderBuilder.values);
        FilterDataProvider filterDataProvider = new FilterDataProvider(mFilterDataProviderBuilder.parameters);
        mDebugOptions.getClass();
        Integer forcedExperimentsSlotValue = mDebugOptions.getForcedExperimentsSlotValue();
        HashMap catalog = new HashMap();
        // A single GroupSelection is shared by all studies; getSelectedGroup writes the group name
        // to mString and the status to mStatusCode.
        GroupSelection statusLine = new GroupSelection();
        for (Study study : studies.studies.values()) {
            try {
                // A RuntimeException from selection is dropped, and the study is then judged by
                // whatever statusLine holds afterwards.
                study.getSelectedGroup(catalogType, simpleFilterRelationProvider, filterDataProvider, forcedExperimentsSlotValue, statusLine);
            } catch (RuntimeException ignored) {
            }
            String groupName = statusLine.mString;
            // A null group name leaves the study out of the catalog.
            if (groupName != null) {
                String studyName = study.mName;
                JSONObject studyObj = study.mObj;
                int statusCode = statusLine.mStatusCode;
                List logging;
                // A study with a logging key is logged only by the methods it lists; an empty
                // value gives an empty list, so that study is logged by no method.
                if (studyObj.has("logging")) {
                    String loggingValue = ExperimentsJson.getString("logging", studyObj);
                    ArrayList loggingMethods = new ArrayList();
                    logging = loggingMethods;
                    if (!TextUtils.isEmpty(loggingValue)) {
                        // Comma-separated logging names are mapped to logging method ids.
                        String[] split = loggingValue.split(",");
                        if (split.length != 0) {
                            for (int i = 0; i < split.length; i++) {
                                // Each part is trimmed before matching, so "env, nav" yields [1,
                                // 2].
                                String trimmed = split[i].trim();
                                switch (trimmed) {
                                    case "web_page_inside":
                                        loggingMethods.add(4);
                                        break;
                                    case "env":
                                        loggingMethods.add(1);
                                        break;
                                    case "nav":
                                        loggingMethods.add(2);
                                        break;
                                    case "zen":
                                        loggingMethods.add(3);
                                        break;
                                    case "start":
                                        loggingMethods.add(0);
                                        break;
                                    default:
                                        // Any unknown name, for example "foo", ends the whole
                                        // build with null; the remaining studies are not examined.
                                        bl0$$ExternalSyntheticLambda0.m$1("Invalid logging value");
                                        return null;
                                }
                            }
                        }
                    }
                } else {
                    // Studies without a logging key share the default list.
                    logging = Study.DEFAULT_LOGGING_METHOD;
                }
                HashMap params = new HashMap();
                // Study params go in first and the selected group's params second, so a key
                // present in both takes the group's value.
                params.putAll(ExperimentsJson.getParams(studyObj).items);
                // Only the first group whose name matches contributes params.
                for (Group group : study.mGroupLazy.getValue()) {
                    if (groupName.equals(group.getName())) {
                        params.putAll(ExperimentsJson.getParams(group.mObj).items);
                        break;
                    }
                }
                catalog.put(studyName, new StudyInfo(statusCode, groupName, logging, params));
            }
        }
        if (!TextUtils.isEmpty(forcedExperiments)) {
            // Forced studies overwrite any selected study with the same name.
            catalog.putAll(StudiesCatalog.getStudiesFromCommandLine(forcedExperimentsSlotValue, forcedExperiments));
        }
        return new StudiesCatalog(catalogType, catalog);
    }

    /**
     * Saves the downloaded config, tagged with the app version, so the next init reads it; init
     * ignores a stored config that has no version.
     */
    public final void setAsRemote(ExperimentsConfig downloadResult) {
        // mAppVersion is only set once init has run, so the version written below would otherwise
        // be null.
        ensureAppVersionExist();
        String config = downloadResult.config;
        mStorage.getClass();
        CommonPreferences.setString("EXPERIMENTS_CONFIG", config);
        CommonPreferences.setString("EXPERIMENTS_CONFIG_VERSION", mAppVersion);
        CommonPreferences.setString("MORDA_EXPERIMENTS_TESTIDS", downloadResult.testids);
    }

    public final void ensureAppVersionExist() {
        if (mAppVersion == null) {
            mx$$ExternalSyntheticLambda0.m$2("ExperimentsManager must be initialized first");
        }
    }

    /**
     * Returns the catalog built by init; before init it calls m$2 with an init message and returns
     * null if that call returns.
     */
    public final StudiesCatalog getActiveStudiesCatalog() {
        StudiesCatalog catalog = mActiveStudiesCatalog;
        if (catalog != null) {
            return catalog;
        }
        mx$$ExternalSyntheticLambda0.m$2("Init not called");
        return null;
    }

    /**
     * Maps study name to group name for the studies whose logging list contains loggingMethod. For
     * example, with method 1 a study logged as "env,nav" is included, while a study with an empty
     * logging list never is.
     */
    public final HashMap getExperimentValuesToLog(int loggingMethod) {
        HashMap studies = (HashMap) getActiveStudiesCatalog().value;
        HashMap result = BundleAppKt.newHashMapWithExpectedSize(studies.size());
        for (Map.Entry entry : (Set<Map.Entry>) studies.entrySet()) {
            StudyInfo studyInfo = (StudyInfo) entry.getValue();
            if (studyInfo.logging.contains(Integer.valueOf(loggingMethod))) {
                result.put((String) entry.getKey(), studyInfo.groupName);
            }
        }
        return result;
    }

    /**
     * Classifies the failure, passes it to every listener through onParseFailed, then logs it. A
     * NetworkException counts as a network problem; null and unrelated exceptions do not. The
     * exception is attached to the log only when it is not a network problem.
     */
    public final void onConfigDownloadFail(Exception exc) {
        boolean networkProblem;
        if (exc != null) {
            if (exc instanceof NetworkException) {
                networkProblem = true;
            } else {
                if (!(exc instanceof UrlLoader$UrlLoaderException)) {
                    networkProblem = false;
                } else {
                    throw null;
                }
            }
        } else {
            networkProblem = false;
        }
        Iterator it = mListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (observerListIterator.hasNext()) {
                ((ExperimentsManager$EventListener) observerListIterator.next()).onParseFailed(exc, networkProblem);
            } else {
                MainReporter.logError("Failed to parse experiments config", "network_problem: " + networkProblem, networkProblem ? null : exc);
                return;
            }
        }
    }

    /**
     * Notifies the listeners, then treats the download as news unless no update push id is pending
     * and the config equals the stored one. News is logged, saved unless force-local-abt is set,
     * and compared with the active catalog for next-launch listeners. The pending push id is
     * cleared at the end in every case.
     */
    public final void onConfigDownloadSuccess(ExperimentsConfig downloadResult) {
        Iterator it = mListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                break;
            }
            ((ExperimentsManager$EventListener) observerListIterator.next()).onParseFinished();
        }
        Storage storage = mStorage;
        storage.getClass();
        String pushId = CommonPreferences.getStringImpl("EXPERIMENTS_UPDATE_PUSH_ID", null);
        ensureAppVersionExist();
        String config = downloadResult.config;
        ensureAppVersionExist();
        storage.getClass();
        // Uses the same version rule as init: a stored config without a version counts as absent,
        // so equals is false and the download is handled as new.
        boolean equals = config.equals(CommonPreferences.getStringImpl("EXPERIMENTS_CONFIG_VERSION", null) != null ? CommonPreferences.getStringImpl("EXPERIMENTS_CONFIG", null) : null);
        // A pending push id forces handling even when the config is unchanged, and the id is then
        // attached to the logged event.
        if (!(pushId == null && equals)) {
            Map map = Collections.EMPTY_MAP;
            if (pushId != null) {
                map = Collections.singletonMap("push id", pushId);
            }
            MainReporter.logEvent("exps downloaded", map);
            downloadResult.config.getClass();
            Object debugHelper = mAbtController.debugHelper;
            CommandLine commandLine = CommandLine.sInstance;
            // With force-local-abt the stored config is left untouched, but next-launch changes
            // are still computed from the download.
            if (!commandLine.hasSwitch("force-local-abt")) {
                setAsRemote(downloadResult);
            }
            StudiesConfig studies = downloadResult.studies;
            mDebugOptions.getClass();
            // With force-empty-experiments-config the next init would select from no studies, so
            // no changes are reported.
            if (!commandLine.hasSwitch("force-empty-experiments-config")) {
                ObserverList nextLaunchListeners = mNextLaunchEventListeners;
                // Selection over the downloaded studies runs only when a next-launch listener is
                // registered.
                if (!nextLaunchListeners.isEmpty()) {
                    StudiesCatalog activeStudiesCatalog = getActiveStudiesCatalog();
                    HashMap studyMap = studies.studies;
                    SimpleFilterRelationProvider simpleFilterRelationProvider = new SimpleFilterRelationProvider(mSimpleFilterRelationProviderBuilder.values);
                    FilterDataProvider filterDataProvider = new FilterDataProvider(mFilterDataProviderBuilder.parameters);
                    String switchValue = commandLine.getSwitchValue("force-experiments");
                    Integer forcedExperimentsSlotValue = mDebugOptions.getForcedExperimentsSlotValue();
                    activeStudiesCatalog.getClass();
                    // Forced studies are parsed in the same way as in createStudiesCatalog, so
                    // they can be skipped below.
                    Map studiesFromCommandLine = !TextUtils.isEmpty(switchValue) ? StudiesCatalog.getStudiesFromCommandLine(forcedExperimentsSlotValue, switchValue == null ? "" : switchValue) : null;
                    // Studies whose selected group differs from the active one.
                    HashMap changedGroups = new HashMap();
                    GroupSelection statusLine = new GroupSelection();
                    for (Map.Entry entry : (Set<Map.Entry>) studyMap.entrySet()) {
                        Study study = (Study) entry.getValue();
                        String name = study.mName;
                        // A forced study is skipped because the next launch forces it again
                        // whatever the download says.
                        if (!(studiesFromCommandLine != null && studiesFromCommandLine.containsKey(name))) {
                            // Selection uses the active catalog's type, the uuid that init passed,
                            // so each study is evaluated with the same value as in the active
                            // catalog.
                            String catalogType = (String) activeStudiesCatalog.type;
                            try {
                                study.getSelectedGroup(catalogType, simpleFilterRelationProvider, filterDataProvider, forcedExperimentsSlotValue, statusLine);
                            } catch (RuntimeException ignored) {
                            }
                            String groupName = statusLine.mString;
                            if (groupName != null) {
                                StudyInfo studyInfo = (StudyInfo) ((HashMap) activeStudiesCatalog.value).get(name);
                                // A study missing from the active catalog counts as changed, since
                                // its stored group is null. A study that now gets no group is not
                                // reported, and neither is one dropped from the new config.
                                if (!groupName.equals(studyInfo != null ? studyInfo.groupName : null)) {
                                    changedGroups.put(name, statusLine.mString);
                                }
                            }
                        }
                    }
                    if (!changedGroups.isEmpty()) {
                        Iterator it2 = nextLaunchListeners.iterator();
                        while (true) {
                            ObserverList$ObserverListIterator observerListIterator2 = (ObserverList$ObserverListIterator) it2;
                            if (!observerListIterator2.hasNext()) {
                                break;
                            }
                            // Each listener's handling (the welcome page's bridge call) moved, body
                            // unchanged, to WelcomePageUrlProvider$ExperimentsListener.
                            ((ExperimentsManager$NextLaunchEventListener) observerListIterator2.next()).onNextLaunchGroupsChanged(changedGroups);
                        }
                    }
                }
            }
        }
        // Clears the push id so that a later unchanged download is skipped again.
        CommonPreferences.setString("EXPERIMENTS_UPDATE_PUSH_ID", null);
    }

    /**
     * Accepts only relations 0, 1 and 2 for dates; any other relation is rejected and nothing is
     * registered. A later registration under the same filterName replaces the earlier one.
     */
    public final void registerDateRelationFilter(int relation, String parameterName, String filterName) {
        SimpleFilterRelationProvider.Builder builder = this.mSimpleFilterRelationProviderBuilder;
        DateSimpleFilterParameterHandler handler = new DateSimpleFilterParameterHandler(parameterName, relation, 0);
        if (relation != 0 && relation != 2 && relation != 1) {
            bl0$$ExternalSyntheticLambda0.m$1(PendingValue$$ExternalSyntheticOutline0.m(relation, "Date parameters don't support `", "` relation"));
            return;
        }
        builder.values.put(filterName, handler);
    }

    /**
     * Converts seconds to a date through mFilterDateFactory and registers it as variable name with
     * type code 2, matching the date relation filters.
     */
    public final void registerDateVariable(long seconds, String name) {
        this.mFilterDataProviderBuilder.setParameter(this.mFilterDateFactory.create(seconds), 2, name);
    }

    /**
     * Int and long filters use the same handler with type code 0 and accept any relation, unlike
     * the date and string variants.
     */
    public final void registerIntRelationFilter(int relation, String parameterName, String filterName) {
        SimpleFilterRelationProvider.Builder builder = this.mSimpleFilterRelationProviderBuilder;
        LongSimpleFilterParameterHandler handler = new LongSimpleFilterParameterHandler(parameterName, relation, 0);
        builder.values.put(filterName, handler);
    }

    public final void registerLongRelationFilter(int relation, String parameterName, String filterName) {
        SimpleFilterRelationProvider.Builder builder = this.mSimpleFilterRelationProviderBuilder;
        LongSimpleFilterParameterHandler handler = new LongSimpleFilterParameterHandler(parameterName, relation, 0);
        builder.values.put(filterName, handler);
    }

    /**
     * String filters use type code 1 and accept only relations 0 and 3; any other relation
     * registers nothing.
     */
    public final void registerStringRelationFilter(int relation, String parameterName, String filterName) {
        SimpleFilterRelationProvider.Builder builder = this.mSimpleFilterRelationProviderBuilder;
        LongSimpleFilterParameterHandler handler = new LongSimpleFilterParameterHandler(parameterName, relation, 1);
        if (relation != 0 && relation != 3) {
            bl0$$ExternalSyntheticLambda0.m$1(PendingValue$$ExternalSyntheticOutline0.m(relation, "String parameters don't support `", "` relation"));
            return;
        }
        builder.values.put(filterName, handler);
    }

    /**
     * Like all variables, it must be registered before init or a download to take part in that
     * selection pass.
     */
    public final void registerStringVariable(String name, String value) {
        this.mFilterDataProviderBuilder.setParameter(value, 0, name);
    }

    /**
     * Adds a study with status -1, the default logging and no params, but only when the name is
     * absent, so an existing selection, including a forced one, is never overwritten. The active
     * catalog's map is changed in place, so getExperimentValuesToLog sees the new study.
     */
    public final void setExperimentValue(String studyName, String groupName) {
        HashMap studies = (HashMap) getActiveStudiesCatalog().value;
        if (!studies.containsKey(studyName)) {
            studies.put(studyName, new StudyInfo(-1, groupName, Study.DEFAULT_LOGGING_METHOD, Collections.EMPTY_MAP));
        }
    }
}
