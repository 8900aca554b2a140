/*
 * Serves two Function roles chosen by kind, plus one Task completion listener. With kind 0, apply
 * records a product id in the cart view model's store and merges a cart response into the current
 * cart. With any other kind, it refills a SearchViewModel's recent matches and gives each match a
 * span over its category text: the query is bolded and the text after "In" is colored. onComplete
 * puts the task's instance id into the held traits, sends an identify call for the held email and
 * records in preferences that this was done.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.search.SearchViewModel;
import com.app.pepperfry.search.models.MatchModel;
import com.app.pepperfry.search.models.SearchHintModel;
import com.google.android.gms.tasks.Task;
import com.segment.analytics.j0;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class CartTrackingHandler implements io.reactivex.functions.Function,
        com.google.android.gms.tasks.OnCompleteListener {
    /**
     * apply uses 0 for the cart merge and any other value for search highlighting, and onComplete
     * does not read it.
     */
    public final int kind;
    /**
     * Holds the CartViewModel, the SearchViewModel or the traits object, matching the role in use.
     */
    public final Object holder;
    /**
     * Holds the product id, the search query or the email, matching the role in use.
     */
    public final String argument;

    @Override
    public Object apply(Object elm) {
        switch (this.kind) {
            case 0: {
                CartViewModel vm = (CartViewModel) this.holder;
                String productId = this.argument;
                CartResponse it = (CartResponse) elm;

                b.m(vm, "this$0");
                b.m(productId, "$productId");
                b.m(it, "it");

                // The product id is recorded before the merge, even when no cart has loaded and
                // null is returned.
                vm.store.addItemId(productId);
                CartMainModel cartModel = (CartMainModel) vm.cartData.getValue();

                CartMainModel result;
                if (cartModel != null) {
                    vm.mergePartialCart(it, cartModel);
                    result = cartModel;
                } else {
                    result = null;
                }

                return result;
            }
            default: {
                SearchViewModel vm = (SearchViewModel) this.holder;
                String query = this.argument;
                SearchHintModel it = (SearchHintModel) elm;

                b.m(vm, "this$0");
                b.m(it, "it");
                // The list is cleared first, so a response with null matches leaves recent
                // searches empty.
                vm.recentSearches.clear();
                if (it.getMatches() != null) {
                    vm.recentSearches.addAll(it.getMatches());
                }

                ArrayList matches = vm.recentSearches;
                // The initial capacity is the match count, because 10 is only the fallback for a
                // collection of unknown size.
                ArrayList highlighted = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matches, 10));
                for (MatchModel match : (ArrayList<MatchModel>) matches) {
                    // A null match gets no span but is still added, so the output keeps the size
                    // and order of recentSearches.
                    if (match != null) {
                        String value = match.getCategoryId();
                        // A missing category id becomes an empty string and goes down the
                        // plain-span path below.
                        if (value == null) {
                            value = "";
                        }

                        SpannableString spanString;
                        if (StringUtils.isNotEmpty(value)) {
                            SpannableStringBuilder sb = new SpannableStringBuilder(value);
                            // Style 1 is Typeface.BOLD.
                            StyleSpan type = new StyleSpan(1);
                            // When the query is empty, the category text is wrapped without any
                            // styling.
                            if (StringUtils.isNotEmpty(query)) {
                                // Strips non-breaking spaces and HTML tags from category text
                                if (kotlin.text.StringsKt.contains(value, "In", false)) {
                                    value = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(value, "&nbsp;", "", false),
                                            "<.*?>", "", false);
                                    // The builder is rebuilt from the edited text, so the span
                                    // offsets below refer to that text.
                                    sb = new SpannableStringBuilder(value);
                                }

                                Locale locale = Locale.getDefault();
                                b.l(locale, "getDefault()");
                                String lowerValue = value.toLowerCase(locale);
                                b.l(lowerValue, "this as java.lang.String).toLowerCase(locale)");
                                Locale queryLocale = Locale.getDefault();
                                b.l(queryLocale, "getDefault()");
                                String lowerQuery = query.toLowerCase(queryLocale);
                                b.l(lowerQuery, "this as java.lang.String).toLowerCase(locale)");
                                // The match ignores case because both strings are lowered in the
                                // default locale. For example, the value "Sofas In Living" with
                                // the query "sofa" gives a start of 0, and characters 0 to 4 are
                                // bolded.
                                int start = kotlin.text.StringsKt.indexOf(lowerValue, lowerQuery, 0, false);
                                if (start > -1) {
                                    // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and the end is
                                    // measured with the original query's length.
                                    sb.setSpan(type, start, query.length() + start, 18);
                                }

                                if (kotlin.text.StringsKt.contains(value, " In ", false)) {
                                    // Adding 3 skips "In" and the space after it. In "Sofas In
                                    // Living", "In" is at 6, so the color starts at 9 and covers
                                    // "Living".
                                    start = kotlin.text.StringsKt.indexOf(value, "In", 0, false) + 3;
                                    // The color is skipped when nothing follows that position.
                                    if (start < value.length()) {
                                        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#eb4e1a")),
                                                start, value.length(), 18);
                                    }
                                }

                                spanString = SpannableString.valueOf(sb);
                                b.l(spanString, "valueOf(sb)");
                            } else {
                                spanString = SpannableString.valueOf(value);
                                b.l(spanString, "valueOf(value)");
                            }
                        } else {
                            spanString = SpannableString.valueOf(value);
                            b.l(spanString, "valueOf(value)");
                        }
                        // The span is stored on the match object itself, so the same models in
                        // recentSearches carry it as well.
                        match.spanString = spanString;
                    }

                    highlighted.add(match);
                }

                // Returns the list of the same match objects, not copies.
                return highlighted;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        j0 traits = (j0) this.holder;
        String email = this.argument;
        b.m(traits, "$traits");
        b.m(task, "task");
        // Nothing is tracked unless the task succeeded and the result is a non-null instance id.
        if (task.isSuccessful()) {
            String instanceId = (String) task.getResult();
            if (instanceId != null) {
                ((Map) traits).put("app_firebase_app_instance_id", instanceId);
                com.segment.analytics.c analytics =
                        com.segment.analytics.c.i(PfApplication.instance.getApplicationContext());
                Objects.requireNonNull(analytics);
                if (com.segment.analytics.internal.c.h(email) && com.segment.analytics.internal.c.i(traits)) {
                    throw new IllegalArgumentException("Either userId or some traits must be provided.");
                }
                // identify is passed the held email together with the traits.
                analytics.identify(email, traits);
                // The preference flag is set only after identify returns, so if anything above
                // throws, the flag stays unset.
                PreferenceUtils.putBoolean("is_identify_tracked_v_672", true);
            }
        }
    }

    /**
     * No check ties kind to the holder's type, so the caller must pass values that match the role.
     */
    public CartTrackingHandler(Object vm, String argument, int kind) {
        this.kind = kind;
        this.holder = vm;
        this.argument = argument;
    }
}
