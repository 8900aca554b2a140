package androidx.room;

/** Minified name of Room's DelegatingOpenHelper: a = the wrapped open helper. */
public interface o {
    androidx.sqlite.db.b a();
}
