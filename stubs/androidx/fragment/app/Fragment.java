/*
 * Stand-in for AndroidX's Fragment: a piece of a FragmentActivity's screen, attached by its
 * FragmentManager.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    int id;
    FragmentActivity activity;
    private Bundle arguments;

    public final FragmentActivity getActivity() {
        return activity;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Resources getResources() {
        // With no activity attached this throws NullPointerException, where AndroidX throws
        // IllegalStateException.
        return activity.getResources();
    }

    public final String getString(int resId) {
        return activity.getString(resId);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void onAttach(Context context) {
        onAttach(activity);
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onDetach() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
