/*
 * Lists article titles from the articleNames array and opens the chosen one in
 * ActivityArticleText, passing its position. Whether MyLab reports a full version decides both
 * colouring and navigation. Without it, only positions 0 to 2 get the selector colour and open,
 * while later rows are grey and show the restrictArticle toast instead. The adapter reads the
 * titles once in its constructor, and each view holder wires its own click listener.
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

public class ActivityArticles extends ActivityBase {


    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);
        recyclerView = findViewById(R.id.articles_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerViewAdapter());
        TextView header = findViewById(R.id.articlesHeader);
        header.setTypeface(TypeFaces.get(this, 1));
        TextView help = findViewById(R.id.articlesHelp);
        help.setTypeface(TypeFaces.get(this, 1));
    }

    /**
     * Returns the text_selector colour state list, through ContextCompat from API 23 and through
     * the older Resources call below that.
     */
    public ColorStateList getCol() {
        if (Build.VERSION.SDK_INT >= 23)
            return ContextCompat.getColorStateList(this, R.color.text_selector);
        else
            return getResources().getColorStateList(R.color.text_selector);
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        String[] articles;

        /**
         * The title array is loaded once; its length is the item count and its order gives the
         * article number passed on click.
         */
        RecyclerViewAdapter() {
            articles = getResources().getStringArray(R.array.articleNames);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.item_recycler_articles, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.txt.setText(articles[position]);
            // This colour test mirrors the click test in ViewHolder, so the three free articles
            // look selectable and the rest look disabled; both checks must change together.
            if (!MyLab.get(ActivityArticles.this).isFullVersion()) {
                if (position == 0 || position == 1 || position == 2)
                    holder.txt.setTextColor(getCol());
                else
                    holder.txt.setTextColor(getResources().getColor(R.color.gray));
            } else
                holder.txt.setTextColor(getCol());
        }

        @Override
        public int getItemCount() {
            return articles.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView txt;

            ViewHolder(final View itemView) {
                super(itemView);
                txt = itemView.findViewById(R.id.article_recycler_name);
                txt.setTypeface(TypeFaces.get(ActivityArticles.this, 1));
                txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityArticles.this, ActivityArticleText.class);
                        // getAdapterPosition is read at click time rather than captured at
                        // construction, because holders are reused for different rows.
                        intent.putExtra(ActivityArticleText.ARTICLE_NUMBER, getAdapterPosition());

                        if (!MyLab.get(ActivityArticles.this).isFullVersion()) {
                            int i=getAdapterPosition();
                            // Example: without the full version, tapping row 3 shows the toast and
                            // starts nothing.
                            if (i == 0 || i == 1 || i == 2)
                                startActivity(intent);
                            else {
                                StaticToaster.makeToaster(ActivityArticles.this, getString(R.string.restrictArticle), true, false);
                            }
                        } else
                            startActivity(intent);
                    }
                });
            }
        }
    }
}
