package butterknife.internal;

/** Minified name of ButterKnife's DebouncingOnClickListener statics: c = ENABLE_AGAIN (clicks are accepted again). */
public final class a {
    private a() {}

    public static final Runnable c = () -> DebouncingOnClickListener.enabled = true;
}
