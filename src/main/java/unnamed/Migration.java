/*
 * Base for a schema migration from startVersion to endVersion. The connection overload unwraps a
 * LegacyDatabaseConnection and calls the database overload. Both default bodies end in
 * MissingImplementationError, so a subclass has to override whichever overload is actually
 * reached.
 */
package unnamed;

public abstract class Migration {
    public final int endVersion;
    public final int startVersion;

    public Migration(int startVersion2, int endVersion2) {
        this.startVersion = startVersion2;
        this.endVersion = endVersion2;
    }

    public void migrate(LegacyDatabase db) {
        db.getClass();
        throw new MissingImplementationError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    public void migrate(DatabaseConnection connection) {
        connection.getClass();
        if (!(connection instanceof LegacyDatabaseConnection)) {
            throw new MissingImplementationError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }
        migrate(((LegacyDatabaseConnection) connection).database);
    }
}
