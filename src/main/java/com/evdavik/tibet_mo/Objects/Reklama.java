/*
 * Holds promo texts with an icon for each, all leading to a single url; the icon array has a fixed
 * size while the text array is set whole later, and one position indexes both.
 */
package com.evdavik.tibet_mo.Objects;

/**
 * Promo texts with an icon each, all leading to one url.
 */
public class Reklama {
    private String[] text;
    private String url;
    private final int[] icons;

    /**
     * size bounds setIcon and getIcon: a position at or past it throws
     * ArrayIndexOutOfBoundsException.
     */
    public Reklama(int size) {
        icons = new int[size];
    }

    public void setText(String[] text) {
        this.text = text;
    }

    public String getText(int position) {
        return text[position];
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIcon(int position, int icon) {
        icons[position] = icon;
    }

    public int getIcon(int position) {
        return icons[position];
    }
}
