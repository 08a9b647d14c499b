package com.yandex.divpro.stories.story;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.yandex.div.core.Div2Context;
import com.yandex.div.core.view2.Div2View;

import java.util.Collections;
import java.util.List;

import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter;

/**
 * The slides of one story: a pager of Div2Views, one page per DivData of {@link #content}. The
 * current slide changes only through {@link #currentSlide} (taps and the rotation timer), so the
 * pager's own swipe is off; swipes belong to the story pager around it.
 */
public final class StoryContentView extends FrameLayout {
    public final Div2Context context;
    public final ViewPager2 viewPager;
    public final MtUiAbbrAdapter pagerAdapter;
    public List content = Collections.emptyList();
    public int currentSlide;

    public StoryContentView(Div2Context context) {
        super(context);
        this.context = context;
        this.viewPager = new ViewPager2(context);
        this.viewPager.setUserInputEnabled(false);
        this.pagerAdapter = new MtUiAbbrAdapter(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        addView(this.viewPager, -1, -1);
    }

    public final int getCurrentSlide() {
        return this.currentSlide;
    }

    /** Shows the slides from data, starting at startSlidePosition (kept within the slides). */
    public final void initWithContent(int startSlidePosition, List data) {
        this.content = data;
        this.currentSlide = Math.max(0, Math.min(startSlidePosition, data.size() - 1));
        this.pagerAdapter.notifyDataSetChanged();
        this.viewPager.setCurrentItem(this.currentSlide, false);
    }

    /** Moves to the next slide; false on the last one. */
    public final boolean nextSlide() {
        if (this.currentSlide >= this.content.size() - 1) {
            return false;
        }
        this.currentSlide++;
        this.viewPager.setCurrentItem(this.currentSlide, false);
        return true;
    }

    public static final class StoryPagerAdapter {
        private StoryPagerAdapter() {
        }

        /** A slide page: the Div2View that shows one DivData. */
        public static final class ViewHolder extends RecyclerView.ViewHolder {
            public final Div2View view;

            public ViewHolder(Div2View view) {
                super(view);
                this.view = view;
            }
        }
    }
}
