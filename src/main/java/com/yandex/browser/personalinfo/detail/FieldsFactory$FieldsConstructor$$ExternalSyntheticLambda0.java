/*
 * Supplies, on each invoke, a new field view controller around a new empty model, with classId
 * choosing which model and controller pair to build. Every branch reads its ProfileInfo from
 * callbackHolder.callback and its right-to-left flag from boundary.isRtl at call time, not at
 * construction. Nothing is cached, so two calls give two separate controllers.
 */
package com.yandex.browser.personalinfo.detail;

import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.personalinfo.detail.fields.AddressFieldViewController;
import com.yandex.browser.personalinfo.detail.fields.CompanyFieldViewController;
import com.yandex.browser.personalinfo.detail.fields.EmailFieldViewController;
import com.yandex.browser.personalinfo.detail.fields.name.OtherNameFieldViewController;
import com.yandex.browser.personalinfo.models.Address;
import com.yandex.browser.personalinfo.models.Company;
import com.yandex.browser.personalinfo.models.Email;
import com.yandex.browser.personalinfo.models.Name;
import com.yandex.browser.personalinfo.models.PhoneNumber;
import com.yandex.browser.personalinfo.models.Username;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.startup.CallbackHolder$FieldsOrder;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class FieldsFactory$FieldsConstructor$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 4 have their own case, and any other value, negatives
     * included, falls to the Username branch.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ CallbackHolder callbackHolder;
    public final /* synthetic */ CallbackHolder$FieldsOrder boundary;

    public /* synthetic */ FieldsFactory$FieldsConstructor$$ExternalSyntheticLambda0(CallbackHolder callbackHolder, CallbackHolder$FieldsOrder boundary, int classId) {
        this.classId = classId;
        this.callbackHolder = callbackHolder;
        this.boundary = boundary;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The cast is checked only here, so a callback that is not a ProfileInfo fails
                // when invoked, not when this object is built.
                return new OtherNameFieldViewController(new Name(), (ProfileInfo) this.callbackHolder.callback, this.boundary.isRtl, true, 0);
            case 1:
                // Only the address controller also takes callbackHolder.other, which must be a
                // CacheRequestsQueue.
                return new AddressFieldViewController(new Address(), (ProfileInfo) this.callbackHolder.callback,
                        (CacheRequestsQueue) this.callbackHolder.other, this.boundary.isRtl, true, true);
            case 2:
                return new CompanyFieldViewController(new Company(null, ""), (ProfileInfo) this.callbackHolder.callback, this.boundary.isRtl,
                        true, 0);
            case 3:
                // Phone numbers reuse the email controller; the constant true comes before isRtl
                // here, while case 4 passes isRtl first, and the final int is 1 rather than 0.
                return new EmailFieldViewController(new PhoneNumber(), (ProfileInfo) this.callbackHolder.callback, true, this.boundary.isRtl,
                        true, 1);
            case 4:
                return new EmailFieldViewController(new Email(), (ProfileInfo) this.callbackHolder.callback, this.boundary.isRtl, true, true,
                        0);
            default:
                // Usernames reuse the company controller with a final int of 1, where case 2
                // passes 0.
                return new CompanyFieldViewController(new Username(null, ""), (ProfileInfo) this.callbackHolder.callback, this.boundary.isRtl,
                        true, 1);
        }
    }
}
