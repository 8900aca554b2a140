package kotlin.collections;

import java.util.List;

/** Minified name of kotlin.collections.EmptyList: a_5 = the empty list. */
public final class o {
    private o() {}
    @SuppressWarnings("rawtypes")
    public static final List a_5 = CollectionsKt.emptyList();
}
