// Stand-in for a Compose recomposition-tracing library that no registry serves: one parameter of a traced recomposition.
package com.skydoves.compose.stability.runtime;

public final class ParameterChange {
    private final String name;
    private final String type;
    private final Object oldValue;
    private final Object newValue;
    private final boolean changed;
    private final boolean stable;

    public ParameterChange(String name, String type, Object oldValue, Object newValue, boolean changed, boolean stable) {
        this.name = name;
        this.type = type;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.changed = changed;
        this.stable = stable;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    public boolean getChanged() {
        return changed;
    }

    public boolean getStable() {
        return stable;
    }
}
