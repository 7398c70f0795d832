/*
 * Lets the user browse interpretations by hand: each of two dice images steps through MyLab's
 * symbols on every tap, and a spinner picks the sphere. Once both dice hold a symbol and a real
 * sphere (positions 0 to 10) is selected, interpretate shows the combination header and the text
 * for that sphere. Spheres marked full-version-only lock the dice while the app lacks the full
 * version. The spinner starts on a blank trailing entry at position 11.
 */
package com.evdavik.tibet_mo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evdavik.tibet_mo.CustomViews.TextViewEx;
import com.evdavik.tibet_mo.Localization.ActivityBase;

import java.util.Arrays;
import java.util.List;

public class ActivityGallery extends ActivityBase {

  TextViewEx interpretation;
  ImageView dice1, dice2;
  Spinner spinner;
  TextView dice1txt, dice2txt, combination;
  /**
   * Chosen symbol index per die, 0 to 5, or -1 until that die is first tapped; both must be
   * non-negative before anything is interpreted.
   */
  int[] result;
  /**
   * Row count the spinner adapter reports: 12 includes the blank entry at position 11, and it
   * drops to 11 once row 10 has been drawn.
   */
  int size = 12;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery);

    spinner = findViewById(R.id.gallerySpinner);
    dice1 = findViewById(R.id.dice1);
    dice2 = findViewById(R.id.dice2);
    interpretation = findViewById(R.id.interpretationText);
    dice1txt = findViewById(R.id.textDice1);
    dice2txt = findViewById(R.id.textDice2);
    combination = findViewById(R.id.combinationHeader);

    // установка шрифтов
    dice1txt.setTypeface(TypeFaces.get(this, 1));
    dice2txt.setTypeface(TypeFaces.get(this, 1));
    interpretation.setTypeface(TypeFaces.get(this, 1));
    combination.setTypeface(TypeFaces.get(this, 1));

    result = new int[]{-1, -1};

    // нажатие на костяшку
    dice1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Cycles 0..5 and wraps: a first tap moves -1 to 0, and a tap at 5 returns to 0, so the
        // symbol list must hold at least six entries.
        if (result[0] >= 5) {
          result[0] = 0;
        } else {
          result[0]++;
        }
        dice1.setImageResource(MyLab.get(ActivityGallery.this).getSymbols().get(result[0]).getImage());
        dice1txt.setText(MyLab.get(ActivityGallery.this).getSymbols().get(result[0]).getName());

        // Interprets only when the other die is already set and the spinner is on a real sphere
        // rather than the blank entry at 11.
        if (result[1] >= 0 && spinner.getSelectedItemPosition() <= 10) {
          interpretate();
        }
      }
    });

    // нажатие на костяшку
    dice2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (result[1] >= 5) {
          result[1] = 0;
        } else {
          result[1]++;
        }
        dice2.setImageResource(MyLab.get(ActivityGallery.this).getSymbols().get(result[1]).getImage());
        dice2txt.setText(MyLab.get(ActivityGallery.this).getSymbols().get(result[1]).getName());
        if (result[0] >= 0 && spinner.getSelectedItemPosition() <= 10) {
          interpretate();
        }
      }
    });
    populateSpinner();
  }

  /**
   * The first die picks the symbol and the second die indexes into it: for dice (2, 4) the header
   * is entry 4 of symbol 2's combinations, and the text is symbol 2's interpretation for the
   * selected sphere and index 4.
   */
  private void interpretate() {
    combination.setVisibility(View.VISIBLE);
    combination.setText(MyLab.get(ActivityGallery.this).getSymbols().get(result[0]).getCombination()[result[1]]);
    interpretation.setText(MyLab.get(ActivityGallery.this).getSymbols().get(result[0]).getInterpretation(spinner.getSelectedItemPosition(), result[1]));
  }

  private void populateSpinner() {
    final String[] gallery = getResources().getStringArray(R.array.spheres_gallery);
    MySpinnerAdapter adapter = new MySpinnerAdapter(ActivityGallery.this, R.layout.item_spinner, gallery);
    adapter.setDropDownViewResource(R.layout.item_spinner);
    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // для пустой строки в конце спиннера
        if (i == 11) {
          return;
        }

        // если сфера только для полной версии, а её нет, то запрет
        if (MyLab.get(ActivityGallery.this).getSpheres().get(i).isFullversion() && !MyLab.get(ActivityGallery.this).isFullVersion()) {
          // Hides the header, shows the restriction notice and disables both dice, so no
          // interpretation of the locked sphere can be produced.
          combination.setVisibility(View.GONE);
          interpretation.setText(getString(R.string.spinnerFullRestrict));
          dice1.setEnabled(false);
          dice2.setEnabled(false);
          return;
        }

        // Re-enables dice a locked sphere may have disabled, then resets the text to the help hint
        // before re-interpreting any dice already set.
        dice1.setEnabled(true);
        dice2.setEnabled(true);
        interpretation.setText(getString(R.string.galleryHelpDice));

        if (result[0] >= 0 && result[1] >= 0) {
          interpretate();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // Starts on the blank entry, which onItemSelected ignores, so no sphere text appears until the
    // user picks one.
    spinner.setSelection(11);
  }


  public class MySpinnerAdapter extends ArrayAdapter<String> {

    Context ctx;
    List<String> objects;
    boolean flag;

    MySpinnerAdapter(Context context, int resource, String[] arr) {
      super(context, resource, arr);
      ctx = context;
      objects = Arrays.asList(arr);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      return getCustomView(position, convertView, parent);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      return getCustomView(position, convertView, parent);
    }

    /**
     * Reuses convertView when given. Row 11 skips the sphere lookup because it has no sphere.
     * Drawing row 10 shrinks size to 11, after which the blank entry is no longer listed.
     */
    View getCustomView(int position, View convertView, ViewGroup parent) {
      View v = convertView;
      if (v == null) {
        v = View.inflate(ctx, R.layout.item_spinner, null);
      }

      ((TextView) v.findViewById(R.id.spinnerItemTxt)).setTypeface(TypeFaces.get(ActivityGallery.this, 1));
      ((TextView) v.findViewById(R.id.spinnerItemTxt)).setText(objects.get(position));
      if (position == 11) {
        return v;
      }

      if (position == 10) {
        size = 11;
      }

      // Both branches set a color because a reused row may still carry the other one.
      if (!MyLab.get(ActivityGallery.this).isFullVersion() && MyLab.get(ActivityGallery.this).getSpheres().get(position).isFullversion()) {
        ((TextView) v.findViewById(R.id.spinnerItemTxt)).setTextColor(getResources().getColor(R.color.gray));
      } else {
        ((TextView) v.findViewById(R.id.spinnerItemTxt)).setTextColor(getResources().getColor(R.color.black));
      }

      return v;
    }

    @Override
    public int getCount() {
          return size;
    }
  }

}
