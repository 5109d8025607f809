package zalvivia.usedcarscanada;

import android.database.Cursor;

/**
 * The saved favorites, a row per car: make … transmission in columns 0-6, the row id in 7.
 */
public class FavoritesArray {

    int length;
    String[][] array;

    public FavoritesArray(Cursor cursor) {
        // DatabaseArray reads every row and closes the cursor.
        array = new DatabaseArray(cursor).array;
        length = array.length;
    }
}
