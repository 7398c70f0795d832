package com.evdavik.tibet_mo.Objects;

import java.util.Date;

/**
 * A saved reading: when it was made, its sphere and the symbols of both dice.
 */
public class SavedLayout {
    private Date date;
    private int type;
    private int dice1;
    private int dice2;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDice1() {
        return dice1;
    }

    public void setDice1(int dice1) {
        this.dice1 = dice1;
    }

    public int getDice2() {
        return dice2;
    }

    public void setDice2(int dice2) {
        this.dice2 = dice2;
    }
}
