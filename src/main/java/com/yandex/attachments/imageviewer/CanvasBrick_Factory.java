/*
 * Builds four kinds of objects from one Dagger factory class, chosen by classId: 0 gives a
 * CanvasBrick, 1 an AttachViewPresenter, 2 a DaggerUiComponent$UiComponentImpl, and any other
 * value a VideoPlayerBrick. The three provider fields are named after the CanvasBrick case; in the
 * other cases they supply different types, which get() casts to what each constructor takes. Each
 * get() call builds a new object.
 */
package com.yandex.attachments.imageviewer;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.base.data.FileInfoDataSource;
import com.yandex.attachments.chooser.AttachViewPresenter;
import com.yandex.attachments.chooser.config.ChooserConfig;
import com.yandex.attachments.imageviewer.dagger.DaggerUiComponent$UiComponentImpl;
import com.yandex.images.ImageManagerImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class CanvasBrick_Factory implements Factory {
    public final int classId;
    public final InstanceFactory activityProvider;
    public final InstanceFactory fileInfoProvider;
    public final InstanceFactory imageManagerProvider;

    public CanvasBrick_Factory(InstanceFactory activityProvider, InstanceFactory imageManagerProvider, InstanceFactory fileInfoProvider, int classId) {
        this.classId = classId;
        this.activityProvider = activityProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.fileInfoProvider = fileInfoProvider;
    }

    @Override
    public final Object get() {
        int id = this.classId;
        InstanceFactory fileInfoFactory = this.fileInfoProvider;
        InstanceFactory imageManagerFactory = this.imageManagerProvider;
        InstanceFactory activityFactory = this.activityProvider;
        Activity activity;
        switch (id) {
            case 0:
                activity = (Activity) activityFactory.get();
                // The image manager provider is wrapped in DoubleCheck.lazy, so CanvasBrick
                // fetches it only when it calls get(), and the lazy asks the provider at most
                // once.
                return new CanvasBrick(activity, DoubleCheck.lazy(imageManagerFactory), (FileInfo) fileInfoFactory.get());
            case 1:
                Activity chooserActivity = (Activity) activityFactory.get();
                // Here the middle provider supplies a FileInfoDataSource and the last one the
                // ChooserConfig.
                FileInfoDataSource fileInfoDataSource = (FileInfoDataSource) imageManagerFactory.get();
                return new AttachViewPresenter(chooserActivity, fileInfoDataSource, (ChooserConfig) fileInfoFactory.get());
            case 2:
                FragmentActivity fragmentActivity = (FragmentActivity) activityFactory.get();
                ImageManagerImpl imageManager = (ImageManagerImpl) imageManagerFactory.get();
                UiConfiguration uiConfiguration = (UiConfiguration) fileInfoFactory.get();
                return new DaggerUiComponent$UiComponentImpl();
            // Any classId other than 0 to 2 lands here; the middle provider supplies the FileInfo
            // and the last one the image manager, the reverse of case 0.
            default:
                Activity playerActivity = (Activity) activityFactory.get();
                return new VideoPlayerBrick(playerActivity, (FileInfo) imageManagerFactory.get(), (ImageManagerImpl) fileInfoFactory.get());
        }
    }
}
