/*
 * Start menu: routes the main buttons to their screens, swaps the app language through an embedded
 * FragmentLanguage, and shows a one-time novelty toast. The full-version/save button label follows
 * MyLab's full-version flag, set at creation and again whenever a broadcast with the fullCheck
 * action arrives. onCreate also creates the MyLab and BillingHelper singletons, so billing
 * connects and checks purchases from this screen. Back press asks for confirmation through a
 * dialog instead of leaving.
 */
package com.evdavik.tibet_mo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdavik.tibet_mo.Localization.ActivityBase;
import com.evdavik.tibet_mo.Localization.FragmentLanguage;
import com.evdavik.tibet_mo.Localization.LocaleManager;

public class ActivityStart extends ActivityBase implements FragmentLanguage.ChangeLanguage {

  FragmentLanguage fragmentLanguage;
  /**
   * Current novelty level; raising it makes the novelty toast appear once more on the next start.
   */
  public static final int NOV_NUMBER = 12;
  public static final String NOVELTY = "novelty6";

  BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {

      // после покупки и проверки
      if (TextUtils.equals(intent.getAction(), getString(R.string.fullCheck))) {
        checkFull();
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_start);

    // проверка, появились ли новинки
    if (getSharedPreferences("tibetPrefs", MODE_PRIVATE).getInt(NOVELTY, -1) < NOV_NUMBER) {
      getSharedPreferences("tibetPrefs", MODE_PRIVATE).edit().putInt(NOVELTY, NOV_NUMBER).apply();
      StaticToaster.makeToaster(ActivityStart.this, getString(R.string.novelty), true, true);
    }

    // установка иконки языка
    fragmentLanguage = (FragmentLanguage) getSupportFragmentManager().
        findFragmentById(R.id.fragmentLanguage);
    fragmentLanguage.hide();
    ImageView img = findViewById(R.id.langIcon);
    img.setImageResource(fragmentLanguage.getImg());

    MyLab.get(this);
    BillingHelper.get(this);

    // Registered before checkFull so a purchase confirmed after this point still relabels the
    // button.
    registerReceiver(broadcastReceiver, new IntentFilter(getString(R.string.fullCheck)));
    checkFull();


    // установка диалогов
    findViewById(R.id.iconAuthor).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DialogCustom.newInstance(DialogCustom.AUTHOR).show(getSupportFragmentManager(), DialogCustom.TAG);

      }
    });


    findViewById(R.id.iconPrefs).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DialogCustom.newInstance(DialogCustom.TEXT_PREFS).show(getSupportFragmentManager(), DialogCustom.TAG);

      }
    });

    findViewById(R.id.reklamaKurs).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DialogCustom.newInstance(DialogCustom.REKLAMA).show(getSupportFragmentManager(), DialogCustom.TAG);

      }
    });

    // скрыть кнопки автора и рекламы для всех языков, кроме русского
    Button b = findViewById(R.id.startDivinationButton);
    if (!b.getText().equals("Гадать")) {
      findViewById(R.id.reklamaKurs).setVisibility(View.INVISIBLE);
      findViewById(R.id.iconAuthor).setVisibility(View.INVISIBLE);
    }

  }

  // нажатие на иконку языка
  public void onLangClick(View view) {
    fragmentLanguage.show();
    findViewById(R.id.langIcon).setVisibility(View.INVISIBLE);
  }

  // нажатие на смену языка
  @Override
  public void changeLanguage(int i) {
    findViewById(R.id.langIcon).setVisibility(View.VISIBLE);
    fragmentLanguage.hide();

    setNewLocale(this, i);

    ImageView img = findViewById(R.id.langIcon);
    img.setImageResource(fragmentLanguage.getImg());
  }

  // установка нового языка
  private void setNewLocale(AppCompatActivity activity, int language) {
    // After saving the locale, relaunches this activity's own intent with NEW_TASK and CLEAR_TASK,
    // clearing the existing task so the menu is recreated under the new language; the fade
    // replaces the default transition.
    LocaleManager.setNewLocale(this,
        language);
    Intent intent = activity.getIntent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);

    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }


  @Override
  public void onBackPressed() {
    DialogCustom.newInstance(DialogCustom.EXIT).show(getSupportFragmentManager(), DialogCustom.TAG);
  }

  // нажатие на основное меню
  public void clickOnStart(View v) {
    Intent i = null;
    switch (v.getId()) {
      case R.id.startDivinationButton:
        i = new Intent(this, ActivityChoose.class);
        break;

      case R.id.startArticlesButton:
        i = new Intent(this, ActivityArticles.class);
        break;

      case R.id.startFullSaveButton:
        // Without the full version this button leads to the purchase screen; with it, to the saved
        // list.
        if (!MyLab.get(ActivityStart.this).isFullVersion()) {
          i = new Intent(this, ActivityBuy.class);
        } else {
          i = new Intent(this, ActivitySave.class);
        }
        break;

      case R.id.startGalleryButton:
        i = new Intent(this, ActivityGallery.class);
        break;

    }

    // Ids not handled above leave i null, and nothing starts.
    if (i != null) {
      startActivity(i);
    }
  }

  // проверка на полную версию
  private void checkFull() {
    if (!MyLab.get(this).isFullVersion()) {
      ((Button) findViewById(R.id.startFullSaveButton)).setText(getString(R.string.full));
    } else {
      ((Button) findViewById(R.id.startFullSaveButton)).setText(getString(R.string.save));
    }
  }
}
