/*
 * Thread factory that lets the wrapped factory build each thread, then renames it with a fixed
 * prefix and a number taken from the session's counter.
 */
package ru.yandex.video.list_player_manager.impl.pool;

import androidx.camera.video.VideoEncoderSession;

import java.util.concurrent.ThreadFactory;

public final /* synthetic */ class YandexPlayerFactoryImpl$$ExternalSyntheticLambda1 implements ThreadFactory {
    public final /* synthetic */ ThreadFactory f$0;
    public final /* synthetic */ VideoEncoderSession f$1;

    public /* synthetic */ YandexPlayerFactoryImpl$$ExternalSyntheticLambda1(ThreadFactory threadFactory, VideoEncoderSession videoEncoderSession) {
        this.f$0 = threadFactory;
        this.f$1 = videoEncoderSession;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // All other thread settings come from the wrapped factory. The post-increment gives a
        // counter of 0 the name "YP:SStrmManager[0]" and leaves the counter at 1 for the next
        // thread.
        Thread thread = this.f$0.newThread(runnable);
        // The session's counter numbers the created threads
        thread.setName("YP:SStrmManager[" + this.f$1.mVideoEncoderState++ + "]");
        return thread;
    }
}
