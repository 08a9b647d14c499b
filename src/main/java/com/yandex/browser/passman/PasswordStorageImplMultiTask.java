/*
 * Deferred tasks that carry up to six captured values in generic fields; run casts them back
 * according to classId. Cases 0 and 2 create or update a password form through the native storage
 * bridge, rebuild the cached sorted list and notify observers. Case 1 hands camera surface data to
 * a builder, and case 3 queues a foreground portal sign-in request. Every other classId converts
 * UUID arrays to strings for a native shared-space call. Cases 0 and 2 read mPasswordStorageBridge
 * without a null check, so they need the bridge already created.
 */
package com.yandex.browser.passman;

import J.N;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.processing.SurfaceEdge;

import coil.ComponentRegistry;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal$FgSignInRequest;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController;
import com.yandex.browser.sync.signin.portal.PortalTabNavigationAuthControllerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import just.adapter.JustAdapterDelegate;

import org.chromium.base.Callback;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.yandex.shared_space.SharedSpaceServiceImpl;

// Runs one of several captured actions; classId selects which one.
public final class PasswordStorageImplMultiTask implements Runnable {
    public final int classId;
    /**
     * first is the target object in every case; the other fields change meaning per case, as the
     * casts in run show.
     */
    public final Object first;
    public final Object last;

    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object extra;

    @Override
    public final void run() {
        switch (this.classId) {
            case 0: {
                final PasswordStorageImpl impl = (PasswordStorageImpl) first;
                final String requestUrlScheme = (String) last;
                final String reqAuthScheme = (String) fourth;
                final String realmUrlScheme = (String) fifth;
                final String realmAuthScheme = (String) sixth;
                final Callback<PasswordForm> formCallback = (Callback<PasswordForm>) extra;
                PasswordStorageBridge passwordStorageBridge = impl.mPasswordStorageBridge;
                long nativeBridge = passwordStorageBridge.mNativePasswordStorageBridge;
                // Native lookup from the four strings; it returns the created form, or null.
                final PasswordForm passwordForm = (PasswordForm) N.M18iO4XN(nativeBridge, passwordStorageBridge, requestUrlScheme, reqAuthScheme, realmUrlScheme, realmAuthScheme);
                if (passwordForm != null) {
                    // Room for one more entry in case the form is appended.
                    final ArrayList<PasswordForm> items = new ArrayList<PasswordForm>(impl.mPasswordForms.size() + 1);

                    // Replace an equal form in place, otherwise append and re-sort.
                    boolean isMatched = false;
                    // Example: for cached [A, B], a returned B2 equal to B gives [A, B2] with
                    // order kept and no sort; a new C gives [A, B, C], which is then sorted.
                    for (final PasswordForm requestForm : impl.mPasswordForms) {
                        if (requestForm.equals(passwordForm)) {
                            items.add(passwordForm);
                            isMatched = true;
                        } else {
                            items.add(requestForm);
                        }
                    }

                    if (!isMatched) {
                        items.add(passwordForm);
                        Collections.sort(items);
                    }

                    // A fresh list in a read-only wrapper, so holders of the old list keep seeing
                    // it unchanged.
                    impl.mPasswordForms = Collections.unmodifiableList((List<? extends PasswordForm>) items);
                    // Order of delivery: the callback first, then onPasswordFormCreated for each
                    // observer, then the list-updated signal.
                    formCallback.onResult(passwordForm);
                    final ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) impl.mObservers.iterator();
                    while (iterator.hasNext()) {
                        ((PasswordStorage$Observer) iterator.next()).onPasswordFormCreated(passwordForm);
                    }
                    impl.notifyPasswordListUpdated();
                } else {
                    // On null only the callback hears of it; the list and observers are left as
                    // they were.
                    formCallback.onResult(null);
                }
                break;
            }
            case 1: {
                final ComponentRegistry.Builder builder = (ComponentRegistry.Builder) first;
                final CameraInternal firstCamera = (CameraInternal) this.last;
                final CameraInternal second = (CameraInternal) this.fourth;
                final SurfaceEdge surfaceEdge = (SurfaceEdge) fifth;
                final SurfaceEdge secondSurfaceEdge = (SurfaceEdge) sixth;
                final Map.Entry entry = (Map.Entry) extra;
                // All five captured values are passed on unchanged.
                builder.createAndSendSurfaceOutput(firstCamera, second, surfaceEdge, secondSurfaceEdge, entry);
                break;
            }
            case 2: {
                final PasswordStorageImpl impl = (PasswordStorageImpl) first;
                final PasswordForm passwordForm = (PasswordForm) extra;
                final String firstValue = (String) last;
                final String secondValue = (String) fourth;
                final String thirdValue = (String) fifth;
                final String fourthValue = (String) sixth;
                final PasswordStorageBridge passwordStorageBridge = impl.mPasswordStorageBridge;
                final long nativePasswordStorageBridge = passwordStorageBridge.mNativePasswordStorageBridge;
                // Native update of the old form from four strings; null leaves the list untouched
                // and notifies no one.
                final PasswordForm updatedForm = (PasswordForm) N.MYB5dAZP(nativePasswordStorageBridge, passwordStorageBridge, passwordForm, firstValue, secondValue, thirdValue, fourthValue);
                if (updatedForm != null) {
                    final ArrayList<PasswordForm> items = new ArrayList<PasswordForm>(impl.mPasswordForms.size());
                    for (final PasswordForm existingForm : impl.mPasswordForms) {
                        // Only entries equal to the old form are replaced; with no match the list
                        // keeps its content but is still re-sorted, and observers are still
                        // notified.
                        if (existingForm.equals(passwordForm)) {
                            items.add(updatedForm);
                        } else {
                            items.add(existingForm);
                        }
                    }
                    // Sorted every time, since the updated form may now belong elsewhere in the
                    // order.
                    Collections.sort(items);
                    impl.mPasswordForms = Collections.unmodifiableList((List<? extends PasswordForm>) items);
                    final ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) impl.mObservers.iterator();
                    while (iterator.hasNext()) {
                        ((PasswordStorage$Observer) iterator.next()).onPasswordFormUpdated(updatedForm);
                    }
                    impl.notifyPasswordListUpdated();
                    break;
                }
                break;
            }
            case 3: {
                PortalTabNavigationAuthControllerImpl portalTabNavigationAuthControllerImpl = (PortalTabNavigationAuthControllerImpl) first;
                AccountUid accountUid = (AccountUid) fifth;
                String clientId = (String) last;
                String accessType = (String) fourth;
                UUID requestId = (UUID) sixth;
                PortalWebSignInController.SignRequestCallback loginFlowAuthorizerFactory$BackgroundAuthorizer$$ExternalSyntheticLambda0 = (PortalWebSignInController.SignRequestCallback) extra;
                PortalAuthenticationControllerInternal portalAuthenticationControllerInternal = portalTabNavigationAuthControllerImpl.portalWebSignInController;
                JustAdapterDelegate justAdapterDelegate = portalTabNavigationAuthControllerImpl.authUrlNavigator;
                // The environment subdomain is read when the task runs, not when it is built.
                PortalAuthenticationControllerInternal$FgSignInRequest portalAuthenticationControllerInternal$FgSignInRequest = new PortalAuthenticationControllerInternal$FgSignInRequest(portalAuthenticationControllerInternal, justAdapterDelegate, accountUid, clientId, portalAuthenticationControllerInternal.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain(), accessType, requestId, loginFlowAuthorizerFactory$BackgroundAuthorizer$$ExternalSyntheticLambda0);
                portalAuthenticationControllerInternal.addRequest(portalAuthenticationControllerInternal$FgSignInRequest);
                break;
            }
            default: {
                final SharedSpaceServiceImpl sharedSpaceServiceImpl = (SharedSpaceServiceImpl) first;
                final UUID[] firstIds = (UUID[]) last;
                final UUID[] secondIds = (UUID[]) fourth;
                final long[] longValues = (long[]) fifth;
                final byte[][] payloads = (byte[][]) sixth;
                final int[] intValues = (int[]) extra;
                // The native call takes strings, so each UUID becomes its toString form at the
                // same index; two ids give two strings in the same order.
                final String[] firstIdStrings = new String[firstIds.length];
                int i = 0;
                while (i < firstIds.length) {
                    firstIdStrings[i] = firstIds[i].toString();
                    ++i;
                }
                final String[] secondIdStrings = new String[secondIds.length];
                int j = 0;
                while (j < secondIds.length) {
                    secondIdStrings[j] = secondIds[j].toString();
                    ++j;
                }
                // The long, byte and int arrays are passed through unchanged.
                N.MsnRsgqK(sharedSpaceServiceImpl.mNativeService, firstIdStrings, secondIdStrings, longValues, payloads, intValues);
                break;
            }
        }
    }

    /**
     * Builds a case 3 task; accountUid goes to fifth, clientId to last, accessType to fourth,
     * requestId to sixth and the callback to extra.
     */
    public PasswordStorageImplMultiTask(PortalTabNavigationAuthControllerImpl controller, AccountUid accountUid, String clientId, String accessType, UUID requestId,
            PortalWebSignInController.SignRequestCallback callback) {
        this.classId = 3;
        this.first = controller;
        this.fifth = accountUid;
        this.last = clientId;
        this.fourth = accessType;
        this.sixth = requestId;
        this.extra = callback;
    }

    /**
     * General form: the caller picks classId and must order the values to fit the casts for that
     * case.
     */
    public PasswordStorageImplMultiTask(Object first, Object last, Object fourth, Object fifth, Object sixth, Object extra, int classId) {
        this.classId = classId;
        this.first = first;
        this.last = last;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.extra = extra;
    }

    /**
     * Builds a case 2 task; the form to update goes to extra and the four strings fill last,
     * fourth, fifth and sixth in order.
     */
    public PasswordStorageImplMultiTask(PasswordStorageImpl impl, PasswordForm form, String firstValue, String secondValue, String thirdValue,
            String fourthValue) {
        this.classId = 2;
        this.first = impl;
        this.extra = form;
        this.last = firstValue;
        this.fourth = secondValue;
        this.fifth = thirdValue;
        this.sixth = fourthValue;
    }
}
