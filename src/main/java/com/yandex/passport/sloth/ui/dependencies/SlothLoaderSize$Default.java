package com.yandex.passport.sloth.ui.dependencies;

import com.evraro.size.MetricsKt;

/**
 * Default variants of the sloth loader size, animation and background, selected by classId.
 */
public final class SlothLoaderSize$Default implements SlothLoaderAnimation, SlothLoaderBackground, SlothLoaderSize {

    public static final SlothLoaderSize$Default WRAP_CONTENT_A = new SlothLoaderSize$Default(1);

    public static final SlothLoaderSize$Default WRAP_CONTENT_B = new SlothLoaderSize$Default(2);

    public static final SlothLoaderSize$Default INSTANCE = new SlothLoaderSize$Default(0);

    public static final SlothLoaderSize$Default MATCH_PARENT = new SlothLoaderSize$Default(3);

    public static final SlothLoaderSize$Default WRAP_CONTENT_C = new SlothLoaderSize$Default(4);

    /** The default loader animation and background (DefaultSlothUiSettings, BaseSlothUiSettings); ids 2 and 4 size like wrap content. */
    public static final SlothLoaderSize$Default LOADER_ANIMATION = WRAP_CONTENT_B;

    public static final SlothLoaderSize$Default LOADER_BACKGROUND = WRAP_CONTENT_C;

    /**
     * One class serves as the default animation, background and size; toSize reads only this id.
     */
    public final int classId;

    public SlothLoaderSize$Default(int classId) {
        this.classId = classId;
    }

    @Override
    public SlothLoaderSize$Size toSize() {
        // Only id 0 gives a fixed size. Id 3 gives -1 on both axes, the Android MATCH_PARENT
        // value, and every other id gives -2, WRAP_CONTENT.
        switch (classId) {
            case 0: {
                // 50dp converted to pixels
                float density = MetricsKt.metrics.density;
                // The cast truncates, so density 2.75 gives 137 px, not 138.
                return new SlothLoaderSize$Size((int) (50 * density), (int) (50 * density));
            }
            case 3: return new SlothLoaderSize$Size(-1, -1);
            default: return new SlothLoaderSize$Size(-2, -2);
        }
    }
}
