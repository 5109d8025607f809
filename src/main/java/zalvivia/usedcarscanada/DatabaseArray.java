package zalvivia.usedcarscanada;

import android.database.Cursor;

import java.util.Random;

/**
 * The rows of a car query, a row per car in the table's column order.
 */
public class DatabaseArray {

    String[][] array;

    private final Random random = new Random();

    /** Reads every row as text, then closes the cursor. */
    public DatabaseArray(Cursor cursor) {
        // Sized from getCount first; every value is read as text, numbers included.
        array = new String[cursor.getCount()][cursor.getColumnCount()];
        for (int i = 0; cursor.moveToNext(); i++) {
            for (int j = 0; j < array[i].length; j++) {
                array[i][j] = cursor.getString(j);
            }
        }
        cursor.close();
    }

    /** One of the rows at random, or seven empty fields when the query matched nothing. */
    public String[] getRandomizedCar() {
        if (array.length == 0) {
            return new String[]{"", "", "", "", "", "", ""};
        }
        // The stored row itself, not a copy: changes to it show in array.
        return array[random.nextInt(array.length)];
    }
}
