package database;

/** A pending database connection callback (R8 parked it under this name): dispatch = run it. */
public interface DatabaseConnection {
    void dispatch();
}
