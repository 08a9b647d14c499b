/*
 * A value holder that pairs a DivData with a map of variables. equals, hashCode and toString all
 * cover both fields, so two instances with equal data and equal variable maps compare equal and
 * hash alike.
 */
package com.yandex.browser.firstscreen.div;

import com.yandex.div2.DivData;

import java.util.LinkedHashMap;

public final class FirstScreenDivParametersProvider$DivCardData {
    public final DivData divData;
    public final LinkedHashMap variables;

    public FirstScreenDivParametersProvider$DivCardData(DivData divData, LinkedHashMap variables) {
        this.divData = divData;
        this.variables = variables;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstScreenDivParametersProvider$DivCardData)) {
            return false;
        }
        FirstScreenDivParametersProvider$DivCardData thatDivCardData = (FirstScreenDivParametersProvider$DivCardData) obj;
        // Both fields are dereferenced, so a null field makes this throw NullPointerException. Map
        // equality ignores insertion order, so the same entries in a different order still match.
        return this.divData.equals(thatDivCardData.divData) && this.variables.equals(thatDivCardData.variables);
    }

    public final int hashCode() {
        // For example, a divData hash of 2 and a variables hash of 5 give 2*31+5 = 67.
        return this.variables.hashCode() + (this.divData.hashCode() * 31);
    }

    public final String toString() {
        DivData divData = this.divData;
        LinkedHashMap linkedHashMap = this.variables;
        StringBuilder sb = new StringBuilder();
        sb.append("DivCardData(divData=");
        sb.append(divData);
        sb.append(", variables=");
        sb.append(linkedHashMap);
        sb.append(")");
        return sb.toString();
    }
}
