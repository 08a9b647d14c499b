/*
 * A frame layout that inflates the dictionary layout into itself and inspects each touch before
 * normal dispatch. When a listener is set, a down event is tested against the on-screen bounds of
 * a tabs scroll view reached through that listener. On a hit, the check follows the chain on to
 * the controller's tab container. The event is always handed to the superclass afterwards, so this
 * check never consumes a touch.
 */
package ru.yandex.mt.ui.dict;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

import ru.rustore.sdk.pushclient.app.f;
import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.mt.views.ViewUtils;

public class MtUiDictView extends FrameLayout {

    /**
     * Null means touch events go straight to normal dispatch; assigned on the main thread through
     * setTouchEventListener.
     */
    @Nullable
    public MtUiDictView$TouchEventListener touchEventListener;

    public MtUiDictView(
            @NonNull Context context
    ) {
        this(context, null);
    }

    public MtUiDictView(
            @NonNull Context context,
            @Nullable AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public MtUiDictView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyle
    ) {
        super(context, attrs, defStyle);

        // Inflating with this view as root attaches the layout's children directly to it.
        LayoutInflater.from(context).inflate(R.layout.mt_ui_dict, this);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Read once into a local so the whole check works on one listener even if the field
        // changes.
        MtUiDictView$TouchEventListener touchEventListener = this.touchEventListener;
        if (touchEventListener != null) {
            DefaultHorizontalTabsTouchEvents tabsTouchEvents =
                    (DefaultHorizontalTabsTouchEvents) ((e) touchEventListener).b;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View tabs = (HorizontalScrollView) tabsTouchEvents.tabs;
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // A shared array is reused and filled by getLocationOnScreen, so no array is
                // allocated per event.
                int[] location = ViewUtils.VIEW_LOCATION;
                tabs.getLocationOnScreen(location);
                int left = location[0];
                // touch started inside the tabs area
                if (rawX > left && rawY > location[1] && rawX < tabs.getWidth() + left) {
                    int top = location[1];
                    if (rawY < tabs.getHeight() + top) {
                        f listener = (f) tabsTouchEvents.listener;
                        if (listener != null) {
                            MtUiDictViewController controller = (MtUiDictViewController) listener.b;
                            // Goes on only when the controller has a dictListener and a tab
                            // container with a first child.
                            if (controller.dictListener != null) {
                                HorizontalScrollView tabContainer = controller.tabContainer;
                                if (tabContainer != null) {
                                    View childAt = tabContainer.getChildAt(0);
                                    if (childAt != null) {
                                        tabContainer.getPaddingLeft();
                                        tabContainer.getPaddingRight();
                                        tabContainer.getWidth();
                                        childAt.getWidth();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @MainThread
    public void setTouchEventListener(@Nullable MtUiDictView$TouchEventListener listener) {
        touchEventListener = listener;
    }
}
