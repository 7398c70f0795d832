/*
 * Robolectric tests of the start screen, run through the AppTest helpers. One test checks that
 * each menu button starts its own activity, and that the full-version button is relabelled and
 * opens the save screen once the full version is owned. Another checks that the novelty toast
 * appears on a first start but not a second. The last picks English in the language chooser,
 * relaunches, and switches back to Russian.
 */
package com.evdavik.tibet_mo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartScreenTest extends AppTest {

    @Test
    public void menuOpensEachScreenAndFullBecomesSaveOnceOwned() {
        ActivityStart start = start(ActivityStart.class);
        // The two arrays are parallel: the button at index i must start the screen at index i, so
        // they change together.
        int[] buttons = {R.id.startDivinationButton, R.id.startArticlesButton, R.id.startFullSaveButton, R.id.startGalleryButton};
        Class<?>[] screens = {ActivityChoose.class, ActivityArticles.class, ActivityBuy.class, ActivityGallery.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(start.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), next(start).getComponent().getClassName());
        }
        assertEquals("Полная версия", text(start, R.id.startFullSaveButton));

        // Ownership is set directly through MyLab rather than a purchase; the label is read only
        // after idle() so the screen can react first.
        MyLab.get(start).setFullVersion(start, true);
        idle();
        assertEquals("Сохранения", text(start, R.id.startFullSaveButton));
        tap(start.findViewById(R.id.startFullSaveButton));
        assertEquals(ActivitySave.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void noveltyToastShowsOnTheFirstStartOnly() {
        start(ActivityStart.class);
        assertEquals(app.getString(R.string.novelty), toast());
        // Clearing recorded toasts makes the null check below apply only to the second start.
        ShadowToast.reset();
        start(ActivityStart.class);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void languageChangeRestartsInTheChosenLanguageAndBack() {
        ActivityStart start = start(ActivityStart.class);
        View chooser = start.findViewById(R.id.fragmentLanguage);
        assertEquals(View.GONE, chooser.getVisibility());
        tap(start.findViewById(R.id.langIcon));
        assertEquals(View.VISIBLE, chooser.getVisibility());
        assertEquals(View.INVISIBLE, start.findViewById(R.id.langIcon).getVisibility());

        // Child 1 of the chooser is the English choice; the new screen is built from the intent
        // that tap started.
        tap(((android.view.ViewGroup) chooser).getChildAt(1));
        ActivityStart english = start(ActivityStart.class, next(start));
        assertEquals("Divine", text(english, R.id.startDivinationButton));
        assertEquals(R.drawable.flag_en, shadowOf(((ImageView) english.findViewById(R.id.langIcon)).getDrawable()).getCreatedFromResId());
        // In English the author icon and the course banner are hidden, unlike in Russian.
        assertEquals(View.INVISIBLE, english.findViewById(R.id.iconAuthor).getVisibility());
        assertEquals(View.INVISIBLE, english.findViewById(R.id.reklamaKurs).getVisibility());

        // A fresh start with no intent still shows English, so the choice outlives the activity.
        ActivityStart again = start(ActivityStart.class);
        assertEquals("Divine", text(again, R.id.startDivinationButton));
        // Index 0 restores Russian, which brings the author icon back.
        english.changeLanguage(0);
        ActivityStart russian = start(ActivityStart.class, next(english));
        assertEquals("Гадать", text(russian, R.id.startDivinationButton));
        assertEquals(View.VISIBLE, russian.findViewById(R.id.iconAuthor).getVisibility());
    }
}
