/*
 * Checks a reading opened from the sphere list through to its results. It covers the texts shown
 * for two rolled dice, refusal of a locked sphere, the save button's unpaid and paid paths along
 * with the row it writes, and sharing. The expected texts come from the same resources and
 * DataClass arrays the app uses, indexed by each die's position in R.array.names, so they hold
 * whatever symbols the dice show.
 */
package com.evdavik.tibet_mo;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DivinationTest extends AppTest {

    /** A reading of the sphere at a position, as the sphere list opens it, with both dice rolled. */
    private ActivityDivination reading(int sphere) {
        // Taps the sphere row, then starts the reading by hand from the intent that tap recorded,
        // since Robolectric does not launch it.
        ActivityChoose choose = start(ActivityChoose.class);
        tap(row(choose.findViewById(R.id.chooseRecycler), sphere));
        ActivityDivination reading = start(ActivityDivination.class, next(choose));
        tap(reading.findViewById(R.id.dice1));
        tap(reading.findViewById(R.id.dice2));
        return reading;
    }

    @Test
    public void bothDiceGiveThePairsCombinationAndTheSpheresInterpretation() {
        // Position 4 is the personal sphere, so its texts come from DataClass.personal.
        ActivityDivination reading = reading(4);
        assertEquals("Личное", text(reading, R.id.divinationHeader));
        List<String> names = Arrays.asList(app.getResources().getStringArray(R.array.names));
        // A die's shown name, looked up in R.array.names, gives its symbol index, which the
        // expected arrays are indexed by.
        int first = names.indexOf(text(reading, R.id.textDice1));
        int second = names.indexOf(text(reading, R.id.textDice2));
        assertTrue(first >= 0 && second >= 0);
        // combinations[first] is an array resource id; its item at second is the pair's header.
        assertEquals(app.getResources().getStringArray(DataClass.combinations[first])[second], text(reading, R.id.combinationHeader));
        assertEquals(app.getResources().getStringArray(DataClass.personal[first])[second], text(reading, R.id.interpretationText));
        // The row of action buttons shows once both dice are rolled.
        assertEquals(View.VISIBLE, reading.findViewById(R.id.buttonsLL).getVisibility());
    }

    @Test
    public void aLockedSphereIsRefusedWhileUnpaidAndTheListsPromoOpensTheSite() {
        ActivityChoose choose = start(ActivityChoose.class);
        RecyclerView list = choose.findViewById(R.id.chooseRecycler);
        // The list holds 11 spheres; row 2 is locked while unpaid, so the tap shows a toast and
        // starts nothing.
        assertEquals(11, list.getAdapter().getCount());
        tap(row(list, 2));
        assertEquals(app.getString(R.string.needFullForDivination), toast());
        assertNull(next(choose));

        // The list also shows the first promo text, and tapping its image opens the promo link.
        assertEquals(app.getResources().getStringArray(R.array.reklama_text)[0], text(choose, R.id.toReklamaText));
        tap(choose.findViewById(R.id.toReklamaImg));
        assertEquals(Uri.parse("https://app.example"), next(choose).getData());
    }

    @Test
    public void saveWhileUnpaidLeadsToTheBuyScreen() {
        ActivityDivination reading = reading(0);
        TextView save = reading.findViewById(R.id.divinationSave);
        // While unpaid, the first save tap only shows a toast and turns the button into a buy
        // button; the second tap opens the buy screen.
        tap(save);
        assertEquals(app.getString(R.string.restrictSave), toast());
        assertEquals(app.getString(R.string.buy), save.getText().toString());
        tap(save);
        assertEquals(ActivityBuy.class.getName(), next(reading).getComponent().getClassName());
        // Switching to the full version while the reading is open turns the label back to save
        // after idle, with no restart.
        MyLab.get(app).setFullVersion(app, true);
        idle();
        assertEquals(app.getString(R.string.save), save.getText().toString());
    }

    @Test
    public void saveWhenOwnedStoresTheReadingOnce() {
        // The full version is turned on before the reading opens, so save goes straight to the
        // database.
        MyLab.get(app).setFullVersion(app, true);
        ActivityDivination reading = reading(9);
        tap(reading.findViewById(R.id.divinationSave));
        assertEquals(app.getString(R.string.layoutSaved), toast());
        // After a save, the button is hidden so the reading cannot be stored twice; the single row
        // checked below confirms this.
        assertEquals(View.INVISIBLE, reading.findViewById(R.id.divinationSave).getVisibility());
        SQLiteDatabase db = new SaveDataBase(app).getReadableDatabase();
        Cursor cursor = db.query("savedLayout", null, null, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(9, cursor.getInt(cursor.getColumnIndex("layout")));
        // dice_one stores the die's index into R.array.names, not its name.
        assertEquals(text(reading, R.id.textDice1), app.getResources().getStringArray(R.array.names)[cursor.getInt(cursor.getColumnIndex("dice_one"))]);
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void shareSendsTheReadingsTextAndAScreenshotTheProviderOpens() throws Exception {
        // Share starts a chooser around a SEND intent that carries the sphere name as its subject,
        // text that begins with the header and interpretation, and a FileProvider Uri for a
        // screenshot.
        ActivityDivination reading = reading(1);
        tap(reading.findViewById(R.id.divinationShare));
        Intent chooser = next(reading);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Задача", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Мой расклад: Задача\n\nВыпало:\n"
                + text(reading, R.id.combinationHeader) + "\n" + text(reading, R.id.interpretationText)));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.evdavik.tibet_mo.fileprovider/Download/tibet_mo_screen.jpeg", uri.toString());
        try (InputStream image = app.getContentResolver().openInputStream(uri)) {
            // 0xFF then 0xD8 are the two bytes that open every JPEG file, so the provider serves a
            // real image.
            assertEquals(0xFF, image.read());
            assertEquals(0xD8, image.read());
        }
    }
}
