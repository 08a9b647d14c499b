package com.yandex.smartcam.screen.mode.switcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SwitcherLinearLayoutManagerV2Test {

    private RecyclerView list;
    private SwitcherLinearLayoutManagerV2 manager;

    @Before
    public void showModes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        manager = new SwitcherLinearLayoutManagerV2(activity, RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View mode = new View(parent.getContext());
                mode.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(mode) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        activity.setContentView(list);
        layOut();
        // The first layout asks to center mode 0, which stands at the start and can't move.
        list.getViewTreeObserver().dispatchOnPreDraw();
    }

    private void layOut() {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 100);
    }

    @Test
    public void aJumpedToModeIsCenteredBeforeTheNextDraw() {
        manager.scrollToPosition(6);
        layOut();
        list.getViewTreeObserver().dispatchOnPreDraw();

        View mode = manager.findViewByPosition(6);
        assertEquals(160, (mode.getLeft() + mode.getRight()) / 2);
        layOut();
        assertEquals(-1, manager.pendingScrollPosition);
    }

    @Test
    public void aSmoothScrollDropsThePendingCentering() {
        manager.scrollToPosition(6);

        list.smoothScrollToPosition(12);

        assertEquals(-1, manager.pendingScrollPosition);
        assertTrue(manager.isSmoothScrolling());
    }
}
