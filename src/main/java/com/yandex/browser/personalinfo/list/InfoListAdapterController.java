package com.yandex.browser.personalinfo.list;

import androidx.recyclerview.widget.ConcatAdapterApp;

import com.yandex.browser.personalinfo.models.PersonInfo;

import java.util.List;

/**
 * Feeds person info into one ConcatAdapterApp and reports whether any data exists.
 */
public interface InfoListAdapterController {

    void updateInfoList(List<PersonInfo> data);

    void updateLoggingState();

    boolean hasData();

    ConcatAdapterApp getRecyclerAdapter();
}
