/*
 * Drives the dialogs reached from the start screen: the exit dialog with its one-time rating link,
 * its list of other divinations and contacts, the author and course dialogs, and the text-size
 * setting. Each link is checked through the data Uri of the next intent the start screen recorded.
 */
package com.evdavik.tibet_mo;

import android.app.Dialog;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DialogsTest extends AppTest {

    private static Uri url(ActivityStart start) {
        // Consumes the recorded intent, so each call checks only the latest link.
        return next(start).getData();
    }

    @Test
    public void exitDialogClosesRatesOnceAndShowsMoreDivinations() {
        ActivityStart start = start(ActivityStart.class);
        // Back opens the exit dialog instead of leaving; idle lets the dialog show before it is
        // fetched.
        start.onBackPressed();
        idle();
        tap(dialog().findViewById(R.id.dialogRate));
        assertEquals(Uri.parse(app.getString(R.string.ratingUrl)), url(start));

        // On the second back press, the rating button is hidden and the message and more-button
        // texts change, so rating is offered only once.
        start.onBackPressed();
        idle();
        Dialog exit = dialog();
        assertEquals(View.GONE, exit.findViewById(R.id.dialogRate).getVisibility());
        assertEquals(app.getString(R.string.pleaseRate2), text(exit.getWindow().getDecorView(), R.id.exitDialogMessage));
        assertEquals(app.getString(R.string.moremoreDivination), text(exit.getWindow().getDecorView(), R.id.dialogMore));

        // The more dialog opens on the divinations tab with 2 rows; switching to the contacts tab
        // shows 4 rows on the same list, and row 2 opens its link.
        tap(exit.findViewById(R.id.dialogMore));
        Dialog more = dialog();
        RecyclerView list = more.findViewById(R.id.recyclerView);
        assertTrue(more.findViewById(R.id.toDivinationHeader).isSelected());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Таро", text(row(list, 1), R.id.linkName));
        tap(more.findViewById(R.id.toContactHeader));
        assertEquals(4, list.getAdapter().getCount());
        tap(row(list, 2));
        assertEquals(Uri.parse("https://t.me"), url(start));

        // The exit dialog stays usable after the more dialog was shown, and its left button
        // finishes the start screen.
        tap(exit.findViewById(R.id.leftButton));
        assertTrue(start.isFinishing());
    }

    @Test
    public void authorAndCourseLinksOpenTheirContacts() {
        ActivityStart start = start(ActivityStart.class);
        tap(start.findViewById(R.id.iconAuthor));
        Dialog author = dialog();
        // Each link view is paired by index with the url it should open.
        int[] links = {R.id.toVK, R.id.toTelegram, R.id.toInsta};
        String[] urls = {"https://vk.com", "https://t.me", "https://instagram.com"};
        for (int i = 0; i < links.length; i++) {
            tap(author.findViewById(links[i]));
            assertEquals(Uri.parse(urls[i]), url(start));
        }
        // In the course dialog, the info button opens the promo link and back dismisses the
        // dialog.
        tap(start.findViewById(R.id.reklamaKurs));
        Dialog course = dialog();
        tap(course.findViewById(R.id.infoButton));
        assertEquals(Uri.parse("https://app.example"), url(start));
        tap(course.findViewById(R.id.back));
        assertFalse(course.isShowing());
    }

    /**
     * Opens the settings, sets the seek bar, checks the percent label (progress 6 gives (7 + 6) *
     * 10 = 130%) and taps the given button. Text is scaled in the views' constructors, so views
     * already on screen keep their size and a fresh start screen is measured instead.
     */
    private float sizeAfter(ActivityStart start, int progress, int button) {
        tap(start.findViewById(R.id.iconPrefs));
        Dialog prefs = dialog();
        ((SeekBar) prefs.findViewById(R.id.seekBar)).setProgress(progress);
        assertEquals((7 + progress) * 10 + "%", ((TextView) prefs.findViewById(R.id.msg)).getText().toString());
        tap(prefs.findViewById(button));
        return ((TextView) start(ActivityStart.class).findViewById(R.id.startDivinationButton)).getTextSize();
    }

    @Test
    public void textSizeSettingScalesTheTextsAfterOkAndCancelPutsItBack() {
        ActivityStart start = start(ActivityStart.class);
        float normal = ((TextView) start.findViewById(R.id.startDivinationButton)).getTextSize();
        // ActivityBase reads a stored progress of 3 by default, which the label shows as 100%, so
        // the untouched button keeps its layout size of 16sp in pixels.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, app.getResources().getDisplayMetrics()), normal, 0.01f);
        // Cancel drops the new progress, so the size stays the same.
        assertEquals(normal, sizeAfter(start, 6, R.id.leftButton), 0.01f);
        // OK keeps progress 6, so the text is 130% of normal.
        assertEquals(normal * 1.3f, sizeAfter(start, 6, R.id.rightButton), 0.01f);
    }
}
