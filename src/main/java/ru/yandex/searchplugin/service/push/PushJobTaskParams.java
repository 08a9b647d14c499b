package ru.yandex.searchplugin.service.push;

import android.app.job.JobParameters;

import com.yandex.android.websearch.net.RequestExecutorServiceImpl;

/** A push job's task: the servlet that finishes the job (a), the job (b) and the executor its request runs on (c). */
public final class PushJobTaskParams {
    public final JobPushSyncServlet a;
    public final JobParameters b;
    public final RequestExecutorServiceImpl c;

    public PushJobTaskParams(JobPushSyncServlet a, JobParameters b, RequestExecutorServiceImpl c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
