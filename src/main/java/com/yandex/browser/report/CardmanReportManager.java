/*
 * Static helpers that turn integer codes for card storage actions into text fields and log them to
 * the "main" reporter. Each method maps its codes through a switch or an if-chain and fills a
 * fresh map or ReportBundle, so nothing is shared between calls.
 */
package com.yandex.browser.report;

import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public final class CardmanReportManager
{
    public static void reportCardSaveResult(
            final int storageType,
            final int saveResult)
    {
        // Starts empty, so an unknown saveResult is still logged: "result" is present with an
        // empty value rather than missing.
        String string = "";
        CharSequence charSequence2;
        final HashMap mapFrom;
        mapFrom  = new HashMap();
        switch (storageType)
        {
            case 0:
                charSequence2 = "browser";
                break;

            case 1:
                charSequence2 = "yandex";
                break;

            // An unknown storage type is logged as an empty string, not skipped.
            default:
                charSequence2 = "";
                break;
        }

        mapFrom.put("storage type",
                charSequence2);
        switch (saveResult)
        {
            case 0:
                string = "fail";
                break;

            case 1:
                string = "bad user input";
                break;

            case 2:
                string = "success";
                break;

            default:

                break;
        }

        mapFrom.put("result", string);
        ReportManager.getReporter("main").logEvent("cardman card save", mapFrom);
    }

    public static void reportCardsListShown(
            final List<String> presentCards,
            final int launchFrom,
            final int n)
    {
        final ReportBundle params;
        final String launchSource;
        params  = new ReportBundle();
        // Code 0 maps to "settings", 1 to "main menu" and 3 to "ecom_details". Code 2 and any
        // other value leave launchSource null, so "src" is left out of the event.
        if (launchFrom == 0)
        {
            launchSource  = "settings";
        }
        else if (launchFrom == 1)
        {
            launchSource  = "main menu";
        }
        else if (launchFrom == 3)
        {
            launchSource  = "ecom_details";
        }
        else
        {
            launchSource  = null;
        }

        if (launchSource  != null)
        {
            params.put("src",
                    launchSource);
        }
        // n is logged as given and is not derived from presentCards, so the count and the list can
        // differ.
        params.put("card count",
                String.valueOf(n));
        // presentCards must be non-null. An empty list omits "present", while a list of "a" and
        // "b" gives "[a,b]".
        if (presentCards.size() > 0)
        {
            params.put("present",
                    presentCards.stream().collect(Collectors.joining(",",
                            "[",
                            "]")));
        }
        ReportManager.getReporter("main").logEvent("stored cards list show",
                params);
    }

    public static void reportSavePopupAction(
            final int storageType,
            final int addType,
            final int userChoice)
    {
        // As in reportCardSaveResult, an unmatched userChoice leaves "result" present but empty.
        String string = "";
        CharSequence charSequence2;

        final HashMap mapFrom;
        mapFrom  = new HashMap();
        switch (storageType)
        {
            case 0:
                charSequence2 = "browser";
                break;
            case 1:
                charSequence2 = "yandex";
                break;

            default:
                charSequence2 = "";
                break;
        }

        mapFrom.put("storage type",
                charSequence2);
        switch (userChoice)
        {
            case 0:
                string = "save";
                break;
            case 1:
                string = "n save";
                break;
            case 2:
                string = "close";
                break;
            case 3:
                string = "ignored";
                break;
            default:

                break;
        }
        mapFrom.put("result",
                string);
        // addType 0 selects the popup event name, and every other value selects the opt-out name.
        // The fields are the same in both cases.
        ReportManager.getReporter("main").logEvent(addType == 0 ?
                "cardman save popup action" :
                "cardman save optout action",
                mapFrom);
    }
}
