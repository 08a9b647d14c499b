package com.yandex.div.core.dagger;

import android.content.Context;

import com.yandex.div.core.DivConfiguration;
import com.yandex.div.core.expression.variables.DivVariableController;
import com.yandex.div.core.tooltip.DivTooltipController;
import com.yandex.div.core.view2.Div2Builder;
import com.yandex.div.core.view2.DivBinder;
import com.yandex.div.histogram.DivParsingHistogramReporter;

/** The div engine's component graph: one {@link Div2ComponentImpl} a div context, one view part a div view. */
public final class Yatagan$DivKitComponent {
    public final Context mApplicationContext;
    private DivParsingHistogramReporter mDivParsingHistogramReporter;

    public Yatagan$DivKitComponent(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    /** The parsing reporter of the process, made once; its interface has no members to call. */
    public synchronized DivParsingHistogramReporter cacheDivParsingHistogramReporter() {
        if (mDivParsingHistogramReporter == null) {
            mDivParsingHistogramReporter = new DivParsingHistogramReporter() {
            };
        }
        return mDivParsingHistogramReporter;
    }

    /** The parts that the div views of one context share. */
    public static final class Div2ComponentImpl implements Div2Component {
        public final DivConfiguration mConfiguration;
        public final DivVariableController mDivVariableController;

        public Div2ComponentImpl(DivConfiguration configuration) {
            mConfiguration = configuration;
            mDivVariableController = configuration.mDivVariableController;
        }

        private DivTooltipController mDivTooltipController;
        private DivBinder mDivBinder;
        private Div2Builder mDiv2Builder;

        public DivVariableController getDivVariableController() {
            return mDivVariableController;
        }

        /** The tooltip controller of this context, made once. */
        public synchronized DivTooltipController cacheDivTooltipController() {
            if (mDivTooltipController == null) {
                mDivTooltipController = new DivTooltipController();
            }
            return mDivTooltipController;
        }

        /** The view binder of this context, made once. */
        public synchronized DivBinder cacheDivBinder() {
            if (mDivBinder == null) {
                mDivBinder = new DivBinder();
            }
            return mDivBinder;
        }

        /** The view builder of this context, made once; callers warm it up early. */
        public synchronized Div2Builder cacheDiv2Builder() {
            if (mDiv2Builder == null) {
                mDiv2Builder = new Div2Builder(cacheDivBinder());
            }
            return mDiv2Builder;
        }

        /** The parts of one div view. */
        public static final class Div2ViewComponentImpl implements Div2ViewComponent {
            public final Div2ComponentImpl mDiv2Component;

            public Div2ViewComponentImpl(Div2ComponentImpl div2Component) {
                mDiv2Component = div2Component;
            }
        }
    }
}
