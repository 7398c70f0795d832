/*
 * Seeds savedLayout rows directly through SaveDataBase, then checks the saved-readings screen: the
 * text of its rows, reopening a reading, deleting through a confirm dialog, and the empty state.
 */
package com.evdavik.tibet_mo;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SaveTest extends AppTest {

    /**
     * Writes one row with a fixed date and closes the database, so the screen opens its own
     * connection to the same file.
     */
    private void saved(int layout, int diceOne, int diceTwo) {
        SQLiteDatabase db = new SaveDataBase(app).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", 1700000000000L);
        values.put("layout", layout);
        values.put("dice_one", diceOne);
        values.put("dice_two", diceTwo);
        db.insert("savedLayout", null, values);
        db.close();
    }

    @Test
    public void savedReadingsListReopenAndDelete() {
        MyLab.get(app).setFullVersion(app, true);
        // Two saves: sphere 2 with dice 0 and 1, then sphere 8 with dice 5 and 3.
        saved(2, 0, 1);
        saved(8, 5, 3);
        ActivitySave save = start(ActivitySave.class);
        RecyclerView list = save.findViewById(R.id.savedRecycler);
        assertEquals(View.GONE, save.findViewById(R.id.savedEmpty).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second insert: it shows sphere 8's name and the names at indexes 5 and 3,
        // joined by a plus.
        View second = row(list, 1);
        assertEquals("Здоровье", text(second, R.id.saveRecyclerLayout));
        assertEquals("Дхи + Ца", text(second, R.id.savedSymbols));

        // Reopening passes the saved dice, so the interpretation is item 3 of DataClass.health[5],
        // and save is hidden because the reading is already stored.
        tap(second);
        Intent reopen = next(save);
        ActivityDivination reading = start(ActivityDivination.class, reopen);
        assertEquals("Дхи", text(reading, R.id.textDice1));
        assertEquals(app.getResources().getStringArray(DataClass.health[5])[3], text(reading, R.id.interpretationText));
        assertEquals(View.INVISIBLE, reading.findViewById(R.id.divinationSave).getVisibility());

        // The left button cancels the delete, so both rows remain.
        tap(row(list, 0).findViewById(R.id.deleteSaveImg));
        tap(dialog().findViewById(R.id.leftButton));
        assertEquals(2, list.getAdapter().getCount());
        tap(row(list, 0).findViewById(R.id.deleteSaveImg));
        // Accepting removes the sphere 2 row from both the list and the table, which leaves only
        // the sphere 8 row.
        tap(dialog().findViewById(R.id.dialogAccept));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Здоровье", text(row(list, 0), R.id.saveRecyclerLayout));
        Cursor cursor = new SaveDataBase(app).getReadableDatabase().query("savedLayout", null, null, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getCount());
        assertEquals(8, cursor.getInt(cursor.getColumnIndex("layout")));
        cursor.close();
    }

    @Test
    public void withNoSavesTheEmptyNoteShowsAndClosesTheScreen() {
        // With no rows, the list is hidden and tapping the empty note closes the screen.
        ActivitySave save = start(ActivitySave.class);
        assertEquals(View.GONE, save.findViewById(R.id.savedRecycler).getVisibility());
        tap(save.findViewById(R.id.savedEmpty));
        assertTrue(save.isFinishing());
    }
}
