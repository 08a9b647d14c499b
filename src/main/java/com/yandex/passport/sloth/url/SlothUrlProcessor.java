/*
 * Holds everything URL processing needs: parameters, a base-URL provider, a SlothUrlChecker,
 * finish and error processors, and a reporter. All are fixed at construction and exposed as public
 * final fields.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.internal.sloth.SlothBaseUrlProviderImpl;
import com.yandex.passport.sloth.SlothErrorProcessor;
import com.yandex.passport.sloth.SlothFinishProcessor;
import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.data.SlothParams;

public final class SlothUrlProcessor {
    public final SlothBaseUrlProviderImpl baseUrlProvider;
    public final SlothErrorProcessor errorProcessor;
    public final SlothFinishProcessor finishProcessor;
    public final SlothParams params;
    public final SlothReporter reporter;
    public final SlothUrlChecker urlChecker;

    /**
     * Arguments arrive in a different order from the field declarations, so call sites must follow
     * this constructor order. No argument is checked for null.
     */
    public SlothUrlProcessor(SlothParams slothParams, SlothBaseUrlProviderImpl slothBaseUrlProviderImpl, SlothUrlChecker slothUrlChecker, SlothFinishProcessor slothFinishProcessor, SlothErrorProcessor slothErrorProcessor, SlothReporter slothReporter) {
        this.params = slothParams;
        this.baseUrlProvider = slothBaseUrlProviderImpl;
        this.urlChecker = slothUrlChecker;
        this.finishProcessor = slothFinishProcessor;
        this.errorProcessor = slothErrorProcessor;
        this.reporter = slothReporter;
    }
}
