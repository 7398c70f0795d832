package com.evdavik.tibet_mo;

public class Psfs {
    public static final String DIALOG_TAG = "dialog";

    /**
     * 5 to 20 gives "дней". Otherwise a last digit of 1 gives "день", and any other digit gives
     * "дня". For example, 21 gives "день", 15 gives "дней" and 3 gives "дня".
     */
    public static String getDay(int number) {
        int position = number;
        if (position >= 5 && position <= 20) {
            return "дней";
        } else {
            String positionString = String.valueOf(position);
            // Takes the last character only. For a negative number this is still a digit.
            int positionChar = Integer.parseInt(positionString.substring(positionString.length() - 1, positionString.length()));
            if (positionChar == 1) {
                return "день";
            } else {
                return "дня";
            }
        }
    }
}
