/*
 * Lists saved divinations from the savedLayout table of SaveDataBase and lets the user reopen or
 * delete them. onCreate copies every row into saves in query order and shows either the list or an
 * empty notice that closes the screen when tapped. Each row shows date, time, sphere name and both
 * symbol names; tapping it opens ActivityDivination with the saved values. The delete icon stores
 * the row's position and shows a confirmation dialog, after which deleteAnswer removes that entry
 * from saves and the matching table row.
 */
package com.evdavik.tibet_mo;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavik.tibet_mo.Localization.ActivityBase;
import com.evdavik.tibet_mo.Objects.SavedLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ActivitySave extends ActivityBase implements DialogCustom.DeleteAnswer {

  /**
   * Entries in the order the unordered table query returned them; deleteAnswer relies on index i
   * here matching row i of that same query.
   */
  ArrayList<SavedLayout> saves;
  SQLiteDatabase database;
  RecyclerView recyclerView;
  /**
   * Adapter position of the last delete tap, read later by deleteAnswer.
   */
  int positionClicked;
  public static final String SAVE = "save";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_save);
    // установка шрифта
    ((TextView) findViewById(R.id.savedHeader)).setTypeface(TypeFaces.get(this, 1));

    recyclerView = findViewById(R.id.savedRecycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter reads saves only when the list is laid out, which happens after onCreate has
    // filled it below.
    recyclerView.setAdapter(new RecyclerViewAdapter());

    ((TextView) findViewById(R.id.savedEmpty)).setTypeface(TypeFaces.get(this, 1));

    saves = new ArrayList<>();

    // готовим БД
    database = new SaveDataBase(ActivitySave.this).getWritableDatabase();
    Cursor cursor = database.query("savedLayout", null, null, null, null, null, null);
    if (cursor.moveToFirst()) { // если есть сохранение

      findViewById(R.id.savedEmpty).setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);

      Calendar calendar = Calendar.getInstance();
      do {
        SavedLayout save = new SavedLayout();
        // The date column holds epoch milliseconds; one Calendar is reused for the conversion, and
        // getTime returns a new Date each time, so entries don't share one.
        calendar.setTimeInMillis(cursor.getLong(cursor.getColumnIndex("date")));
        save.setDate(calendar.getTime());
        save.setType(cursor.getInt(cursor.getColumnIndex("layout")));
        save.setDice1(cursor.getInt(cursor.getColumnIndex("dice_one")));
        save.setDice2(cursor.getInt(cursor.getColumnIndex("dice_two")));
        saves.add(save);
      } while (cursor.moveToNext());
    } else {
      findViewById(R.id.savedEmpty).setVisibility(View.VISIBLE);

      // если нет сохранений
      findViewById(R.id.savedEmpty).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          finish();
        }
      });

      recyclerView.setVisibility(View.GONE);
    }

    database.close();
    cursor.close();
  }

  // удаление
  @Override
  public void deleteAnswer() {
    // The list entry goes first; the table row still exists, so moving the cursor of the same
    // query to that position lands on it and its id names the row to delete. Example: deleting the
    // third item (position 2) removes saves[2] and deletes the id read at cursor row 2.
    saves.remove(positionClicked);
    recyclerView.getAdapter().notifyDataSetChanged();


    SQLiteDatabase sqLiteDatabase = new SaveDataBase(ActivitySave.this).getWritableDatabase();
    Cursor cursor = sqLiteDatabase.query("savedLayout", null, null, null, null, null, null, null);
    if (cursor.moveToPosition(positionClicked)) {
      int deleteId = cursor.getInt(cursor.getColumnIndex("id"));
      sqLiteDatabase.delete("savedLayout", "id = " + String.valueOf(deleteId), null);
    }
    cursor.close();
    sqLiteDatabase.close();

  }

  // адаптер Ресайклера
  public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    RecyclerViewAdapter() {}

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_save, viewGroup, false);
      return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

      // заполение констекта элемента
      SimpleDateFormat formatterDate = new SimpleDateFormat("dd-MM-yy");
      // Date and time come from the same stored Date, as day-month-two-digit-year and 24-hour
      // time.
      viewHolder.date.setText(formatterDate.format(saves.get(i).getDate()));

      SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm");
      viewHolder.time.setText(formatterTime.format(saves.get(i).getDate()));

      // The stored type indexes MyLab's sphere list and the dice values index its symbol list, so
      // saved values must remain valid indices there.
      viewHolder.layout.setText(MyLab.get(ActivitySave.this).getSpheres().get(saves.get(i).getType()).getName());
      String result = MyLab.get(ActivitySave.this).getSymbols().get(saves.get(i).getDice1()).getName() + " + " + MyLab.get(ActivitySave.this).getSymbols().get(saves.get(i).getDice2()).getName();
      viewHolder.symbols.setText(result);

      // закрашивание строк ресайклера через одну
      if (i % 2 != 0) {
        viewHolder.ll.setBackgroundResource(R.color.back_other);
      } else {
        // Resource 0 clears the background, which a recycled holder may still carry from an odd
        // row.
        viewHolder.ll.setBackgroundResource(0);
      }
    }

    @Override
    public int getItemCount() {
      return saves.size();
    }

    // view-holder ресайклера
    class ViewHolder extends RecyclerView.ViewHolder {

      private TextView date;
      private TextView time;
      private TextView layout;
      private TextView symbols;
      ImageView delete;
      private LinearLayout ll;

      ViewHolder(View view) {
        super(view);

        date = view.findViewById(R.id.saveRecyclerDate);
        time = view.findViewById(R.id.saveRecyclerTime);
        layout = view.findViewById(R.id.saveRecyclerLayout);
        symbols = view.findViewById(R.id.savedSymbols);
        delete = view.findViewById(R.id.deleteSaveImg);
        ll = view.findViewById(R.id.recyclerSaveLayout);

        symbols.setTypeface(TypeFaces.get(ActivitySave.this, 1));
        date.setTypeface(TypeFaces.get(ActivitySave.this, 1));
        time.setTypeface(TypeFaces.get(ActivitySave.this, 1));
        layout.setTypeface(TypeFaces.get(ActivitySave.this, 1));

        delete.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Stored before the dialog opens because deleteAnswer, the DialogCustom.DeleteAnswer
            // callback, takes no position argument.
            positionClicked = getAdapterPosition();
            DialogCustom.newInstance(DialogCustom.DELETE_SAVE).show(getSupportFragmentManager(), DialogCustom.TAG);
          }
        });

        // нажатие на элемент списка
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent i = new Intent(ActivitySave.this, ActivityDivination.class);
            // fromSave carries the list position; layout, dice_one and dice_two carry the saved
            // sphere and symbol indices.
            i.putExtra("fromSave", getAdapterPosition());
            i.putExtra("layout", saves.get(getAdapterPosition()).getType());
            i.putExtra("dice_one", saves.get(getAdapterPosition()).getDice1());
            i.putExtra("dice_two", saves.get(getAdapterPosition()).getDice2());
            startActivity(i);
          }
        });
      }
    }
  }
}
