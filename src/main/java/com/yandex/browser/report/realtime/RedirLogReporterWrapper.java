package com.yandex.browser.report.realtime;

public final class RedirLogReporterWrapper {
}
