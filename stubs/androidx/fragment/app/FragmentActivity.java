/*
 * Stand-in for AndroidX's FragmentActivity: a small fragment host over the framework Activity.
 * It makes the <fragment android:name=... android:id=...> tags of its layouts and keeps the
 * fragments in its FragmentManager.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(attrs.getAttributeValue(ANDROID, "name")).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID);
        fragmentManager.add(fragment, id);
        View view = fragment.onCreateView(LayoutInflater.from(context), (ViewGroup) parent, null);
        view.setId(id);
        return view;
    }
}
