/*
 * Collects static helpers that share nothing but this class. The int and long binary searches and
 * the capacity rounding in n and o serve sorted parallel-array containers, such as the long-keyed
 * map in e, which also takes its zero-length arrays from b_3 and c_3. The other static methods
 * check checkout and filter input: payment type lookup, card number, CVV and expiry checks,
 * balance coverage, and min/max range fields that write back into the FilterOption they validate.
 * Instances act as callbacks: a failure handler, a continuation that pulls a token out of a task
 * result, and a y1 implementation whose methods keep nothing.
 */
package androidx.collection;

import android.content.Context;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.PaymentOptionType;
import com.app.pepperfry.checkoutNew.model.CheckoutDetails;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;
import com.app.pepperfry.clip.models.FilterOption;
import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.filter.models.RangeFieldValidation;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.main.MainViewModelProvider;
import com.app.pepperfry.main.model.StaticConfigModel;
import com.app.pepperfry.util.PfStore;
import com.bugsnag.android.y1;
import com.bugsnag.android.z;
import com.google.android.gms.common.internal.Preconditions;
import com.google.protobuf.ByteString;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.q1;
import com.google.android.play.core.tasks.OnFailureListener;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.text.s;


public final class d implements y1, OnFailureListener, com.google.android.gms.tasks.Continuation {
    /**
     * Must be assigned before x is called; x throws instead of returning null.
     */
    public static ICameraUpdateFactoryDelegate e;
    /**
     * Shared zero-length arrays handed to containers created with capacity zero; they hold no
     * slots, so the first insert into such a container has to allocate new arrays.
     */
    public static final int[] a = new int[0];
    public static final long[] b_3 = new long[0];
    public static final Object[] c_3 = new Object[0];
    /**
     * d_3, h and i are separate instances with no instance state, usable as any of the three
     * callback types this class implements.
     */
    public static final d d_3 = new d();
    // User property names; g holds the short form at the same index
    public static final String[] f_3 = {"firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "first_open_after_install", "lifetime_user_engagement",
            "google_allow_ad_personalization_signals", "session_number", "session_id"};
    public static final String[] g = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_fi", "_lte", "_ap", "_sno", "_sid"};
    public static final d h = new d();
    public static final d i = new d();

    // Binary search over the first size entries; returns the index, or the complement of the insertion point
    public static int i(int[] array, int size, int value) {
        // Only the first size entries are searched, and they must be ascending. Example: array
        // {2,5,9}, size 3, value 6: mid 1 gives 5 < 6 so low becomes 2, mid 2 gives 9 > 6 so high
        // becomes 1, and the loop returns ~2 = -3, from which callers recover insertion point 2
        // with ~.
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum without turning negative even when low + high
            // exceeds Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid; // value found
            } else {
                high = mid - 1;
            }
        }
        return ~low; // value not present
    }

    /**
     * Same search as i over long keys; e uses it both for lookups and for insertion points.
     */
    public static int j(long[] array, int size, long value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid; // value found
            } else {
                high = mid - 1;
            }
        }
        return ~low; // value not present
    }

    /**
     * Null-safe equality: two nulls are equal, and a null first argument never reaches equals.
     */
    public static boolean l(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    // Rounds the capacity up so that the array's byte size fits an allocation bucket
    public static int n(int need) {
        // Works in bytes at 4 per int and takes the first bucket of 2^shift - 12 bytes that fits.
        // Example: need 10 is 40 bytes, buckets run 4, 20, 52, so 52 is chosen and 13 slots are
        // returned. If no bucket fits, the byte count passes through unchanged.
        int bytes = need * 4;
        for (int shift = 4; shift < 32; shift++) {
            int bucket = (1 << shift) - 12;
            if (bytes <= bucket) {
                bytes = bucket;
                break;
            }
        }
        return bytes / 4;
    }

    public static int o(int need) {
        // Same rounding at 8 bytes per slot, used for long and object arrays. Example: need 10 is
        // 80 bytes, 52 is too small and 116 fits, and 116 / 8 truncates to 14 slots.
        int bytes = need * 8;
        for (int shift = 4; shift < 32; shift++) {
            int bucket = (1 << shift) - 12;
            if (bytes <= bucket) {
                bytes = bucket;
                break;
            }
        }
        return bytes / 8;
    }

    public static ICameraUpdateFactoryDelegate x() {
        // Preconditions.checkNotNull throws a NullPointerException with this message while the
        // static e is still unset.
        ICameraUpdateFactoryDelegate delegate = d.e;
        Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
        return delegate;
    }

    public static io.ktor.network.util.Timeout k(kotlinx.coroutines.CoroutineScope scope, String name, long timeoutMillis, Function1 onTimeout) {
        // ktor's own timeout on its default clock (the current time in milliseconds).
        kotlin.jvm.functions.Function0<Long> clock = () -> io.ktor.util.date.DateJvmKt.getTimeMillis();
        b.m(scope, "<this>");
        b.m(clock, "clock");
        return io.ktor.network.util.UtilsKt.createTimeout(scope, name, timeoutMillis, clock, onTimeout);
    }

    /**
     * Maps the option's type string to the enum constant of the same name; a null type, or a name
     * with no constant (valueOf throws), yields null instead of an exception.
     */
    public static final PaymentOptionType m(PaymentOption2 paymentOption) {
        String type = paymentOption.getType();
        if (type != null) {
            try {
                return PaymentOptionType.valueOf(type);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    // True only when exactly one enabled Bajaj Finserv sub-option exists
    public static final boolean p(EmiBreakupData.EmiInstallment emiInstallment) {
        Iterable subOptions;
        PaymentSubOption match;
        PaymentSubOption paymentOption = emiInstallment.paymentOption;
        if (paymentOption != null && (subOptions = paymentOption.getSubOptions()) != null) {
            Iterator it = subOptions.iterator();
            boolean found = false;
            PaymentSubOption firstMatch = null;
            while (true) {
                if (!it.hasNext()) {
                    match = found ? firstMatch : null;
                    break;
                }
                PaymentSubOption candidate = (PaymentSubOption) it.next();
                String code = candidate.getCode();
                // Lowercasing with Locale.ROOT makes the code comparison ignore case whatever the
                // device locale is.
                String lowerCase = code == null ? null : code.toLowerCase(Locale.ROOT);
                if (b.f(lowerCase, "bajajfinserv") && candidate.enabled) {
                    // A second enabled match ends the scan with null, so two or more matches
                    // return false, the same as none.
                    if (found) {
                        match = null;
                        break;
                    }
                    found = true;
                    firstMatch = candidate;
                }
            }
            return match != null;
        }
        return false;
    }

    public static final boolean q(String cvv) {
        StaticConfigModel config = MainViewModelProvider.getViewModel().getStaticConfig();
        if (config == null) {
            // Without static config a CVV of 3 or 4 characters is accepted; configured bounds are
            // inclusive at both ends.
            return 3 <= cvv.length() && cvv.length() < 5;
        }
        int minLength = config.getCvvMinLength();
        int maxLength = config.getCvvMaxLength();
        int length = cvv.length();
        return minLength <= length && length <= maxLength;
    }

    public static final boolean s(String cardNumber) {
        StaticConfigModel config = MainViewModelProvider.getViewModel().getStaticConfig();
        if (config == null) {
            // The fallback accepts 14 to 16 characters; configured bounds are inclusive at both
            // ends.
            return 14 <= cardNumber.length() && cardNumber.length() < 17;
        }
        int minLength = config.getCardNumberMinLength();
        int maxLength = config.getCardNumberMaxLength();
        int length = cardNumber.length();
        return minLength <= length && length <= maxLength;
    }

    public static final boolean t(Context context, String expiry) {
        // Input is split on '/': the first part must appear in the months_list resource, and the
        // second part is read as a two-digit year. Example: a second part of "27" gives year 2027.
        if (expiry.length() < 5) {
            return false;
        }
        List parts = s.j0(expiry, new String[]{"/"}, 0, 6);
        String month = (String) parts.get(0);
        String[] stringArray = context.getResources().getStringArray(R.array.months_list);
        b.l(stringArray, "context.resources.getStr\u2026rray(R.array.months_list)");
        if (!kotlin.collections.f.C(stringArray, month)) {
            return false;
        }
        int year = Integer.parseInt((String) parts.get(1)) + 2000;
        Calendar calendar = Calendar.getInstance();
        // Calendar field 1 is YEAR and 2 is MONTH; the other fields keep the current date and
        // time, and the result is true only while that moment is still after now.
        calendar.set(1, year);
        calendar.set(2, Integer.parseInt(month));
        return calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis();
    }

    public static final boolean u(CheckoutDetails checkoutDetails) {
        PfStore pfStore = PfStore.getInstance();
        b.l(pfStore, "getInstance()");
        // Needs a non-zero balance id, a numeric balance, and a parsed balance at least as large
        // as the amount payable in PfStore. Example: balance "500" against payable "450" compares
        // 500 >= 450 and returns true.
        return checkoutDetails.getBalanceId() != 0L && FormatExtensionsKt.isNumeric(checkoutDetails.getBalance()) && Float.compare(FormatExtensionsKt.parseAmount(checkoutDetails.getBalance()), FormatExtensionsKt.parseAmount(pfStore.amountPayable)) >= 0;
    }

    public static final RangeFieldValidation v(FilterOption filterOption, String entered) {
        b.m(filterOption, "item");
        b.m(entered, "entered");
        // Blank input counts as 0; non-numeric text makes Float.parseFloat throw
        // NumberFormatException.
        float parseFloat = StringsKt.isBlank(entered) ? 0.0f : Float.parseFloat(entered);
        int intValue = (int) parseFloat;
        // An unchanged maximum returns early without touching the FilterOption. The comparison
        // uses the truncated value, so an entry of 499.7 matches a maxValue of 499.
        if (intValue == filterOption.maxValue) {
            return new RangeFieldValidation(parseFloat, true, 4);
        }
        float zero = 0;
        boolean valid = true;
        // Zero is processed here only when a limit is zero; with both limits set, a zero entry
        // falls through to the last return and nothing is updated.
        if (parseFloat != zero || filterOption.getMinLimit() == 0 || filterOption.getMaxLimit() == 0) {
            // The max is written before validation, so an out-of-range entry is applied first and
            // then reset below. Example: limits 100 to 5000 and entry "6000" call updateMax(6000),
            // the result is marked invalid, and 5000 is restored.
            filterOption.updateMax(intValue);
            RangeFieldValidation rangeFieldValidation = new RangeFieldValidation(0.0f, false, 7);
            rangeFieldValidation.fieldValue = parseFloat;
            // Zero skips the range test, so it stays valid on this path.
            if (parseFloat != zero && (parseFloat < ((float) filterOption.getMinLimit()) || parseFloat > ((float) filterOption.getMaxLimit()))) {
                valid = false;
            }
            rangeFieldValidation.fieldValid = valid;
            if (!rangeFieldValidation.fieldValid) {
                filterOption.updateMax(filterOption.getMaxLimit());
                filterOption.maxValue = filterOption.getMaxLimit();
            }
            return rangeFieldValidation;
        }
        return new RangeFieldValidation(parseFloat, false, false);
    }

    public static final RangeFieldValidation w(FilterOption filterOption, String entered) {
        // Mirrors v for the minimum field: the same early return, zero handling and range test,
        // but it writes and resets minValue through updateMin.
        b.m(filterOption, "item");
        b.m(entered, "entered");
        float parseFloat = StringsKt.isBlank(entered) ? 0.0f : Float.parseFloat(entered);
        int intValue = (int) parseFloat;
        if (intValue == filterOption.minValue) {
            return new RangeFieldValidation(parseFloat, true, 4);
        }
        float zero = 0;
        boolean valid = true;
        if (parseFloat != zero || filterOption.getMinLimit() == 0 || filterOption.getMaxLimit() == 0) {
            filterOption.updateMin(intValue);
            RangeFieldValidation rangeFieldValidation = new RangeFieldValidation(0.0f, false, 7);
            rangeFieldValidation.fieldValue = parseFloat;
            if (parseFloat != zero && (parseFloat < ((float) filterOption.getMinLimit()) || parseFloat > ((float) filterOption.getMaxLimit()))) {
                valid = false;
            }
            rangeFieldValidation.fieldValid = valid;
            if (!rangeFieldValidation.fieldValid) {
                filterOption.updateMin(filterOption.getMinLimit());
                filterOption.minValue = filterOption.getMinLimit();
            }
            return rangeFieldValidation;
        }
        return new RangeFieldValidation(parseFloat, false, false);
    }

    public static void b() {
        com.xiaomi.channel.commonutils.logger.b.c("rc params is null, not cpra");
    }

    @Override
    public void onFailure(Exception exc) {
        // The exception is already formatted into the message text, so no separate arguments
        // follow.
        q1.e.b(5, String.format("Could not sync active asset packs. %s", new Object[]{exc}), new Object[0]);
    }

    public static final boolean r(String text) {
        // Length is counted after sanitize, so the text needs at least 3 characters that survive
        // it.
        return FormatExtensionsKt.sanitize(text).length() > 2;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // getResult throws when the task failed, so a failure propagates out of the continuation
        // instead of producing a token.
        return ((com.google.firebase.iid.InstanceIdResult) task.getResult()).getToken();
    }

    // Escapes the bytes as a quoted-string literal; non-printable bytes become octal escapes
    public static String y(ByteString bytes) {
        z wrapper = new z(bytes);
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < ((ByteString) wrapper.a).size(); i++) {
            byte e = ((ByteString) wrapper.a).byteAt(i);
            // 34, 39 and 92 are the double quote, single quote and backslash, each escaped with a
            // backslash; the switch below turns 7 through 13 into their named C-style escapes.
            if (e != 34) {
                if (e != 39) {
                    if (e != 92) {
                        switch (e) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            default:
                                switch (e) {
                                    case 9:
                                        sb.append("\\t");
                                        break;
                                    case 10:
                                        sb.append("\\n");
                                        break;
                                    case 11:
                                        sb.append("\\v");
                                        break;
                                    case 12:
                                        sb.append("\\f");
                                        break;
                                    case 13:
                                        sb.append("\\r");
                                        break;
                                    default:
                                        if (e >= 32 && e <= 126) {
                                            sb.append((char) e);
                                            break;
                                        } else {
                                            // Bytes are signed, so values above 127 arrive
                                            // negative and land here; the shifts and masks keep
                                            // the low 8 bits as three octal digits. Example: byte
                                            // -1 gives \377 and byte 0 gives \000.
                                            sb.append('\\');
                                            sb.append((char) (((e >>> 6) & 3) + 48));
                                            sb.append((char) (((e >>> 3) & 7) + 48));
                                            sb.append((char) ((e & 7) + 48));
                                            break;
                                        }
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    /**
     * None of the y1 overrides below store anything: each body only passes its arguments to b.n,
     * and c has an empty body.
     */
    @Override
    public void d(String msg, Throwable throwable) {
        b.n(msg, "msg");
        b.n(throwable, "throwable");
    }

    @Override
    public void c(String msg, Throwable throwable) {
    }

    @Override
    public void a(String msg) {
        b.n(msg, "msg");
    }

    @Override
    public void e(String msg) {
        b.n(msg, "msg");
    }

    @Override
    public void f(String msg, Throwable throwable) {
        b.n(msg, "msg");
    }

    @Override
    public void g(String msg) {
        b.n(msg, "msg");
    }

    @Override
    public void h(String msg) {
        b.n(msg, "msg");
    }
}
