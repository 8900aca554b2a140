/*
 * Stateless static helpers for string building, integer arithmetic, paired analytics properties
 * and reading parcels into lists.
 */
package androidx.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.Map;

public final class i {
    public static String c(final int capacity, final String first, final String second, final String third) {
        // capacity only presizes the builder; longer input still grows it.
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static void e(final StringBuilder sb, final String first, final char separator, final String second) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
    }

    public static int a(final int value, final int multiplier, final int divisor, final int offset) {
        // Multiplies before the integer division truncates, e.g. a(7, 3, 2, 1) is 21 / 2 + 1 = 11.
        // A large product can overflow int before dividing.
        return value * multiplier / divisor + offset;
    }

    /**
     * Puts value under key and the encoded rawValue under encodedKey; rawValue need not equal
     * value.
     */
    public static void putWithEncoded(final com.segment.analytics.Properties properties, final String key, final String value, final String rawValue, final String encodedKey) {
        ((Map)properties).put((Object)key, (Object)value);
        ((Map)properties).put((Object)encodedKey, (Object)CommonUtils.encode(rawValue));
    }

    /**
     * Returns position plus increment, so a caller can keep stepping through a loop.
     */
    public static int b(final Parcelable.Creator creator, final Parcel parcel, final ArrayList list, final int position, final int increment) {
        list.add(creator.createFromParcel(parcel));
        return position + increment;
    }
}
