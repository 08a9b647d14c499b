package com.yandex.browser.morda.tab_stub;

/**
 * Describes new tab stub for DivKit morda mode. It refers to DivCard with given id.
 *
 * id - unique identifier of the stub.
 * stubDivCardId - identifier of Div2 card to be displayed as the stub.
 */
public final class TabStubConfig$DivKit {
    public final String id;
    public final String stubDivCardId;

    public TabStubConfig$DivKit(String id, String stubDivCardId) {
        this.id = id;
        this.stubDivCardId = stubDivCardId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabStubConfig$DivKit)) {
            return false;
        }
        TabStubConfig$DivKit other = (TabStubConfig$DivKit) o;
        // Both fields are dereferenced, so a null id or stubDivCardId throws NullPointerException
        // here and in hashCode.
        return id.equals(other.id) && stubDivCardId.equals(other.stubDivCardId);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * id + stubDivCardId over the same two fields equals compares, keeping the
        // two consistent.
        return stubDivCardId.hashCode() + id.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "DivKit(id=" + id + ", stubDivCardId=" + stubDivCardId + ")";
    }
}
