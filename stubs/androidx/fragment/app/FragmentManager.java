/*
 * Stand-in for AndroidX's FragmentManager: the fragments attached to one FragmentActivity.
 */
package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the earliest-added match, while AndroidX checks the most recently added fragment
     * first.
     */
    public Fragment findFragmentById(int id) {
        for (Fragment fragment : fragments) {
            if (fragment.id == id) {
                return fragment;
            }
        }
        return null;
    }

    void add(Fragment fragment, int id) {
        fragment.id = id;
        fragment.activity = activity;
        fragments.add(fragment);
        fragment.onAttach((Context) activity);
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.onDetach();
        }
    }
}
