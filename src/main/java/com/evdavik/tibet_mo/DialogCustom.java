/*
 * Builds the app's dialogs from one DialogFragment class. newInstance stores a type code in the
 * arguments, and onCreateDialog switches on it to one of six private builders. Each builder
 * inflates a layout into an AlertDialog and wires its buttons; several close through the shared
 * dismissListener. Link buttons start ACTION_VIEW intents with URLs taken from MyLab's contact
 * list by fixed index, so the order of that list matters. The host is cast to DeleteAnswer on
 * attach and called back on delete, while the exit and text-size dialogs read and write the
 * tibetPrefs SharedPreferences.
 */
package com.evdavik.tibet_mo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavik.tibet_mo.Adapters.ContactsAdapter;
import com.evdavik.tibet_mo.Adapters.DivinationAdapter;
import com.evdavik.tibet_mo.CustomViews.MyButton;
import com.evdavik.tibet_mo.CustomViews.MyTextView;

public class DialogCustom extends DialogFragment {
    /**
     * Fragment manager tag used when the exit dialog opens the more-divinations dialog on top of
     * itself.
     */
    public static final String TAG = "dialog";
    private static final String TYPE = "type";

    /**
     * Type codes for newInstance. Any other value makes onCreateDialog fall back to
     * DialogFragment's own default dialog.
     */
    public static final int EXIT = 0;
    public static final int REKLAMA = 1;
    public static final int AUTHOR = 11;
    public static final int TEXT_PREFS = 10;

    public static final int DELETE_SAVE = 2;

    /**
     * Name of the preferences file. SEEKBAR holds the text-size seek bar progress, and SHOW_EXIT
     * becomes true once the rate button in the exit dialog is tapped.
     */
    public static final String PREFERENCES = "tibetPrefs";
    public static final String SEEKBAR = "seekbar";
    public static final String REKLAMA_CLICKED = "reklama";
    public static final String SHOW_EXIT = "showOnExit2";
    /**
     * Type code that the exit dialog's more button uses to open the divinations and contacts list.
     */
    private static final int MORE_DIVINATION = 5;

    /**
     * Set in onAttach when the host implements DeleteAnswer and cleared in onDetach. Only the
     * accept button of deleteSave calls it.
     */
    private DeleteAnswer deleteAnswer;

    /**
     * The type goes into the arguments Bundle, not a field, so that a fragment the system
     * recreates after a configuration change still knows which dialog to build.
     */
    public static DialogCustom newInstance(int typeDialog) {
        Bundle arg = new Bundle();
        arg.putInt(TYPE, typeDialog);
        DialogCustom fragment = new DialogCustom();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs the arguments that newInstance sets. A DialogCustom made with the bare constructor
        // has no arguments Bundle to read.
        int type = getArguments().getInt(TYPE);
        switch (type) {
            case REKLAMA:
                return reklamaDialog();
            case DELETE_SAVE:
                return deleteSave();
            case EXIT:
                return exitDialog();
            case MORE_DIVINATION:
                return moreDivinations();

            case AUTHOR:
                return aboutAuthor();
            case TEXT_PREFS:
                return textPrefs();

            default:
                return super.onCreateDialog(savedInstanceState);
        }
    }

    /**
     * Tapping the text, the image or the back view just closes the dialog. Only infoButton opens a
     * link.
     */
    private Dialog reklamaDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reklama, null, false);
        builder.setView(view);

        view.findViewById(R.id.text).setOnClickListener(dismissListener);
        view.findViewById(R.id.img).setOnClickListener(dismissListener);
        view.findViewById(R.id.back).setOnClickListener(dismissListener);

        view.findViewById(R.id.infoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Contact index 1 is used as the ad link here and in FragmentReklama, so the
                // contacts resource needs at least two entries.
                intent.setData(Uri.parse(MyLab.get(getActivity()).getContacts().get(1).getUrl()));
                getActivity().startActivity(intent);
            }
        });

        Dialog dialog = builder.create();
        // A tap outside closes this dialog, the same as a tap on its text, image or back view.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * The three link buttons open contacts 0, 2 and 3 of the MyLab list, so that list needs four
     * entries for all of them to work.
     */
    private Dialog aboutAuthor() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_about_author, null, false);
        builder.setView(view);

        view.findViewById(R.id.txt).setOnClickListener(dismissListener);
        view.findViewById(R.id.img).setOnClickListener(dismissListener);
        view.findViewById(R.id.toVK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //to vk)
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(MyLab.get(getActivity()).getContacts().get(0).getUrl()));
                getActivity().startActivity(intent);
            }
        });
        view.findViewById(R.id.toTelegram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(MyLab.get(getActivity()).getContacts().get(2).getUrl()));
                getActivity().startActivity(intent);
            }
        });
        view.findViewById(R.id.toInsta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(MyLab.get(getActivity()).getContacts().get(3).getUrl()));
                getActivity().startActivity(intent);
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Previews a text size live. Every seek bar move is saved and applied at once. The left button
     * puts back the value read when the dialog opened. The right button keeps the new value and
     * recreates the activity so its views are rebuilt.
     */
    private Dialog textPrefs() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_text_prefs, null, false);

        final SharedPreferences prefs = getActivity().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);

        final TextView msg = view.findViewById(R.id.msg);
        // A default progress of 3 shows 100% and gives MyLab a coefficient of 1.0.
        final int oldPrefs = prefs.getInt(SEEKBAR, 3);
        final MyTextView header = view.findViewById(R.id.header);

        final SeekBar seekBar = view.findViewById(R.id.seekBar);
        seekBar.setProgress(oldPrefs);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saved on every change rather than on confirm, which is why the left button has
                // to write oldPrefs back to undo the preview.
                prefs.edit().putInt(SEEKBAR, progress).apply();
                MyLab.get(getActivity()).setTextSizeCoef(progress);
                // The percent label is (7 + progress) × 10. For example, progress 0 shows 70%, 3
                // shows 100% and 5 shows 120%.
                msg.setText((7 + progress) * 10 + "%");
                // Scales the medium text dimension, in px, by the same 0.7 + progress/10 factor,
                // then divides by scaledDensity to get sp. For example, 48 px at scaledDensity 3
                // with progress 3 gives 48 × 1.0 / 3 = 16 sp. The int cast drops any fraction.
                final int sizePX = (int) (getResources().getDimension(R.dimen.mediumTextSize) *(0.7f+progress/10f) / getResources().getDisplayMetrics().scaledDensity);

                // Only the header and the two buttons are resized live. The rest of the activity
                // changes after recreate.
                header.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizePX);
                ((MyButton)view.findViewById(R.id.leftButton)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizePX);
                ((MyButton)view.findViewById(R.id.rightButton)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizePX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Sets the label for the starting position. setProgress ran before the listener was
        // attached, so onProgressChanged did not fire for it.
        msg.setText((7 + seekBar.getProgress()) * 10 + "%");

        view.findViewById(R.id.leftButton).setOnClickListener(v -> {
            // Cancel: puts both the stored progress and MyLab's coefficient back to their values
            // when the dialog opened.
            prefs.edit().putInt(SEEKBAR, oldPrefs).apply();
            MyLab.get(getActivity()).setTextSizeCoef(oldPrefs);
            dismiss();
        });

        view.findViewById(R.id.rightButton).setOnClickListener(v -> {
            // The new value is already saved, so confirming only needs to rebuild the activity and
            // close the dialog.
            getActivity().recreate();
            dismiss();
        });


        builder.setView(view);
        Dialog dialog = builder.create();
        // Unlike the other dialogs, a tap outside does not close this one, so the user normally
        // leaves through one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shared listener that only closes the dialog. It is a field initializer, so it exists before
     * onCreateDialog runs any builder that uses it.
     */
    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Confirmation before deleting a save. leftButton just closes the dialog, while dialogAccept
     * calls back the host through DeleteAnswer and then closes. Both buttons and the message get
     * the typeface that TypeFaces.get returns for 1.
     */
    private Dialog deleteSave() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_save, null, false);
        builder.setView(view);

        view.findViewById(R.id.leftButton).setOnClickListener(dismissListener);
        view.findViewById(R.id.dialogAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a host that implements DeleteAnswer. Otherwise onAttach leaves this field
                // null.
                deleteAnswer.deleteAnswer();
                dismiss();
            }
        });

        ((Button) view.findViewById(R.id.leftButton)).setTypeface(TypeFaces.get(getActivity(), 1));
        ((Button) view.findViewById(R.id.dialogAccept)).setTypeface(TypeFaces.get(getActivity(), 1));
        ((TextView) view.findViewById(R.id.dialogDeleteMessage)).setTypeface(TypeFaces.get(getActivity(), 1));

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * leftButton closes the dialog and finishes the activity. dialogRate opens the rating URL and
     * records the tap in SHOW_EXIT. Once that flag is set, later exit dialogs hide the rate button
     * and show other strings on the more button and the message.
     */
    private Dialog exitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_exit, null, false);
        builder.setView(view);
        // Kept in the save field so the rate listener, built below, can reach it.
        save = getActivity().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);

        view.findViewById(R.id.leftButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getActivity().finish();
            }
        });
        view.findViewById(R.id.dialogRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the rating page opens, so the next exit dialog
                // already shows the other layout.
                save.edit().putBoolean(SHOW_EXIT, true).apply();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.ratingUrl)));
                startActivity(intent);
            }
        });
        // The flag defaults to false, so exit dialogs show the rate button until it has been
        // tapped once.
        if (save.getBoolean(SHOW_EXIT, false)) {
            view.findViewById(R.id.dialogRate).setVisibility(View.GONE);
            final Button dialogMore = view.findViewById(R.id.dialogMore);
            dialogMore.setText(getString(R.string.moremoreDivination));
            ((TextView)view.findViewById(R.id.exitDialogMessage)).setText(getString(R.string.pleaseRate2));
        }

        view.findViewById(R.id.dialogMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the divinations list as a second dialog over this one, without closing the
                // exit dialog.
                DialogCustom.newInstance(DialogCustom.MORE_DIVINATION).show(getActivity().getSupportFragmentManager(), TAG);
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Two header tabs share one RecyclerView. A header click selects itself, clears the other
     * header, and sets a new LinearLayoutManager and a new adapter for its list.
     */
    private Dialog moreDivinations() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_more_divination, null, false);

        builder.setView(view);
        final View listView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_more_divination, null, false);
        builder.setView(listView);
        final RecyclerView recyclerView = listView.findViewById(R.id.recyclerView);

        listView.findViewById(R.id.toDivinationHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.findViewById(R.id.toContactHeader).setSelected(false);
                listView.findViewById(R.id.toDivinationHeader).setSelected(true);

                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(new DivinationAdapter(getActivity()));
            }
        });
        listView.findViewById(R.id.toContactHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.findViewById(R.id.toContactHeader).setSelected(true);
                listView.findViewById(R.id.toDivinationHeader).setSelected(false);

                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(new ContactsAdapter(getActivity()));
            }
        });

        // Clicking the divination header in code makes it the tab shown on open, with its adapter
        // already set.
        listView.findViewById(R.id.toDivinationHeader).performClick();

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    /**
     * Callback the host activity implements to delete the chosen save when the user confirms in
     * deleteSave.
     */
    public interface DeleteAnswer {
        void deleteAnswer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface only gets a printed stack trace, and
        // deleteAnswer stays null.
        try {
            deleteAnswer = (DeleteAnswer) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the host after detach.
        deleteAnswer = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Before API 23 the framework calls only this Activity overload, so the cast is repeated
        // here. From 23 on, onAttach(Context) does it.
        if (Build.VERSION.SDK_INT < 23)
            try {
                deleteAnswer = (DeleteAnswer) activity;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
    }

    /**
     * Set by exitDialog and read by its rate listener. It stays null for every other dialog type.
     */
    SharedPreferences save;
}
