package androidx.camera.view;

import androidx.lifecycle.Observer;
import com.yandex.browser.ui.StatusBarTabColorObserver;

/**
 * The observer lambdas that the app's build merged into one class; {@code classId} tells which.
 * Id 28 is a tab's status-bar colour listener: each new colour is applied anew.
 */
public final class ColorObserverLambda implements Observer<Object> {

    public final Object owner;

    public final int classId;

    public ColorObserverLambda(Object owner, int classId) {
        this.owner = owner;
        this.classId = classId;
    }

    @Override
    public void onChanged(Object value) {
        if (classId == 28) {
            ((StatusBarTabColorObserver) owner).updateStatusBarColor();
        }
    }
}
