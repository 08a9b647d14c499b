/*
 * Supplies request factories for dependency injection from one shared class: the int given at
 * construction decides, on every get() call, which request factory type to build and which
 * trailing selector to pass. Each get() fetches a RequestCreator and then a CommonBackendQuery
 * from the two providers and constructs a new factory from them. The providers are raw, so a
 * provider of the wrong type fails with ClassCastException only when get() runs, not at
 * construction. A classId outside 0 to 28 falls through to the default branch.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.CommonBackendQuery;
import com.yandex.passport.data.network.core.RequestCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConfigRequest_RequestFactory_Factory implements Factory {
    /**
     * Fixed for the object's lifetime; it selects the switch branch taken in get().
     */
    public final int $r8$classId;
    public final Provider commonBackendQueryProvider;
    public final Provider requestCreatorProvider;

    /**
     * The first provider must yield a RequestCreator and the second a CommonBackendQuery; passing
     * them swapped still compiles but fails at the casts in get().
     */
    public GetConfigRequest_RequestFactory_Factory(Provider provider, Provider provider2, int classId) {
        this.$r8$classId = classId;
        this.requestCreatorProvider = provider;
        this.commonBackendQueryProvider = provider2;
    }

    /**
     * Builds a fresh factory on every call instead of caching one; both providers are queried each
     * time, so whether the dependencies are shared depends on those providers.
     */
    public final Object get() {
        // Arguments are evaluated left to right, so the RequestCreator provider is always queried
        // before the CommonBackendQuery provider.
        switch (this.$r8$classId) {
            // The trailing int is a separate selector from classId: classId 0 and 3 both build
            // GetConfigRequest.RequestFactory, passing 0 and 1.
            case 0:
                return new GetConfigRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 0);
            // DisablePhonishRequest.RequestFactory appears at classIds 1, 8, 14, 19 and 26 with
            // selectors 1, 0, 2, 3 and 4, so each selector value for this type has its own
            // classId.
            case 1:
                return new DisablePhonishRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 1);
            // ExperimentsRequest.RequestFactory follows the same pattern: classIds 2, 9, 15, 20
            // and 27 carry selectors 1, 0, 2, 3 and 4.
            case 2:
                return new ExperimentsRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 1);
            case 3:
                return new GetConfigRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 1);
            // CompleteStatusRequest.RequestFactory takes no selector, and neither do the builds at
            // classIds 21 and 25 or the default branch.
            case 4:
                return new CompleteStatusRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get());
            // GetChallengeRequest.RequestFactory is built at classIds 5, 11, 16 and 23 with
            // selectors 1, 0, 2 and 3.
            case 5:
                return new GetChallengeRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 1);
            // GetDeviceCodeRequest.RequestFactory is built at classIds 6, 12, 17 and 24 with
            // selectors 1, 2, 0 and 3, an order that differs from the other types.
            case 6:
                return new GetDeviceCodeRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 1);
            // RevokeMasterTokenRequest$RequestFactory is built at classIds 7, 13 and 18 with
            // selectors 1, 2 and 3; no classId passes it 0.
            case 7:
                return new RevokeMasterTokenRequest$RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 1);
            case 8:
                return new DisablePhonishRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 0);
            case 9:
                return new ExperimentsRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 0);
            // This completes the GetConfigRequest.RequestFactory set: classIds 0, 3, 10, 22 and 28
            // give selectors 0, 1, 2, 3 and 4.
            case 10:
                return new GetConfigRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 2);
            case 11:
                return new GetChallengeRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 0);
            case 12:
                return new GetDeviceCodeRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 2);
            case 13:
                return new RevokeMasterTokenRequest$RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 2);
            case 14:
                return new DisablePhonishRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 2);
            case 15:
                return new ExperimentsRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 2);
            case 16:
                return new GetChallengeRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 2);
            case 17:
                return new GetDeviceCodeRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 0);
            case 18:
                return new RevokeMasterTokenRequest$RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 3);
            case 19:
                return new DisablePhonishRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 3);
            case 20:
                return new ExperimentsRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 3);
            case 21:
                return new GetUserInfoRequest$RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get());
            case 22:
                return new GetConfigRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 3);
            case 23:
                return new GetChallengeRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 3);
            case 24:
                return new GetDeviceCodeRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 3);
            case 25:
                return new SendAuthToTrackRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get());
            case 26:
                return new DisablePhonishRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 4);
            case 27:
                return new ExperimentsRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 4);
            case 28:
                return new GetConfigRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get(), 4);
            // Reached by classId 29 and by every value outside 0 to 28, including negatives, so an
            // out-of-range id builds TryAddPlusDeviceRequest.RequestFactory instead of failing; a
            // new type needs its own case above this branch.
            default:
                return new TryAddPlusDeviceRequest.RequestFactory((RequestCreator) this.requestCreatorProvider.get(), (CommonBackendQuery) this.commonBackendQueryProvider.get());
        }
    }
}
