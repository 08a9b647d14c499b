/*
 * Groups registered operations by the event classes each one requests, appending them to per-class
 * lists in mTmp in registration order.
 */
package com.yandex.browser.inside.controller;

import com.yandex.chatlist.UtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsideOperationContainer {
    public final HashMap<Class, InsideOperation[]> mHandlers = new HashMap<>();

    // Collects operations by event class while registration is in progress
    public HashMap<Class, List<InsideOperation>> mTmp = new HashMap<>();


    public void registerOperations(List operations) {
        for (InsideOperation operation : (List<InsideOperation>) operations) {
            for (Class eventClass : (List<Class>) operation.getDesiredEvents()) {

                // This check sits in the inner loop, so an operation whose desired-event list is
                // empty never reaches it and adds nothing.
                UtilsKt.assertNotNull(mTmp, "Can't add operations after registration completed");

                if (!mTmp.containsKey(eventClass)) {
                    mTmp.put(eventClass, new ArrayList<>());
                }
                // An operation that lists the same class twice is appended to that class's list
                // twice.
                mTmp.get(eventClass).add(operation);
            }
        }
    }
}
