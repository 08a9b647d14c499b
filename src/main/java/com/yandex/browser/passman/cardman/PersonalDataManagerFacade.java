/*
 * Wraps access to the per-profile PersonalDataManager. A static lookup returns the manager for the
 * last used regular profile and creates it on first request. The instance methods read credit
 * cards through that manager and attach or detach one internal observer on it. The facade keeps
 * its own observer list and attaches mPersonalDataManagerObserver to the manager only while that
 * list is non-empty. The first addObserver attaches it, and the removeObserver call that empties
 * the list detaches it. checkCardsEquals is a standalone comparison of two cards by expiry and
 * number.
 */
package com.yandex.browser.passman.cardman;

import J.N;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.autofill.PersonalDataManager;
import org.chromium.chrome.browser.autofill.PersonalDataManagerFactory;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileKeyedMap;
import org.chromium.chrome.browser.profiles.ProfileKeyedMap$1;
import org.chromium.chrome.browser.profiles.ProfileManager;

public final class PersonalDataManagerFacade implements Observable<PersonalDataManagerFacade$Observer> {
    public final ObserverList mObservers;
    public final PersonalDataManagerFacadeObserver mPersonalDataManagerObserver;

    /**
     * Starts as TRUE. CardsListNavigation sets it to FALSE just before each N call that also
     * receives mTrustCardsRefreshCallback.
     */
    public Boolean mIsTrustDataRefreshed;
    /**
     * Built once per facade and handed to the N calls in CardsListNavigation together with the
     * cleared mIsTrustDataRefreshed flag.
     */
    public final WebViewLambda5 mTrustCardsRefreshCallback;


    public PersonalDataManagerFacade(Optional personalDataManagerUpdatesNotifier) {
        mIsTrustDataRefreshed = Boolean.TRUE;
        mPersonalDataManagerObserver = new PersonalDataManagerFacadeObserver(this);
        mObservers = new ObserverList();
        mTrustCardsRefreshCallback = new WebViewLambda5(this, 19);

        // With an empty Optional, no hook is registered on the notifier's delegate.
        Object value = personalDataManagerUpdatesNotifier.value;
        if (value != null) {
            ((PersonalDataManagerUpdatesNotifier) value).observableDelegate
                    .addObserver(new PassmanFragmentController$$ExternalSyntheticLambda0(this, 25));
        }
    }

    /**
     * Cards whose month or year differ are unequal at once. Example: 4111111111111111 and
     * 4111110000001111 with the same expiry count as equal, because 411111 and 1111 match. If
     * either number is shorter than six characters, the whole strings must be equal, so 12345 and
     * 123456 differ.
     */
    public static boolean checkCardsEquals(PersonalDataManager.CreditCard a, PersonalDataManager.CreditCard b) {
        if (!a.mMonth.equals(b.mMonth) || !a.mYear.equals(b.mYear)) {
            return false;
        }
        String numberA = a.mNumber;
        String numberB = b.mNumber;
        // Long enough numbers are compared by their first six and last four digits only.
        return numberA.length() >= 6 && numberB.length() >= 6
                ? numberA.regionMatches(0, numberB, 0, 6)
                && numberA.regionMatches(numberA.length() - 4, numberB, numberB.length() - 4, 4)
                : numberA.equals(numberB);
    }

    /**
     * Keys the lookup by the last used regular profile. When mProfileSelection equals 1, the key
     * is instead the profile that the N call returns for the native profile pointer.
     */
    public static PersonalDataManager personalDataManager() {
        Profile profile = ProfileManager.getLastUsedRegularProfile();
        ProfileKeyedMap sProfileMap = PersonalDataManagerFactory.sProfileMap;
        HashMap managers = sProfileMap.mData;
        if (sProfileMap.mProfileSelection == 1) {
            profile = (Profile) N.MD_ez$kP(profile.mNativeProfile);
        }
        // One manager per profile, created on first request.
        Object manager = managers.get(profile);
        if (manager == null) {
            manager = new PersonalDataManager(profile);
            managers.put(profile, manager);
        }
        // The map's profile observer is registered only once.
        if (sProfileMap.mObserver == null) {
            ProfileKeyedMap$1 profileObserver = new ProfileKeyedMap$1(sProfileMap);
            sProfileMap.mObserver = profileObserver;
            // ProfileManager.sObservers is created here if it does not exist yet, so the add below
            // never meets a null list.
            if (ProfileManager.sObservers == null) {
                ProfileManager.sObservers = new ObserverList();
            }
            ProfileManager.sObservers.addObserver(profileObserver);
        }
        return (PersonalDataManager) manager;
    }

    /**
     * Only the change from zero to one observer attaches mPersonalDataManagerObserver to the
     * manager's data observers and makes the N call. Later additions just join the list, so they
     * do not register it again.
     */
    @Override
    public final void addObserver(PersonalDataManagerFacade$Observer observer) {
        // Emptiness has to be read before adding, because after the add the list is never empty.
        boolean isEmpty = mObservers.isEmpty();
        mObservers.addObserver(observer);
        if (isEmpty) {
            PersonalDataManager personalDataManager = personalDataManager();
            personalDataManager.mDataObservers.add(mPersonalDataManagerObserver);
            N.Melg71WL(personalDataManager.mPersonalDataManagerAndroid);
        }
    }

    /**
     * Fetches the GUID array through one N call, then fetches each card by its GUID. The list
     * keeps the array's order and size, and an empty array gives an empty list.
     */
    public final List<PersonalDataManager.CreditCard> getCreditCardsForSettings() {
        PersonalDataManager personalDataManager = personalDataManager();
        String[] guids = (String[]) N.MQERVwyl(personalDataManager.mPersonalDataManagerAndroid);
        ArrayList<PersonalDataManager.CreditCard> cards = new ArrayList<>(guids.length);
        for (int i = 0; i < guids.length; i++) {
            cards.add((PersonalDataManager.CreditCard) N.M3g2doJx(personalDataManager.mPersonalDataManagerAndroid, guids[i]));
        }
        return cards;
    }

    /**
     * Detaches from the manager only when this call really removed the observer and the list is
     * now empty. Removing an observer that was never added changes nothing.
     */
    @Override
    public final void removeObserver(PersonalDataManagerFacade$Observer observer) {
        if (mObservers.removeObserver(observer) && mObservers.isEmpty()) {
            personalDataManager().mDataObservers.remove(mPersonalDataManagerObserver);
        }
    }
}
