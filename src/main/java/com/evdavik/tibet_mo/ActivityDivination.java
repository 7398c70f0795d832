/*
 * Runs one divination for the sphere whose index arrives as LAYOUT. With FROM_SAVE at 0 or above,
 * the two symbol indexes come from the dice_one and dice_two extras and are shown at once.
 * Otherwise two dice are set up; each rolls on tap and settles on a random symbol when its roll
 * animation ends. interpretate fills the combination and interpretation only once both results are
 * non-negative, then wires saving to the savedLayout table and sharing of a screenshot. A
 * broadcast with the fullCheck action relabels the save button between save and buy.
 */
package com.evdavik.tibet_mo;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.evdavik.tibet_mo.CustomViews.TextViewEx;
import com.evdavik.tibet_mo.Localization.ActivityBase;
import com.evdavik.tibet_mo.Objects.Sphere;
import com.evdavik.tibet_mo.Objects.Symbol;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Random;

public class ActivityDivination extends ActivityBase {

    /**
     * Extra key for the sphere index, stored in type; it indexes spheres_full, the spheres list
     * and getInterpretation.
     */
    public static final String LAYOUT = "layout";
    /**
     * Extra key whose value of 0 or more means the result is restored from extras instead of
     * rolled; ActivityChoose sends -1.
     */
    public static final String FROM_SAVE = "fromSave";
    ImageView dice1;
    ImageView dice2;
    TextViewEx interpretation;
    Button save;
    TextView combination;
    /**
     * Symbol indexes of the two dice; -1 means that die has not rolled yet.
     */
    int[] result;
    int type;
    private Animation[] roll;
    private AnimationDrawable[] numbers;
    File imagePath;

    View.OnClickListener onDiceClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int dice;
            // Any view other than dice2 is treated as the first die, so this listener must only be
            // attached to the two dice.
            if (v.getId() == R.id.dice2)
                dice = 1;
            else
                dice = 0;
            // Each die can be tapped once; it stays unclickable after its roll.
            v.setClickable(false);
            v.startAnimation(roll[dice]);
            // Calling stop before start restarts the frame animation from its first frame, since
            // AnimationDrawable.start has no effect while the animation is already running.
            numbers[dice].stop();
            numbers[dice].start();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divination);
        interpretation = findViewById(R.id.interpretationText);
        save = findViewById(R.id.divinationSave);
        combination = findViewById(R.id.combinationHeader);
        dice1 = findViewById(R.id.dice1);
        dice2 = findViewById(R.id.dice2);
        result = new int[2];
        type = getIntent().getIntExtra(LAYOUT, 0);
        // Restored results skip setDices, so roll and numbers stay null and the dice get no click
        // listener.
        if (getIntent().getIntExtra(FROM_SAVE, -1) >= 0)
            fromSave();
        else
            setDices();
        ((TextView) findViewById(R.id.divinationHeader)).setText(getResources().getStringArray(R.array.spheres_full)[type]);
        ((TextView) findViewById(R.id.divinationHeader)).setTypeface(TypeFaces.get(this, 1));
        ((TextView) findViewById(R.id.textDice1)).setTypeface(TypeFaces.get(this, 1));
        ((TextView) findViewById(R.id.textDice2)).setTypeface(TypeFaces.get(this, 1));
        combination.setTypeface(TypeFaces.get(this, 1));
        interpretation.setTypeface(TypeFaces.get(this, 1));
        ((Button) findViewById(R.id.divinationSave)).setTypeface(TypeFaces.get(this, 1));
        ((Button) findViewById(R.id.divinationShare)).setTypeface(TypeFaces.get(this, 1));
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(broadcastReceiver, new IntentFilter(getString(R.string.fullCheck)));
    }

    private void fromSave() {
        result[0] = getIntent().getIntExtra("dice_one", 0);
        result[1] = getIntent().getIntExtra("dice_two", 0);
        dice1.setImageResource(MyLab.get(this).getSymbols().get(result[0]).getImage());
        ((TextView) findViewById(R.id.textDice1)).setText(MyLab.get(this).getSymbols().get(result[0]).getName());
        dice2.setImageResource(MyLab.get(this).getSymbols().get(result[1]).getImage());
        ((TextView) findViewById(R.id.textDice2)).setText(MyLab.get(this).getSymbols().get(result[1]).getName());
        interpretate();
    }

    void setDices() {
        dice1.setOnClickListener(onDiceClick);
        dice2.setOnClickListener(onDiceClick);
        roll = new Animation[2];
        roll[0] = AnimationUtils.loadAnimation(this, R.anim.roll_dice);
        roll[1] = AnimationUtils.loadAnimation(this, R.anim.roll_dice);
        dice1.setBackgroundResource(R.drawable.dice_rolling);
        dice2.setBackgroundResource(R.drawable.dice_rolling2);
        dice1.setAlpha(0);
        dice2.setAlpha(0);
        numbers = new AnimationDrawable[2];
        // Replaces the zeros set in onCreate, so interpretate waits until both dice have rolled.
        result = new int[]{-1, -1};
        numbers[0] = (AnimationDrawable) dice1.getBackground();
        numbers[1] = (AnimationDrawable) dice2.getBackground();
        numbers[0].setOneShot(true);
        numbers[1].setOneShot(true);
        // A transparent foreground image leaves only the rolling background drawable visible.
        Picasso.with(this).load(android.R.color.transparent).into(dice1);
        Picasso.with(this).load(android.R.color.transparent).into(dice2);
        roll[0].setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // nextInt(6) gives 0 to 5, an index into the symbol list; that symbol's image then
                // replaces the rolling background.
                result[0] = new Random().nextInt(6);
                dice1.setBackgroundResource(MyLab.get(ActivityDivination.this).getSymbols().get(result[0]).getImage());
                dice1.setAlpha(1);
                numbers[0].stop();
                ((TextView) findViewById(R.id.textDice1)).setText(MyLab.get(ActivityDivination.this).getSymbols().get(result[0]).getName());
                // Called after each die; the first to finish returns early on the -1 guard, and
                // the second fills the texts.
                interpretate();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        roll[1].setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                result[1] = new Random().nextInt(6);
                dice2.setBackgroundResource(MyLab.get(ActivityDivination.this).getSymbols().get(result[1]).getImage());
                dice2.setAlpha(1);
                numbers[1].stop();
                ((TextView) findViewById(R.id.textDice2)).setText(MyLab.get(ActivityDivination.this).getSymbols().get(result[1]).getName());
                interpretate();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), getString(R.string.fullCheck)))
                checkFull();
        }
    };


    private void interpretate() {
        if (result[0] < 0 || result[1] < 0)
            return;
        combination.setVisibility(View.VISIBLE);
        // Example: results 2 and 4 show getCombination()[4] and getInterpretation(type, 4) of
        // symbol 2, so the first die picks the symbol and the second picks the entry within it.
        combination.setText(MyLab.get(ActivityDivination.this).getSymbols().get(result[0]).getCombination()[result[1]]);
        interpretation.setText(MyLab.get(ActivityDivination.this).getSymbols().get(result[0]).getInterpretation(type, result[1]));
        findViewById(R.id.buttonsLL).setVisibility(View.VISIBLE);
        // With FROM_SAVE at 0 or above, the save button is hidden, leaving only share.
        if (getIntent().getIntExtra(FROM_SAVE, -1) >= 0)
            findViewById(R.id.divinationSave).setVisibility(View.INVISIBLE);
        save.setOnClickListener(view -> {
            if (MyLab.get(ActivityDivination.this).isFullVersion()) {
                findViewById(R.id.divinationSave).setVisibility(View.INVISIBLE);
                // Each save inserts a new row with the time in milliseconds, the sphere and both
                // symbol indexes, under the same names fromSave reads as extras; the button is
                // hidden first so this screen saves one result once.
                SQLiteDatabase db = new SaveDataBase(ActivityDivination.this).getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("date", new Date().getTime());
                values.put("layout", type);
                values.put("dice_one", result[0]);
                values.put("dice_two", result[1]);
                db.insert("savedLayout", null, values);
                StaticToaster.makeToaster(ActivityDivination.this, getString(R.string.layoutSaved), false, false);
                db.close();
            } else {
                // Without the full version, a label equal to the saving text first shows the
                // restrictSave toast and switches the label to buy after 1000 ms; any other label
                // opens ActivityBuy.
                if (save.getText().toString().equals(getString(R.string.saving))) {
                    StaticToaster.makeToaster(ActivityDivination.this, getString(R.string.restrictSave), false, false);
                    new Handler().postDelayed(() -> save.setText(getString(R.string.buy)), 1000);
                } else
                    startActivity(new Intent(ActivityDivination.this, ActivityBuy.class));
            }
        });
        findViewById(R.id.divinationShare).setOnClickListener(v -> {
            // The container gets a background only for the capture, and loses it again with
            // resource 0 after the file is written and sharing has started.
            findViewById(R.id.layoutContainer).setBackgroundResource(R.drawable.back_dialog_small);
            if (saveBitmap(takeScreenshot()))
                shareIt();
            else
                StaticToaster.makeToaster(ActivityDivination.this, getString(R.string.shareFailed), false, false);
            findViewById(R.id.layoutContainer).setBackgroundResource(0);
        });
    }

    private void checkFull() {
        // Picks the label from the current full-version state whenever the fullCheck broadcast
        // arrives.
        save.setText(getString(MyLab.get(this).isFullVersion() ? R.string.save : R.string.buy));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    public Bitmap takeScreenshot() {
        View container = findViewById(R.id.layoutContainer);
        // The container's drawing cache is returned as the bitmap, so the capture is whatever the
        // container draws at this moment.
        container.setDrawingCacheEnabled(true);
        return container.getDrawingCache();
    }

    public boolean saveBitmap(Bitmap bitmap) {
        // The fixed name in the app's external Downloads directory means each share overwrites the
        // previous image; shareIt reads imagePath, so this method must run first.
        imagePath = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/tibet_mo_screen.jpeg");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            // The result reports whether compress succeeded; any IOException, including failing to
            // open the file, yields false and the share is skipped.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return saved;
        } catch (IOException e) {
            return false;
        }
    }

    private void shareIt() {
        // The authority is the package name plus .fileprovider, which must match the provider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", imagePath);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        // The body text holds the sphere name, the combination and interpretation as currently
        // shown, then share3 and the ratingUrl string.
        String shareBody = getString(R.string.share1) + " " +
                MyLab.get(ActivityDivination.this).getSpheres().get(type).getName() + "\n\n" +
                getString(R.string.share2) + "\n" +
                combination.getText().toString() + "\n" +
                interpretation.getText().toString() + "\n\n" +
                getString(R.string.share3) + " " +
                getString(R.string.ratingUrl);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, MyLab.get(ActivityDivination.this).getSpheres().get(type).getName());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.resultSharingHeader)));
    }
}
