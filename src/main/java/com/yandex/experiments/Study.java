/*
 * Decides which experiment group a user falls into for one study held as JSON. getSelectedGroup
 * first applies the study's own composite, filter and exclude_filter checks. It then hashes the
 * uuid with the study salt into a slot, walks the lazily parsed groups in order, and picks the
 * first group whose slot ranges hold the slot and whose own filters pass. If no group qualifies it
 * falls back to default_group_name. Results go into the caller's GroupSelection rather than a
 * return value: mString carries the chosen name and mStatusCode the slot or the override.
 */
package com.yandex.experiments;

import android.text.TextUtils;
import android.util.Pair;


import com.android.google.mist.MistThrower;
import com.yandex.experiments.filter.SimpleFilter;
import com.yandex.experiments.filter.SimpleFilterRelationProvider;
import com.yandex.experiments.filter.grammar.Expression;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.yandex.experiments.filter.FilterDataProvider;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import yads.ErrorReporter;

public final class Study {
    public static final List<Integer> DEFAULT_LOGGING_METHOD = Collections.singletonList(0);
    /**
     * Slots are the digest modulo this value, so they lie in 0..999 and group slot ranges are
     * written against that range.
     */
    public static final BigInteger MD5_DIVISOR = BigInteger.valueOf(1000);
    /**
     * Raw study JSON; getSelectedGroup reads the filters, salt, inactive_group_name and
     * default_group_name from it on every call.
     */
    public final JSONObject mObj;
    public final String mName;
    /**
     * Filled by parseGroups on the first getValue, which getSelectedGroup reaches only after the
     * study-level filters pass.
     */
    public final Lazy<List<Group>> mGroupLazy;

    /**
     * A missing or empty "name" is logged and construction fails with an exception. The group list
     * comes lazily from the "groups" array.
     */
    public Study(JSONObject jSONObject) {
        this.mObj = jSONObject;
        String string = ExperimentsJson.getString("name", jSONObject);
        if (TextUtils.isEmpty(string)) {
            ErrorReporter.logError("Empty study name");
            throw null;
        }
        this.mName = string;
        this.mGroupLazy = LazyKt.lazy(this::parseGroups);
    }

    /**
     * Without a "groups" key the study gets an empty, immutable group list. Groups keep their array
     * order, which matters because the first matching group wins. Malformed groups fail as a
     * RuntimeException.
     */
    private List<Group> parseGroups() {
        if (!mObj.has("groups")) {
            return Collections.emptyList();
        }
        try {
            JSONArray array = mObj.getJSONArray("groups");
            ArrayList<Group> groups = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                groups.add(new Group(array.getJSONObject(i)));
            }
            return groups;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    // Maps the uuid and the salt to a slot in [0, 1000) via MD5.
    public static int calcSlot(String str, String salt) {
        // An empty uuid is logged and mapped to slot 0, so every such user shares one slot.
        if (str.length() == 0) {
            ErrorReporter.logError("Empty uuid");
            return 0;
        }
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // If the platform lacks MD5 the slot is also 0, with no log entry.
            return 0;
        }
        // The salt is appended to the uuid, so the same uuid lands in different slots for studies
        // with different salts; a null salt is appended as the text null by Java string
        // concatenation.
        messageDigest.update((str + salt).getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the 16-byte digest as a non-negative number, so the remainder is never
        // negative; for example, a value ending in ...123456 gives slot 456.
        return new BigInteger(1, messageDigest.digest()).remainder(MD5_DIVISOR).intValue();
    }

    /**
     * Fills statusLine instead of returning a value. mString ends as one of four things: the
     * chosen group name, inactive_group_name when a study filter rejects the user,
     * default_group_name when no group matches, or null. A non-null num replaces the hashed slot,
     * and str is the uuid that is hashed.
     */
    public final void getSelectedGroup(String str, SimpleFilterRelationProvider simpleFilterRelationProvider, FilterDataProvider userDataHost, Integer num, GroupSelection statusLine) {
        List list;
        int parseInt;
        int parseInt2;
        // Resets the result first. The slot stays at num, or at -2, when the study is rejected or
        // has no groups, because hashing happens only later.
        statusLine.mString = null;
        statusLine.mStatusCode = num != null ? num.intValue() : -2;
        JSONObject jSONObject = this.mObj;
        Expression compositeFilter = ExperimentsJson.getCompositeFilter(jSONObject);
        String str2 = this.mName;
        // A failing composite filter yields inactive_group_name, or null if that key is absent,
        // and stops before any group is examined.
        if (compositeFilter != null && !compositeFilter.evaluate(userDataHost)) {
            statusLine.mString = jSONObject.has("inactive_group_name") ? ExperimentsJson.getString("inactive_group_name", jSONObject) : null;
            return;
        }
        SimpleFilter simpleFilterFromRoot = ExperimentsJson.getSimpleFilterFromRoot(jSONObject, "filter", simpleFilterRelationProvider);
        if (simpleFilterFromRoot != null && !simpleFilterFromRoot.apply(userDataHost)) {
            statusLine.mString = jSONObject.has("inactive_group_name") ? ExperimentsJson.getString("inactive_group_name", jSONObject) : null;
            return;
        }
        SimpleFilter simpleFilterFromRoot2 = ExperimentsJson.getSimpleFilterFromRoot(jSONObject, "exclude_filter", simpleFilterRelationProvider);
        // exclude_filter works the other way round: matching it rejects the user.
        if (simpleFilterFromRoot2 != null && simpleFilterFromRoot2.apply(userDataHost)) {
            statusLine.mString = jSONObject.has("inactive_group_name") ? ExperimentsJson.getString("inactive_group_name", jSONObject) : null;
            return;
        }
        List list2 = this.mGroupLazy.getValue();
        // With no groups the method goes straight to the default_group_name fallback.
        if (!list2.isEmpty()) {
            // The hash is computed even when num overrides it, so an empty uuid is still logged.
            statusLine.mStatusCode = calcSlot(str, ExperimentsJson.getString("salt", jSONObject));
            if (num != null) {
                statusLine.mStatusCode = num.intValue();
            }
            Iterator it = list2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Group group = (Group) it.next();
                int slot = statusLine.mStatusCode;
                JSONObject jSONObject2 = group.mObj;
                // A missing slots key counts as empty.
                String string2 = jSONObject2.has("slots") ? ExperimentsJson.getString("slots", jSONObject2) : "";
                if (TextUtils.isEmpty(string2)) {
                    // A group without slots gets no slot ranges and is never selected
                    list = new ArrayList();
                } else {
                    String[] split = string2.split(",");
                    // A string made only of commas, such as ",", splits into no parts and counts
                    // as unparsable.
                    if (split.length == 0) {
                        list = null;
                    } else {
                        ArrayList arrayList2 = new ArrayList();
                        int index = 0;
                        while (true) {
                            if (index >= split.length) {
                                list = arrayList2;
                                break;
                            }
                            // Each entry is either a single slot or a "from-to" range
                            String[] split2 = split[index].trim().split("-");
                            try {
                                // "5" becomes the range (5,5) and "10-20" becomes (10,20). Three
                                // or more parts, as in "1-2-3", make the whole slots string
                                // unparsable. A negative number such as "-5" splits into an empty
                                // first part and fails parsing.
                                if (split2.length == 1) {
                                    parseInt = Integer.parseInt(split2[0]);
                                    parseInt2 = Integer.parseInt(split2[0]);
                                } else if (split2.length == 2) {
                                    parseInt = Integer.parseInt(split2[0]);
                                    parseInt2 = Integer.parseInt(split2[1]);
                                } else {
                                    list = null;
                                    break;
                                }
                                arrayList2.add(new Pair(Integer.valueOf(parseInt), Integer.valueOf(parseInt2)));
                                index++;
                            } catch (NumberFormatException e) {
                                list = null;
                                break;
                            }
                        }
                    }
                }
                if (list != null) {
                    Iterator it2 = ((ArrayList) list).iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            group.getName();
                            break;
                        }
                        Pair pair = (Pair) it2.next();
                        // Bounds are inclusive, so slot 345 matches "300-399". A reversed range
                        // such as "20-10" matches no slot at all.
                        if (slot >= ((Integer) pair.first).intValue() && slot <= ((Integer) pair.second).intValue()) {
                            Expression compositeFilter2 = ExperimentsJson.getCompositeFilter(jSONObject2);
                            // A group whose filters reject the user is skipped as a whole: break
                            // leaves its remaining ranges unchecked and moves on to the next
                            // group.
                            if (compositeFilter2 != null && !compositeFilter2.evaluate(userDataHost)) {
                                group.getName();
                                break;
                            }
                            SimpleFilter simpleFilterFromRoot3 = ExperimentsJson.getSimpleFilterFromRoot(jSONObject2, "filter", simpleFilterRelationProvider);
                            if (simpleFilterFromRoot3 != null && !simpleFilterFromRoot3.apply(userDataHost)) {
                                group.getName();
                                break;
                            }
                            SimpleFilter simpleFilterFromRoot4 = ExperimentsJson.getSimpleFilterFromRoot(jSONObject2, "exclude_filter", simpleFilterRelationProvider);
                            // The first group to reach this point wins, so the group order in the
                            // JSON decides overlapping ranges.
                            if (simpleFilterFromRoot4 == null || !simpleFilterFromRoot4.apply(userDataHost)) {
                                group.getName();
                                statusLine.mString = group.getName();
                                return;
                            } else {
                                group.getName();
                                break;
                            }
                        }
                    }
                } else {
                    // Unparsable slots end the selection: the group name goes to MistThrower, and
                    // no later group or default name is used.
                    MistThrower.throwIllegalStateConcat(group.getName(), "Can't parse group slots in group ");
                    return;
                }
            }
        }
        // Reached only when no group was selected.
        if (jSONObject.has("default_group_name")) {
            String string3 = ExperimentsJson.getString("default_group_name", jSONObject);
            if (!TextUtils.isEmpty(string3)) {
                statusLine.mString = string3;
                return;
            } else {
                // An empty default name is logged and leaves mString null.
                ErrorReporter.logError("Study " + str2 + ": default_group_name is empty.");
                return;
            }
        }
        // Without the key, mString also stays null.
        ErrorReporter.logError("Study " + str2 + ": parameter default_group_name not found.");
    }
}
