/*
 * Base class for the Robolectric tests. It gives short helpers to start screens, tap views and
 * drain the main looper, and to read back what they produced: the next started intent, the latest
 * dialog, the latest toast and view texts. Helpers that change UI state call idle, so work posted
 * by click or lifecycle handlers has run before a test asserts.
 */
package com.evdavik.tibet_mo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the app's tests. The phone speaks Russian, the app's default language, and the
 * app's singletons are set back to an unpaid app with the default resources before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public abstract class AppTest {
    Application app;

    @Before
    public void unpaidApp() {
        app = RuntimeEnvironment.getApplication();
        // MyLab is a singleton that outlives a single test, so its data is rebuilt from the
        // application's resources here, before any screen reads it.
        MyLab.get(app).createAll(app);
        // Every test starts unpaid; a test that needs the full version turns it on itself.
        MyLab.get(app).setFullVersion(app, false);
        idle();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, resume and becoming visible, so its
        // views are laid out before it is returned.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    static void idle() {
        // Advances the main looper clock by two seconds and runs every task that falls due,
        // including ones posted with a short delay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static Intent next(Activity activity) {
        // Each call consumes one recorded intent and returns null once none is left, which lets a
        // test assert that a refused tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        // The toast uses its own view, so its text is read from the TextView inside it.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toasterText)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the whole window, so views in the toolbar or decor are found as well as those
        // in the content.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row view at a position, made and bound by the list's own adapter. */
    static View row(RecyclerView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
