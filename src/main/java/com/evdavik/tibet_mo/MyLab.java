/*
 * Loads the app's content from resources once and keeps it in a process-wide singleton. The
 * content is six symbols, each with an image, a name, eleven interpretation sets and combinations,
 * plus the spheres, the divinations and the contacts. Screens and dialogs reach it through
 * get(context) and read these lists. It also holds the full-version flag, the price string and the
 * text size coefficient, which live only in memory. setFullVersion sends a broadcast and rewrites
 * the sphere names.
 */
package com.evdavik.tibet_mo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.evdavik.tibet_mo.Objects.Contact;
import com.evdavik.tibet_mo.Objects.Divination;
import com.evdavik.tibet_mo.Objects.Sphere;
import com.evdavik.tibet_mo.Objects.Symbol;

import java.util.ArrayList;

public class MyLab {
    /**
     * Created on the first get and then kept. Contexts passed to later get calls are not used.
     */
    private static MyLab myLab;

    private ArrayList<Symbol> symbols;
    private ArrayList<Sphere> spheres;
    private ArrayList<Divination> divinations;
    private ArrayList<Contact> contacts;

    private String[] fullSpheres;
    private boolean fullVersion;

    private String price;
    private float textSizeCoef;

    public static MyLab get(Context context) {
        if (myLab == null) {
            myLab = new MyLab(context);
        }
        return myLab;
    }

    private MyLab(Context context) {
        createAll(context);
    }

    public void createAll(Context context) {
        symbols = new ArrayList<>();
        spheres = new ArrayList<>();
        Resources resources = context.getResources();
        fullSpheres = resources.getStringArray(R.array.spheres_full);
        // The image order must match the names array and the DataClass column order, because all
        // three are indexed by the same i.
        int[] images = new int[]{
                R.drawable.symbol_ah,
                R.drawable.symbol_ra,
                R.drawable.symbol_pa,
                R.drawable.symbol_tsa,
                R.drawable.symbol_na,
                R.drawable.symbol_dhi
        };
        String[] names = resources.getStringArray(R.array.names);
        int[][] interpretations = new int[][]{
                DataClass.general,
                DataClass.task,
                DataClass.family,
                DataClass.property,
                DataClass.personal,
                DataClass.friends,
                DataClass.enemies,
                DataClass.rest,
                DataClass.health,
                DataClass.self_improvement,
                DataClass.cases
        };
        // Six is the fixed symbol count, so names and every DataClass array need at least six
        // entries.
        for (int i = 0; i < 6; i++) {
            Symbol symbol = new Symbol();
            symbol.setImage(images[i]);
            symbol.setName(names[i]);
            for (int j = 0; j < interpretations.length; j++) {
                // Interpretation j of symbol i comes from column i of row j of the table above.
                // For example, j = 1, i = 2 reads task_pa.
                symbol.setInterpretation(j, resources.getStringArray(interpretations[j][i]));
            }
            symbol.setCombination(resources.getStringArray(DataClass.combinations[i]));
            symbols.add(symbol);
        }
        // Each sphere gets its list position and the full flag from isFull. For example, sphere 2
        // is marked full and sphere 4 is not.
        for (int i = 0; i < fullSpheres.length; i++) {
            Sphere sphere = new Sphere();
            sphere.setName(fullSpheres[i]);
            sphere.setPosition(i);
            sphere.setFullversion(isFull(i));
            spheres.add(sphere);
        }

        String[] divinationsString = resources.getStringArray(R.array.divinations);
        divinations = new ArrayList<>();

        for (String string : divinationsString) {
            // Each entry is split on "!" into name, URL and drawable name, so an entry with fewer
            // than three parts throws ArrayIndexOutOfBoundsException. getIdentifier resolves the
            // icon by name at runtime and returns 0 when no drawable matches.
            String[] divinationsFull = string.split("!");
            Divination divination = new Divination();

            divination.setName(divinationsFull[0]);
            divination.setUrl(divinationsFull[1]);
            divination.setIcon(resources.getIdentifier(divinationsFull[2], "drawable", context.getPackageName()));
            divinations.add(divination);
        }

        // Contacts use the same three-part format. Other classes read them by index 0 to 3, so the
        // resource order is fixed.
        contacts = new ArrayList<>();
        String[] contactsString = resources.getStringArray(R.array.contacts);
        for (String string : contactsString) {
            String[] contactsFull = string.split("!");
            Contact contact = new Contact();

            contact.setName(contactsFull[0]);
            contact.setUrl(contactsFull[1]);
            contact.setIcon(resources.getIdentifier(contactsFull[2], "drawable", context.getPackageName()));
            contacts.add(contact);
        }
    }

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public ArrayList<Divination> getDivinations() {
        return divinations;
    }

    boolean isFullVersion() {
        return fullVersion;
    }

    /**
     * Sends an intent whose action is the fullCheck string, then stores the flag and rewrites each
     * sphere name from fullSpheres. spheres and fullSpheres have the same length because createAll
     * builds one sphere per entry.
     */
    void setFullVersion(Context context, boolean fullVersion) {
        context.sendBroadcast(new Intent(context.getString(R.string.fullCheck)));
//при смене фулл версии отправляется флаг на слушалку

        this.fullVersion = fullVersion;
        for (int i = 0; i < spheres.size(); i++) {
            spheres.get(i).setName(fullSpheres[i]);
        }
    }

    ArrayList<Symbol> getSymbols() {
        return symbols;
    }

    ArrayList<Sphere> getSpheres() {
        return spheres;
    }

    String getPrice() {
        return price;
    }

    void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns false for positions 0, 1, 4, 5 and 7 and true for every other index. For example, 3
     * gives true.
     */
    private boolean isFull(int position) {
        return position != 0 &&
                position != 1 &&
                position != 4 &&
                position != 5 &&
                position != 7;
    }

    /**
     * Stays 0 until setTextSizeCoef is first called, because createAll never sets it.
     */
    public float getTextSizeCoef() {
        return textSizeCoef;
    }

    public void setTextSizeCoef(float progress) {
        // Stores 0.7 + progress/10: progress 3 gives 1.0 and 0 gives 0.7.
        this.textSizeCoef = 0.7f + (progress / 10f);
    }
}
