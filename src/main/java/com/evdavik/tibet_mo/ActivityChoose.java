/*
 * Lists the divination spheres from MyLab and opens ActivityDivination for the tapped one. A
 * sphere marked isFullversion is grey and blocked with the needFullForDivination toast unless
 * MyLab reports a full version; every other sphere uses the selector colour and opens. The adapter
 * position is passed as the LAYOUT extra, and FROM_SAVE is set to -1 so the next screen rolls new
 * dice instead of restoring a result.
 */
package com.evdavik.tibet_mo;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavik.tibet_mo.Localization.ActivityBase;
import com.evdavik.tibet_mo.Objects.Sphere;

import java.util.ArrayList;

public class ActivityChoose extends ActivityBase {

    int positionClicked;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        recyclerView = findViewById(R.id.chooseRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the list MyLab returns, so positions here are the sphere indexes later
        // used as LAYOUT.
        recyclerView.setAdapter(new RecyclerViewAdapter(MyLab.get(this).getSpheres()));
        ((TextView) findViewById(R.id.chooseQuestionHeader)).setTypeface(TypeFaces.get(this, 1));
        // The fragment declared under R.id.reklama is cast to FragmentReklama and given
        // setReklama(0); a missing or different fragment there would fail.
        FragmentReklama reklama=(FragmentReklama) getSupportFragmentManager().findFragmentById(R.id.reklama);
        reklama.setReklama(0);
    }

    /**
     * Same text_selector lookup as in ActivityArticles, using ContextCompat from API 23.
     */
    public ColorStateList getCol() {
        if (Build.VERSION.SDK_INT >= 23)
            return ContextCompat.getColorStateList(this, R.color.text_selector);
        else
            return getResources().getColorStateList(R.color.text_selector);
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        ArrayList<Sphere> spheres;

        RecyclerViewAdapter(ArrayList<Sphere> spheres) {
            this.spheres = spheres;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.item_recycler_choose, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.txt.setText(spheres.get(position).getName());
            // Grey marks a sphere that needs the full version while it is missing; this is the
            // same condition, negated, that onClick uses to allow opening.
            if (!MyLab.get(ActivityChoose.this).isFullVersion() && spheres.get(position).isFullversion())
                holder.txt.setTextColor(getResources().getColor(R.color.gray));
            else
                holder.txt.setTextColor(getCol());
        }

        @Override
        public int getItemCount() {
            return spheres.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView txt;

            ViewHolder(final View itemView) {
                super(itemView);
                txt = itemView.findViewById(R.id.item_recycler_text);
                txt.setTypeface(TypeFaces.get(ActivityChoose.this, 1));
                txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens when the sphere is free or the full version is present; for
                        // example, a full-version-only sphere on a free install shows the toast.
                        if (!(spheres.get(getAdapterPosition()).isFullversion()) || (MyLab.get(ActivityChoose.this).isFullVersion())) {
                            Intent intent = new Intent(ActivityChoose.this, ActivityDivination.class);
                            intent.putExtra(ActivityDivination.LAYOUT, getAdapterPosition());
                            intent.putExtra(ActivityDivination.FROM_SAVE, -1);
                            startActivity(intent);
                        } else
                            StaticToaster.makeToaster(ActivityChoose.this, getString(R.string.needFullForDivination), false, false);
                    }
                });
            }
        }
    }
}
