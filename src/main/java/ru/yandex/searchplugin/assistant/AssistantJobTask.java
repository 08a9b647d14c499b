/*
 * Runs one of three background jobs, chosen by which constructor built the runnable. Each
 * constructor sets classId and stores its three arguments in the untyped fields params, component
 * and outer, whose meaning depends on classId; execute switches on classId and casts them back.
 * Case 0 runs a network retry job and then reports it finished. Case 1 warms up app components, at
 * most once per process, by queueing groups of warm-up tasks on an executor. The remaining case
 * makes a blocking HTTP GET for a link and posts the result to a main-thread handler.
 */
package ru.yandex.searchplugin.assistant;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobParameters;
import android.net.Uri;
import android.os.Handler;

import com.yandex.android.common.logger.Log;
import com.yandex.android.log.SessionLoggerJob;
import com.yandex.android.utils.NamedRunnable;
import com.yandex.android.websearch.net.NetworkRetryService$1;
import com.yandex.android.websearch.net.OkHttpClientFactory;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.utils.AppLaunchInfo;
import com.yandex.searchapp.flexntp.FlexNtpWarmUpTask;
import com.yandex.searchapp.flexntp.FlexSingleComponentNtwWarmUpTask;
import com.yandex.searchapp.flexntp.VideoPlayerWarmUpTask;
import com.yandex.yatagan.Optional;


import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.rustore.sdk.appupdate.SdkUtils;
import ru.yandex.searchplugin.GdprHandlerRunnable;
import ru.yandex.searchplugin.app.DivKitStaticsWarmUpTask;
import ru.yandex.searchplugin.app.PaletteWarmUpTask;
import ru.yandex.searchplugin.app.WarmUpTask;
import ru.yandex.searchplugin.marketpopup.MarketPopupHttpUriHandler;

public final class AssistantJobTask extends NamedRunnable {
    // Selects which of the three tasks this runnable performs
    public final int classId;
    /**
     * Job parameters for case 0, the Application for case 1, the URI handler for case 2.
     */
    public final Object params;
    /**
     * App component for case 0, executor for case 1, activity for case 2.
     */
    public final Object component;
    /**
     * Retry service for case 0, component provider for case 1, link URI for case 2.
     */
    public final Object outer;

    /**
     * The component provider is only resolved inside execute, after the launch checks pass, so
     * building this task never creates the component.
     */
    public AssistantJobTask(Application application, ExecutorService executor, Provider<YazekaAppMainApplicationComponent> component) {
        super("ApplicationComponentWarmUp", 0);
        this.classId = 1;
        this.params = application;
        this.component = executor;
        this.outer = component;
    }

    /**
     * classId 2 has no case label, so execute reaches the redirect code below the switch through
     * default.
     */
    public AssistantJobTask(MarketPopupHttpUriHandler marketPopupHttpUriHandler, Activity activity, Uri value) {
        super("MarketPopupRedirect", 0);
        this.classId = 2;
        this.params = marketPopupHttpUriHandler;
        this.component = activity;
        this.outer = value;
    }

    /**
     * The arguments are stored out of parameter order: the job parameters go into params and the
     * service into outer, matching the casts in case 0.
     */
    public AssistantJobTask(NetworkRetryService$1 networkRetryService, JobParameters jobParameters, Yatagan$YazekaAppMainApplicationComponent component) {
        super("AssistantServiceJob", 0);
        this.classId = 0;
        this.params = jobParameters;
        this.component = component;
        this.outer = networkRetryService;
    }

    @Override
    public final void execute() {
        switch (this.classId) {
            case 0: {
                NetworkRetryService$1 networkRetryService = (NetworkRetryService$1) this.outer;
                JobParameters jobParameters = (JobParameters) this.params;
                // The finally block calls jobFinished with a reschedule flag of false whether the
                // job returns or throws.
                try {
                    NetworkRetryService$1._$$Nest$mexecuteJob(networkRetryService, jobParameters,
                            (Yatagan$YazekaAppMainApplicationComponent) this.component);
                } catch (RuntimeException runtimeException) {
                    // A RuntimeException is caught here and not rethrown, so it does not escape
                    // this runnable.
                    jobParameters.getJobId();
                } finally {
                    networkRetryService.jobFinished(jobParameters, false);
                }
                return;
            }
            case 1: {
                // This static flag makes warm-up run once per process. It is set only after the
                // root-task check below, so a launch with no root task leaves it false and a later
                // run may retry.
                if (SdkUtils.warmUpWasHandled) return;
                AppLaunchInfo appLaunchInfo = new AppLaunchInfo((Application) this.params);
                if (Log.isEnabled()) {
                    appLaunchInfo.toString();
                }
                if (appLaunchInfo.rootTask == null) return;
                SdkUtils.warmUpWasHandled = true;
                YazekaAppMainApplicationComponent yazekaAppMainApplicationComponent = (YazekaAppMainApplicationComponent) ((Provider) this.outer).get();
                Yatagan$YazekaAppMainApplicationComponent yataganComponent = (Yatagan$YazekaAppMainApplicationComponent) yazekaAppMainApplicationComponent;
                boolean singleComponentEnabled = yataganComponent.mFeaturesFLEX_SINGLE_COMPONENT_isEnabled;
                Optional optional = Optional.Empty;
                boolean flexNtpEnabled = yataganComponent.mFeaturesFLEX_NTP_isEnabled;
                Optional flexNtpOptional;
                // With FLEX_NTP on, the single-component flag picks exactly one of these two tasks
                // (off gives provider 309, on gives 310). With FLEX_NTP off, neither is created.
                if (flexNtpEnabled && !singleComponentEnabled) {
                    Lazy providerImpl = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(yataganComponent, 309, 0);
                    flexNtpOptional = new Optional(providerImpl);
                } else {
                    flexNtpOptional = optional;
                }
                Optional singleComponentOptional;
                if (flexNtpEnabled && singleComponentEnabled) {
                    Lazy providerImpl = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(yataganComponent, 310, 0);
                    singleComponentOptional = new Optional(providerImpl);
                } else {
                    singleComponentOptional = optional;
                }
                // The video player task depends only on this flag. It reuses the shared Empty
                // optional, which stays empty when the flag is off.
                if (yataganComponent.mFeaturesFEED_SCROLL_OPTIMIZATION_getWarmUp) {
                    Lazy providerImpl = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(yataganComponent, 311, 0);
                    optional = new Optional(providerImpl);
                }
                // An empty Optional has a null value, so get is skipped and the task is null.
                // filterNotNull then drops it, which can leave the first group empty, and that
                // group is still queued.
                Provider flexNtpProvider = (Provider) flexNtpOptional.value;
                FlexNtpWarmUpTask flexNtpTask = flexNtpProvider != null ? (FlexNtpWarmUpTask) flexNtpProvider.get() : null;
                Provider singleComponentProvider = (Provider) singleComponentOptional.value;
                FlexSingleComponentNtwWarmUpTask singleComponentTask = singleComponentProvider != null
                        ? (FlexSingleComponentNtwWarmUpTask) singleComponentProvider.get() : null;
                Provider videoPlayerProvider = (Provider) optional.value;
                VideoPlayerWarmUpTask videoPlayerTask = videoPlayerProvider != null
                        ? (VideoPlayerWarmUpTask) videoPlayerProvider.get() : null;
                // Each inner list is wrapped in one SessionLoggerJob, so the executor receives
                // four jobs, queued in this order.
                List<List> appMainTasks = CollectionsKt.listOf(new List[]{
                        ArraysKt.filterNotNull(new WarmUpTask[]{flexNtpTask, singleComponentTask, videoPlayerTask}),
                        CollectionsKt.listOf(new WarmUpTask[]{
                                new PaletteWarmUpTask(yazekaAppMainApplicationComponent, 0),
                                new PaletteWarmUpTask(yazekaAppMainApplicationComponent, 2),
                                new PaletteWarmUpTask(yazekaAppMainApplicationComponent, 3)}),
                        Collections.singletonList(new DivKitStaticsWarmUpTask()),
                        Collections.singletonList(new PaletteWarmUpTask(yazekaAppMainApplicationComponent, 1))});
                for (List appMainTasks2 : appMainTasks) {
                    ((ExecutorService) this.component).execute(new SessionLoggerJob(appLaunchInfo, appMainTasks2));
                }
                // These calls run on the calling thread after the four jobs are queued, so they
                // can overlap with the warm-up work on the executor.
                yataganComponent.getAppPreferencesManager();
                yataganComponent.accessUriHandlerManager();
                yataganComponent.cacheFontProviderImpl();
                return;
            }
            default:
                break;
        }
        // Resolves one HTTP redirect of the link, falling back to the original link
        Uri clientUri = (Uri) this.outer;
        Activity clientActivityContext = (Activity) this.component;
        MarketPopupHttpUriHandler httpHandler = (MarketPopupHttpUriHandler) this.params;
        Handler uiHandler = httpHandler.mainHandler;
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url(clientUri.toString());
        Request request = builder.build();
        // The client is fetched from the factory on every run, through the handler's lazy
        // reference.
        OkHttpClient okHttpClient = ((OkHttpClientFactory) httpHandler.okHttpClientFactory.get()).mOkHttpClient;
        Response response = null;
        // A network failure leaves response null, which leads to the fallback below.
        try {
            response = okHttpClient.newCall(request).execute();
        } catch (IOException ignored) {
        }
        if (response != null) {
            // Only the listed redirect codes are followed. For example, a 302 with a Location
            // header posts the parsed target and returns, while a 200, a 304 or a 404 falls
            // through to the fallback.
            switch (response.code()) {
                default: {
                    break;
                }
                case 300:
                case 301:
                case 302:
                case 303:
                case 307:
                case 308:
                {
                    String location = response.headers().get("Location");
                    // A redirect without a Location header is handled like any other status and
                    // ends in the fallback.
                    if (location == null) break;
                    Uri parsedLocation = Uri.parse(location);
                    // Posting to the main handler moves the follow-up work off this background
                    // thread; the early return skips the fallback post.
                    uiHandler.post(new AssistantJobTask$Runnable(httpHandler, clientActivityContext, parsedLocation));
                    return;
                }
            }
        }
        // If no redirect was found, the original link string is posted unchanged, so every run
        // ends in exactly one post to the main handler.
        String fallbackUri = clientUri.toString();
        uiHandler.post(new GdprHandlerRunnable(24, httpHandler, fallbackUri));
    }
}
