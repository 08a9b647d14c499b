package ru.yandex.searchplugin;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;

import ru.yandex.searchplugin.dialog.markwon.AliceStore$1;

/**
 * A holder of three values that many callers share; $r8$classId tells which use it serves (the
 * callers read the values back with the types they put in). The form with a lifecycle owner is
 * the dialog's image store: the image manager provider, the pending image requests and the
 * prefetched bitmaps, cleared when the owner is destroyed.
 */
public final class YandexApplicationLib {
    public final /* synthetic */ int $r8$classId;
    public final Object mApplication;
    public final Object mApplicationComponent;
    public final Object mStartComponent;

    public YandexApplicationLib(final Object application, final Object applicationComponent,
                                final Object startComponent, final int classId) {
        $r8$classId = classId;
        mApplication = application;
        mApplicationComponent = applicationComponent;
        mStartComponent = startComponent;
    }

    public YandexApplicationLib(final Object application, final Object applicationComponent,
                                final Object startComponent) {
        this(application, applicationComponent, startComponent, 0);
    }

    public YandexApplicationLib(final LifecycleOwner owner, final Object imageManagerProvider) {
        this(imageManagerProvider, new LinkedHashMap<>(), new LinkedHashMap<>(), 0);
        owner.getLifecycle().addObserver(new AliceStore$1(this, 0));
    }
}
