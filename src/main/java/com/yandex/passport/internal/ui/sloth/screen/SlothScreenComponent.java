/*
 * Declares a component that adds a view model factory to SlothComposeDependencies, plus a chained
 * builder that takes Sloth headers and SlothParams and produces the component.
 */
package com.yandex.passport.internal.ui.sloth.screen;

import java.util.Map;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.ui.dependencies.SlothComposeDependencies;

public interface SlothScreenComponent extends SlothComposeDependencies {
    SlothScreenViewModel.Factory getViewModelFactory();

    public interface Builder {
        SlothScreenComponent build();

        Builder setSlothHeaders(Map headers);

        Builder setSlothParams(SlothParams slothParams);
    }
}
