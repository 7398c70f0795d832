/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry here serves: the
 * project's activities need only the fragment host below it.
 */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
