/*
 * Mutable holder for one word suggest's text, index range, weight and log data.
 */
package com.yandex.suggest.json;

import com.yandex.suggest.model.DataForLog;

class SuggestJsonReaderWord$JsonWordContainer {

    public String text;
    public int startIndex;
    public int endIndex;
    public double weight;
    public DataForLog dataForLog;
}
