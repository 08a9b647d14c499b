/*
 * Assembles the ordered entry list for the default phone menu. It uses three kinds of sources.
 * Optional values wrapping a Lazy add an entry only when present. Lazy values and
 * DoubleCheckProvider values always add an entry. The constructor only stores the sources; get
 * reads them in a fixed order and returns a new ArrayList each call.
 */
package com.yandex.browser.menu.configurations;

import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DefaultPhoneMenuItemListProvider implements Provider {
    /**
     * A field's numeric suffix matches its position in the add sequence in get, so the suffix
     * shows where an entry lands when no optional is missing.
     */
    public final Optional optionalItem0;
    public final Lazy itemProvider1;
    public final DoubleCheckProvider singletonItem2;
    public final Lazy itemProvider3;
    public final Lazy itemProvider4;
    public final DoubleCheckProvider singletonItem5;
    public final Optional optionalItem6;
    public final Optional optionalItem7;
    public final Lazy itemProvider8;
    public final Lazy itemProvider9;
    public final Optional optionalItem10;
    public final DoubleCheckProvider singletonItem11;
    public final Lazy itemProvider12;
    public final Lazy itemProvider13;
    public final Lazy itemProvider14;
    public final Optional optionalItem15;
    public final DoubleCheckProvider singletonItem16;
    public final Lazy itemProvider17;
    public final DoubleCheckProvider singletonItem18;
    public final Optional optionalItem19;
    public final DoubleCheckProvider singletonItem20;
    public final Lazy itemProvider21;
    public final Lazy itemProvider22;
    public final Lazy itemProvider23;

    public DefaultPhoneMenuItemListProvider(Optional optionalItem0, Lazy itemProvider1, DoubleCheckProvider singletonItem2, Lazy itemProvider3, Lazy itemProvider4, DoubleCheckProvider singletonItem5, Optional optionalItem6, Optional optionalItem7, Lazy itemProvider8, Lazy itemProvider9, Optional optionalItem10, DoubleCheckProvider singletonItem11, Lazy itemProvider12, Lazy itemProvider13, Lazy itemProvider14, Optional optionalItem15, DoubleCheckProvider singletonItem16, Lazy itemProvider17, DoubleCheckProvider singletonItem18, Optional optionalItem19, DoubleCheckProvider singletonItem20, Lazy itemProvider21, Lazy itemProvider22, Lazy itemProvider23) {
        this.optionalItem0 = optionalItem0;
        this.itemProvider1 = itemProvider1;
        this.singletonItem2 = singletonItem2;
        this.itemProvider3 = itemProvider3;
        this.itemProvider4 = itemProvider4;
        this.singletonItem5 = singletonItem5;
        this.optionalItem6 = optionalItem6;
        this.optionalItem7 = optionalItem7;
        this.itemProvider8 = itemProvider8;
        this.itemProvider9 = itemProvider9;
        this.optionalItem10 = optionalItem10;
        this.singletonItem11 = singletonItem11;
        this.itemProvider12 = itemProvider12;
        this.itemProvider13 = itemProvider13;
        this.itemProvider14 = itemProvider14;
        this.optionalItem15 = optionalItem15;
        this.singletonItem16 = singletonItem16;
        this.itemProvider17 = itemProvider17;
        this.singletonItem18 = singletonItem18;
        this.optionalItem19 = optionalItem19;
        this.singletonItem20 = singletonItem20;
        this.itemProvider21 = itemProvider21;
        this.itemProvider22 = itemProvider22;
        this.itemProvider23 = itemProvider23;
    }

    @Override
    public final Object get() {
        // The add order is the menu order; inserting or moving a line here changes where that
        // entry appears.
        ArrayList list = new ArrayList();
        // Absent optionals are skipped without leaving a gap, so later entries move up. For
        // example, with only optionalItem0 and optionalItem19 present the list has 20 entries:
        // optionalItem0 first, and optionalItem19 between singletonItem18 and singletonItem20.
        if (this.optionalItem0.isPresent()) {
            list.add(((Lazy) this.optionalItem0.get()).get());
        }
        // Eighteen sources are added without any check, so the list always has at least 18
        // entries. With all six optionals present it has 24.
        list.add(this.itemProvider1.get());
        list.add(this.singletonItem2.get());
        list.add(this.itemProvider3.get());
        list.add(this.itemProvider4.get());
        list.add(this.singletonItem5.get());
        if (this.optionalItem6.isPresent()) {
            list.add(((Lazy) this.optionalItem6.get()).get());
        }
        if (this.optionalItem7.isPresent()) {
            list.add(((Lazy) this.optionalItem7.get()).get());
        }
        list.add(this.itemProvider8.get());
        list.add(this.itemProvider9.get());
        if (this.optionalItem10.isPresent()) {
            list.add(((Lazy) this.optionalItem10.get()).get());
        }
        // Non-optional sources are read whenever get runs, whether or not any optional is present.
        list.add(this.singletonItem11.get());
        list.add(this.itemProvider12.get());
        list.add(this.itemProvider13.get());
        list.add(this.itemProvider14.get());
        if (this.optionalItem15.isPresent()) {
            list.add(((Lazy) this.optionalItem15.get()).get());
        }
        list.add(this.singletonItem16.get());
        list.add(this.itemProvider17.get());
        list.add(this.singletonItem18.get());
        if (this.optionalItem19.isPresent()) {
            list.add(((Lazy) this.optionalItem19.get()).get());
        }
        // The last four entries are never optional, so the list always ends with singletonItem20
        // followed by itemProvider21, itemProvider22 and itemProvider23.
        list.add(this.singletonItem20.get());
        list.add(this.itemProvider21.get());
        list.add(this.itemProvider22.get());
        list.add(this.itemProvider23.get());
        return list;
    }
}
