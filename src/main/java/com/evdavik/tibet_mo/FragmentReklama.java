/*
 * Shows one of three ad entries as an image and a text that both open the same link. Each entry
 * uses the reklama_text string at its position, the icon_author drawable for every slot, and the
 * URL of MyLab contact 1. The fragment builds its Reklama in onCreateView, and setReklama later
 * picks which entry to show. doReklama does the same setup, plus the choice of entry, on any view
 * that holds the two ids, with no fragment involved.
 */
package com.evdavik.tibet_mo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdavik.tibet_mo.Objects.Reklama;

public class FragmentReklama extends Fragment {
    /**
     * Number of entries. Icons are set only for positions 0 to REKLAMA_SIZE - 1, so positions
     * passed to setReklama or doReklama should stay below it.
     */
    public static final int REKLAMA_SIZE = 3;
    Reklama reklama;
    ImageView img;
    TextView txt;

    public FragmentReklama() {
        // Empty constructor required for fragment subclasses
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reklama, container, false);

        reklama = new Reklama(REKLAMA_SIZE);
        reklama.setText(getResources().getStringArray(R.array.reklama_text));
        reklama.setUrl(MyLab.get(getActivity()).getContacts().get(1).getUrl());
        for (int i = 0; i <REKLAMA_SIZE ; i++) {
            reklama.setIcon(i, R.drawable.icon_author);
        }

        img = view.findViewById(R.id.toReklamaImg);
        txt = view.findViewById(R.id.toReklamaText);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An image tap is forwarded to the text, so both go through the single intent path
                // below.
                if (v == img) {//if false, v == text
                    txt.performClick();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(reklama.getUrl()));
                    startActivity(intent);
                }
            }
        };
        txt.setOnClickListener(onClickListener);
        img.setOnClickListener(onClickListener);

        txt.setTypeface(TypeFaces.get(getActivity(), 1));
        return view;
    }

    /**
     * Must be called after onCreateView, because img, txt and reklama are assigned there.
     */
    void setReklama(int position) {
        img.setImageResource(reklama.getIcon(position));
        txt.setText(reklama.getText(position));
    }

    /**
     * Static version of onCreateView plus setReklama for a view outside this fragment. The
     * listener captures this call's local views and Reklama, so each call wires its own view
     * independently.
     */
    static void doReklama(Context context, View view, int position) {
        Reklama reklama = new Reklama(REKLAMA_SIZE);
        reklama.setText(context.getResources().getStringArray(R.array.reklama_text));
        reklama.setUrl(MyLab.get(context).getContacts().get(1).getUrl());
        for (int i = 0; i <REKLAMA_SIZE ; i++) {
            reklama.setIcon(i, R.drawable.icon_author);
        }

        ImageView img = view.findViewById(R.id.toReklamaImg);
        TextView txt = view.findViewById(R.id.toReklamaText);

        img.setImageResource(reklama.getIcon(position));
        txt.setText(reklama.getText(position));

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == img) {//if false, v == text
                    txt.performClick();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(reklama.getUrl()));
                    context.startActivity(intent);
                }
            }
        };
        txt.setOnClickListener(onClickListener);
        img.setOnClickListener(onClickListener);

        txt.setTypeface(TypeFaces.get(context, 1));
    }
}
