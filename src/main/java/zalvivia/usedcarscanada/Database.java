package zalvivia.usedcarscanada;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The car table and the favorites. On first use the tables and rows are made from the SQL file
 * shipped in the assets.
 */
public class Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "cars.db";
    /**
     * onUpgrade is empty, so raising this version leaves existing tables unchanged.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATA_FILE = "cars.sql";
    private static final String[] FAVORITE_COLUMNS = {"make", "model", "year_from", "year_to", "body_type", "engine_type", "transmission"};

    private final Context context;

    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when cars.db does not exist yet, so a changed asset reaches new installs only.
        try (InputStream in = context.getAssets().open(DATA_FILE)) {
            String script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The data file holds no ';' inside its values, so it splits into statements there.
            for (String statement : script.split(";")) {
                // Skips the piece after the last ';' and any blank runs between statements.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // The helper runs onCreate in a transaction, so a failure leaves no half-built tables
            // and the next open tries again.
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs the given SELECT on car_db_metric. */
    public Cursor getCars(String sql) {
        // The caller closes the cursor.
        return getReadableDatabase().rawQuery(sql, null);
    }

    /** Runs the given SELECT on favorites. */
    public Cursor getFavorites(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    /** Runs the given DELETE. */
    public void sil(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    /** Saves a car's first seven fields, in the table's column order, as a favorite. */
    public void ekle(String[] car) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < FAVORITE_COLUMNS.length; i++) {
            // car[i] goes to column i; fewer than seven entries throw.
            values.put(FAVORITE_COLUMNS[i], car[i]);
        }
        getWritableDatabase().insert("favorites", null, values);
    }
}
