/*
 * Dagger factory in which the class id selects one of four provisions from the single wrapped
 * provider. Id 0 reads the variant from SlothParams, id 1 invokes a SlothDependenciesFactory, and
 * id 2 builds a SlothSslErrorHandler from a Context. Any other id returns the url provider of
 * SlothDependencies. The wrapped provider's type must match the id, or the cast in get() throws
 * ClassCastException.
 */
package com.yandex.passport.internal.ui.sloth.screen;

import android.content.Context;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.internal.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.SlothSslErrorHandler;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.data.SlothVariant;
import com.yandex.passport.sloth.dependencies.SlothDependencies;
import com.yandex.passport.sloth.dependencies.SlothUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlothModule_ProvideSlothVariantFactory implements Factory {
    public final int $r8$classId;
    public final Provider slothParamsProvider;
    public final SlothModule module;

    public SlothModule_ProvideSlothVariantFactory(SlothModule slothModule, Provider provider, int i4) {
        this.$r8$classId = i4;
        this.module = slothModule;
        this.slothParamsProvider = provider;
    }

    @Override
    public final Object get() {
        SlothVariant slothVariant;
        int i4 = this.$r8$classId;
        switch (i4) {
            case 0:
                SlothParams slothParams = (SlothParams) this.slothParamsProvider.get();
                // Calling getClass() on the module throws NullPointerException if the module is
                // null, so this acts as a null check.
                this.module.getClass();
                slothVariant = slothParams.variant;
                UtilsKt.checkNotNullFromProvides(slothVariant);
                return slothVariant;
            case 1:
                SlothDependenciesFactory slothDependenciesFactory = (SlothDependenciesFactory) this.slothParamsProvider.get();
                this.module.getClass();
                // Each get() calls invoke() again, and this factory caches nothing.
                return slothDependenciesFactory.invoke();
            case 2:
                Context context = (Context) this.slothParamsProvider.get();
                this.module.getClass();
                // A new handler is built on every get() call.
                return new SlothSslErrorHandler(context);
            default:
                SlothDependencies slothDependencies = (SlothDependencies) this.slothParamsProvider.get();
                this.module.getClass();
                SlothUrlProvider slothUrlProvider = slothDependencies.urlProvider;
                UtilsKt.checkNotNullFromProvides(slothUrlProvider);
                return slothUrlProvider;
        }
    }
}
