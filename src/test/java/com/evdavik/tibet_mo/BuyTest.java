/*
 * Checks the buy screen under Russian and English resources: the message it builds, the restore
 * link that opens an email chooser, and that the buy button finishes the screen while the app
 * stays unpaid.
 */
package com.evdavik.tibet_mo;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BuyTest extends AppTest {

    @Test
    public void buyScreenOffersTheFullVersionAndBuyingThroughTheStoreLeavesTheAppUnpaid() {
        // The start screen runs first, but no price is loaded in tests, so the message built next
        // contains the literal null where the price would go.
        start(ActivityStart.class);
        assertNull(MyLab.get(app).getPrice());
        ActivityBuy buy = start(ActivityBuy.class);
        assertEquals(app.getString(R.string.buyHint) + "\n\nКупить полную версию за null?\n\n" + app.getString(R.string.buyProblem),
                text(buy, R.id.msg));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.restore).getVisibility());
        assertEquals("Купить", text(buy, R.id.rightButton));

        // Restore wraps a SENDTO intent with a mailto Uri in a chooser titled with sendEmail; the
        // inner intent is read from EXTRA_INTENT.
        tap(buy.findViewById(R.id.restore));
        Intent chooser = next(buy);
        assertEquals(app.getString(R.string.sendEmail), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        // Tapping buy finishes the screen, but no purchase completes here, so the full version
        // stays off.
        tap(buy.findViewById(R.id.rightButton));
        assertTrue(buy.isFinishing());
        assertFalse(MyLab.get(app).isFullVersion());
    }

    @Test
    @Config(qualifiers = "en")
    public void restoreIsGoneWhereTheProblemTextIsNotRussian() {
        ActivityBuy buy = start(ActivityBuy.class);
        assertEquals(View.GONE, buy.findViewById(R.id.restore).getVisibility());
        assertFalse(text(buy, R.id.msg).contains(app.getString(R.string.buyProblem)));
    }
}
