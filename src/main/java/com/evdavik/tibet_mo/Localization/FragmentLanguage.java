package com.evdavik.tibet_mo.Localization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evdavik.tibet_mo.R;

/**
 * The language chooser: one flag a language, in LocaleManager's order. A tapped flag is passed
 * to the activity's changeLanguage.
 */
public class FragmentLanguage extends Fragment {
    private static final int[] FLAGS = {R.drawable.flag_ru, R.drawable.flag_en};
    private ViewGroup view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = (ViewGroup) inflater.inflate(R.layout.fragment_language, container, false);
        for (int i = 0; i < view.getChildCount(); i++) {
            final int language = i;
            view.getChildAt(i).setOnClickListener(v -> ((ChangeLanguage) getActivity()).changeLanguage(language));
        }
        return view;
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The flag of the language in force.
     */
    public int getImg() {
        return FLAGS[LocaleManager.getLanguage(getActivity())];
    }

    public interface ChangeLanguage {
        void changeLanguage(int i);
    }
}
