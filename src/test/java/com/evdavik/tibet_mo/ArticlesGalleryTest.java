/*
 * Checks the article list, the symbol gallery and the day-word helper against the test resources.
 * The app stays unpaid unless a test turns on the full version.
 */
package com.evdavik.tibet_mo;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticlesGalleryTest extends AppTest {

    @Test
    public void freeArticlesOpenAndLockedOnesOpenOnlyWhenOwned() {
        ActivityArticles articles = start(ActivityArticles.class);
        RecyclerView list = articles.findViewById(R.id.articles_recycler);
        // The list holds 19 articles, at positions 0 to 18.
        assertEquals(19, list.getAdapter().getCount());
        tap(row(list, 2));
        // Robolectric records started activities instead of launching them, so the article screen
        // is started by hand from the intent the tap recorded. Position 2 is the third article,
        // which explains the 3 in the header and text checked next.
        ActivityArticleText article = start(ActivityArticleText.class, next(articles));
        assertEquals("Статья 3", text(article, R.id.articleTextHeader));
        assertEquals("Текст статьи 3.", text(article, R.id.articleText));
        assertEquals(R.drawable.article3, shadowOf(((ImageView) article.findViewById(R.id.articleImg)).getDrawable()).getCreatedFromResId());

        // Row 18, the last one, is locked while unpaid: the tap shows the restrictArticle toast
        // and starts nothing.
        tap(row(list, 18));
        assertEquals(app.getString(R.string.restrictArticle), toast());
        assertNull(next(articles));
        MyLab.get(app).setFullVersion(app, true);
        tap(row(list, 18));
        // Once paid, the same row opens and passes its position as ARTICLE_NUMBER; the default of
        // -1 would show the extra was missing.
        assertEquals(18, next(articles).getIntExtra(ActivityArticleText.ARTICLE_NUMBER, -1));
    }

    @Test
    public void galleryShowsThePairForTheSphereAndRefusesALockedOne() {
        ActivityGallery gallery = start(ActivityGallery.class);
        Spinner spinner = gallery.findViewById(R.id.gallerySpinner);
        // The gallery's spinner opens on position 11.
        assertEquals(11, spinner.getSelectedItemPosition());
        // The numbers of taps on each die fix which symbols they show; the names checked below
        // follow from one tap on the first die and two on the second.
        tap(gallery.findViewById(R.id.dice1));
        tap(gallery.findViewById(R.id.dice2));
        tap(gallery.findViewById(R.id.dice2));
        assertEquals("А", text(gallery, R.id.textDice1));
        assertEquals("Ра", text(gallery, R.id.textDice2));

        spinner.setSelection(5);
        // idle lets the spinner's selection listener run before the views are read.
        idle();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.combinationHeader).getVisibility());
        assertEquals("Сочетание А и Ра", text(gallery, R.id.combinationHeader));
        assertEquals("Друзья: А и Ра.", text(gallery, R.id.interpretationText));

        // Position 3 is locked while unpaid: the combination header is hidden, the restriction
        // text takes the interpretation's place, and the dice stop accepting taps.
        spinner.setSelection(3);
        idle();
        assertEquals(View.GONE, gallery.findViewById(R.id.combinationHeader).getVisibility());
        assertEquals(app.getString(R.string.spinnerFullRestrict), text(gallery, R.id.interpretationText));
        assertFalse(gallery.findViewById(R.id.dice1).isEnabled());

        // Moving to the free position 7 enables the dice again and shows that sphere's text for
        // the same pair.
        spinner.setSelection(7);
        idle();
        assertTrue(gallery.findViewById(R.id.dice1).isEnabled());
        assertEquals("Общее: А и Ра.", text(gallery, R.id.interpretationText));
    }

    @Test
    public void dayWordFollowsItsRule() {
        // The word follows the number's last digit, so 1 and 21 share one form, 3 takes a second,
        // and 5 and 20 take a third.
        assertEquals("день", Psfs.getDay(1));
        assertEquals("дня", Psfs.getDay(3));
        assertEquals("дней", Psfs.getDay(5));
        assertEquals("дней", Psfs.getDay(20));
        assertEquals("день", Psfs.getDay(21));
    }
}
