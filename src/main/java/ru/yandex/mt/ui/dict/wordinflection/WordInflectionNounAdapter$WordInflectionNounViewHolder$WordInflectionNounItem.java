/*
 * Plain holder for the five strings of one noun row, filled by WordInflectionNounViewHolder.bind:
 * a header, two example cells taken from the matching row, and two descriptions taken from the row
 * comments, either of which may be null.
 */
package ru.yandex.mt.ui.dict.wordinflection;

public final class WordInflectionNounAdapter$WordInflectionNounViewHolder$WordInflectionNounItem {
    public final String header;
    public final String multiDescription;
    public final String multiExample;
    public final String singleDescription;
    public final String singleExample;

    /**
     * The parameter order differs from the field order. Examples come before descriptions, and in
     * each pair single comes before multi.
     */
    public WordInflectionNounAdapter$WordInflectionNounViewHolder$WordInflectionNounItem(String header, String singleExample, String multiExample, String singleDescription, String multiDescription) {
        this.header = header;
        this.singleExample = singleExample;
        this.multiExample = multiExample;
        this.singleDescription = singleDescription;
        this.multiDescription = multiDescription;
    }
}
