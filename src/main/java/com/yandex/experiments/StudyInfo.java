/*
 * Holds one study's slot, group name, logging list and parameter map in final fields, and prints
 * them on separate lines in toString for debug output.
 */
package com.yandex.experiments;

import java.util.List;
import java.util.Map;

public final class StudyInfo {
    public final String groupName;
    public final List logging;
    public final Map params;
    public final int slot;

    public StudyInfo(int slot, String groupName, List logging, Map params) {
        this.slot = slot;
        this.groupName = groupName;
        this.logging = logging;
        this.params = params;
    }

    public String toString() {
        return "StudyInfo{\n group='" + this.groupName + "',\n logging='" + this.logging + "',\n params='" + this.params + "',\n slot='" + this.slot + "'\n}";
    }
}
