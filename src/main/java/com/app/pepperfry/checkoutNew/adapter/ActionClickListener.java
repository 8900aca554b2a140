/*
 * Click listener that carries three captured objects and a type code choosing what a click does.
 * Type 0 reselects an EMI installment's option, refreshes its row and reports the choice to the
 * adapter's interaction. Any other type sends an analytics event and then opens the phone dialer
 * on the configured number. The meaning of target, captured and extra depends on type, so the
 * constructor's arguments must match it.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.StringExtensionsKt;
import com.app.pepperfry.main.model.StaticConfigModel;
import com.segment.analytics.f0;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the EMI branch; every other value selects the call branch.
     */
    public final int type;
    public final Object target;
    public final Object captured;
    public final Object extra;

    public ActionClickListener(Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.target = obj;
        this.captured = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Example: exactly one selected option among three gives that option; none
                // selected, or a null item list, gives null.
                EmiBreakupData.EmiInstallment emiInstallment = (EmiBreakupData.EmiInstallment) this.target;
                EmiCardAdapter emiCardAdapter = (EmiCardAdapter) this.captured;
                EmiCardAdapter.EmiCardViewHolder emiCardViewHolder = (EmiCardAdapter.EmiCardViewHolder) this.extra;
                ch.qos.logback.core.pattern.util.b.m(emiCardAdapter, "this$0");
                ch.qos.logback.core.pattern.util.b.m(emiCardViewHolder, "$holder");
                PaymentSubOption selectedOption = null;
                List<PaymentSubOption> list = emiInstallment.items;
                if (list != null) {
                    // Only a single selected option counts; several selected ones give none.
                    PaymentSubOption single = null;
                    boolean found = false;
                    for (PaymentSubOption option : list) {
                        if (!option.isSelected) {
                            continue;
                        }
                        if (found) {
                            single = null;
                            break;
                        }
                        single = option;
                        found = true;
                    }
                    selectedOption = single;
                }
                emiInstallment.selectedOption = selectedOption;
                // The row is marked changed before the interaction is told, and the interaction
                // gets the value just stored, which may be null.
                emiCardAdapter.notifyItemChanged(emiCardViewHolder.getBindingAdapterPosition());
                emiCardAdapter.interaction.onEmiOptionSelected(emiInstallment.selectedOption);
                return;
            }
            default: {
                BaseFragment baseFragment = (BaseFragment) this.target;
                StaticConfigModel staticConfigModel = (StaticConfigModel) this.captured;
                String source = (String) this.extra;
                ch.qos.logback.core.pattern.util.b.m(baseFragment, "this$0");
                ch.qos.logback.core.pattern.util.b.m(source, "$source");
                try {
                    SegmentEvent segmentEvent = SegmentEvent.BUY_ON_PHONE;
                    ch.qos.logback.core.pattern.util.b.m(segmentEvent, "event");
                    f0 properties = new f0();
                    // user_id is the stored id only for a logged-in user; guests get the fixed
                    // "Guest User" label.
                    properties.put("user_id", PfApplication.instance.isLoggedIn() ? PreferenceUtils.getInstance().getUserId() : "Guest User");
                    properties.put("source", source);
                    properties.put("medium", "Talk To Expert Clicked");
                    boolean includeSessionId = true;
                    // 4 & 2 is 0, so the properties built above are kept. 4 & 4 is 4, so
                    // includeSessionId stays true and pf_session_id is always added.
                    if ((4 & 2) != 0) {
                        properties = new f0();
                    }
                    if ((4 & 4) == 0) {
                        includeSessionId = false;
                    }
                    properties.put("platform", "app_android");
                    if (includeSessionId) {
                        properties.put("pf_session_id", PreferenceUtils.getString("fet-id"));
                    }
                    // The event is sent before dialing, and the whole block sits in one catch. Any
                    // exception from analytics, number handling or starting the activity is
                    // swallowed, and the later steps, including the dial, are skipped.
                    com.segment.analytics.c.i(PfApplication.instance.getApplicationContext()).h(segmentEvent.getEventName(), properties);
                    String phone;
                    if (staticConfigModel == null) {
                        phone = null;
                    } else {
                        phone = staticConfigModel.getPhone();
                    }
                    Uri uri = Uri.parse(ch.qos.logback.core.pattern.util.b.u("tel:", Uri.encode(StringExtensionsKt.extractDigits(phone))));
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    baseFragment.startActivity(new Intent("android.intent.action.DIAL", uri));
                } catch (Exception ignored) {
                }
                return;
            }
        }
    }
}
