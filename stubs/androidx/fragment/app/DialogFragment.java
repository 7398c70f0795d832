/*
 * Stand-in for AndroidX's DialogFragment: a fragment that shows the Dialog it makes, and is
 * detached again when that dialog closes.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        manager.add(this, 0);
        dialog = onCreateDialog(null);
        dialog.setOnDismissListener(closed -> manager.remove(this));
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
