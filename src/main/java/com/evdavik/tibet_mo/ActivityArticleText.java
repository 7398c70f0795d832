/*
 * Shows a single article: the index passed under ARTICLE_NUMBER (0 when absent) picks the title
 * and body from two parallel string arrays and the picture from a fixed list of drawables. Both
 * text views get the typeface that TypeFaces.get returns for index 1.
 */
package com.evdavik.tibet_mo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdavik.tibet_mo.CustomViews.TextViewEx;
import com.evdavik.tibet_mo.Localization.ActivityBase;

public class ActivityArticleText extends ActivityBase {

    /**
     * Intent extra key for the zero-based article position; ActivityArticles puts the clicked
     * adapter position under it.
     */
    public static final String ARTICLE_NUMBER = "article";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_text);
        String[] articlesNames = getResources().getStringArray(R.array.articleNames);
        String[] articlesDescription = getResources().getStringArray(R.array.articleDescription);
        int number = getIntent().getIntExtra(ARTICLE_NUMBER, 0);
        TextView articleHeader = findViewById(R.id.articleTextHeader);
        articleHeader.setTypeface(TypeFaces.get(this, 1));
        TextViewEx articleDescription = findViewById(R.id.articleText);
        articleDescription.setTypeface(TypeFaces.get(this, 1));
        articleHeader.setText(articlesNames[number]);
        articleDescription.setText(articlesDescription[number]);
        // Entries are in article order and share one index with articleNames and
        // articleDescription, so index 0 shows article1, and any index past the nineteen entries
        // here throws.
        int[] images = new int[]{R.drawable.article1, R.drawable.article2, R.drawable.article3, R.drawable.article4, R.drawable.article5,
                R.drawable.article6, R.drawable.article7, R.drawable.article8, R.drawable.article9, R.drawable.article10,
                R.drawable.article11, R.drawable.article12, R.drawable.article13, R.drawable.article14, R.drawable.article15,
                R.drawable.article16, R.drawable.article17, R.drawable.article18, R.drawable.article19};
        ImageView image = findViewById(R.id.articleImg);
        image.setImageResource(images[number]);
    }
}
