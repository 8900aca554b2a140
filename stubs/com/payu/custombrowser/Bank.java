package com.payu.custombrowser;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PayU CustomBrowser payment page (the SDK is not served here; no page is ever
 * shown, so nothing is paid). b_3 = host activity, I = the loader view, H = loader state; the
 * snooze counters and analytics events are kept.
 */
public class Bank extends Fragment {
    public static final String Version = "7.x-standin";

    public Activity b_3;
    public View I;
    public int H;
    public boolean backwardJourneyStarted;
    public int snoozeCount;
    public int snoozeCountBackwardJourney;
    public final List<String> events = new ArrayList<>();
    public boolean snoozeWindowShown;
    public boolean backButtonDialogShown;

    public void addEventAnalytics(String key, String value) { events.add(key + "=" + value); }

    public void dismissPayULoader() {
        if (I != null) I.setVisibility(View.GONE);
        H = 0;
    }

    public void dismissSnoozeWindow() { snoozeWindowShown = false; }

    public void showBackButtonDialog() { backButtonDialogShown = true; }

    /** Snooze window: shows it. */
    public static void p3(Bank bank) { bank.snoozeWindowShown = true; }

    /** A click on the snooze window: closes it. */
    public static void q3(Bank bank, View view) { bank.dismissSnoozeWindow(); }
}
