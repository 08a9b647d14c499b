package ru.yandex.searchplugin;

/**
 * A holder of three values that many callers share; $r8$classId tells which use it serves (the
 * callers read the values back with the types they put in). The dialog's image store
 * (ru.yandex.searchplugin.dialog.markwon.AliceStore) extends it.
 */
public class YandexApplicationLib {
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

    // The lifecycle-owner form (the dialog's image store) moved to ru.yandex.searchplugin.dialog.markwon.AliceStore.
}
