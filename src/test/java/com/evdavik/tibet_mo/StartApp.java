/*
 * Launches the start screen from a launcher intent, prints every visible non-empty text in its
 * window and in the latest toast, then draws the window into a bitmap written as PNG. It does not
 * extend AppTest, so MyLab is not reset and no ru qualifier applies; the app runs with the test
 * environment's default resources and whatever preferences it finds.
 */
package com.evdavik.tibet_mo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts the app as a launcher does, prints the texts on its screen and writes
 * a screenshot to target/screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.evdavik.tibet_mo", ActivityStart.class.getName());
        ActivityStart activity = Robolectric.buildActivity(ActivityStart.class, launcher).setup().get();
        // Drains work posted during startup, so deferred views and toasts exist before anything is
        // printed.
        shadowOf(activity.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // A toast is present only if startup showed one.
        if (ShadowToast.getLatestToast() != null) {
            print(ShadowToast.getLatestToast().getView());
        }
        // The bitmap takes the decor view's size after layout; native graphics mode makes draw
        // render real pixels rather than recording calls.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are printed too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
