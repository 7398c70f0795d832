package com.evdavik.tibet_mo;

public class Psfs {
    public static final String DIALOG_TAG = "dialog";

    /**
     * Last two digits of 5 to 20 give "дней". Otherwise a last digit of 1 gives "день", 2 to 4
     * give "дня", and any other digit gives "дней". For example, 21 gives "день", 15, 25 and 111
     * give "дней", and 3 gives "дня".
     */
    public static String getDay(int number) {
        int position = Math.abs(number % 100);
        if (position >= 5 && position <= 20) {
            return "дней";
        } else {
            String positionString = String.valueOf(position);
            // Takes the last character only. For a negative number this is still a digit.
            int positionChar = Integer.parseInt(positionString.substring(positionString.length() - 1, positionString.length()));
            if (positionChar == 1) {
                return "день";
            } else if (positionChar >= 2 && positionChar <= 4) {
                return "дня";
            } else {
                return "дней";
            }
        }
    }
}
