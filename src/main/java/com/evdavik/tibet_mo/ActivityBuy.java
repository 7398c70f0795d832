/*
 * Purchase prompt: the left button closes it, the right button starts the purchase through
 * BillingHelper and then closes, and the restore button opens an email chooser with the app name
 * as subject. The message joins buyHint with the price from MyLab.
 */
package com.evdavik.tibet_mo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evdavik.tibet_mo.CustomViews.MyTextView;
import com.evdavik.tibet_mo.Localization.ActivityBase;

public class ActivityBuy extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy);
        findViewById(R.id.leftButton).setOnClickListener(view -> finish());
        findViewById(R.id.rightButton).setOnClickListener(view -> {
            BillingHelper.get(ActivityBuy.this).startBuy(ActivityBuy.this);
            finish();
        });
        findViewById(R.id.restore).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "support@app.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            try {
                // createChooser wraps the mailto intent; if no activity can take it, the exception
                // is caught and a short toast is shown instead.
                startActivity(Intent.createChooser(intent, getString(R.string.sendEmail)));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(ActivityBuy.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        });
        String message = getString(R.string.buyHint) + "\n\n" + getString(R.string.price) + " " + MyLab.get(ActivityBuy.this).getPrice() + "?";
        // The buyProblem note and the restore button appear together only when that string
        // contains the tested character; otherwise the button is removed from the layout with
        // GONE.
        if (getString(R.string.buyProblem).contains("\u0435")) {
            message += "\n\n" + getString(R.string.buyProblem);
            findViewById(R.id.restore).setVisibility(View.VISIBLE);
        } else
            findViewById(R.id.restore).setVisibility(View.GONE);
        ((MyTextView) findViewById(R.id.msg)).setText(message);
    }
}
