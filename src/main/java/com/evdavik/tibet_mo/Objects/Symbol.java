/*
 * Holds one die symbol's image, name, combination texts and per-category interpretation arrays. A
 * reading looks up its text by the sphere category and by the index of the symbol on the other
 * die.
 */
package com.evdavik.tibet_mo.Objects;

import java.util.HashMap;
import java.util.Map;

/**
 * One of the six dice symbols. Its texts are indexed by the symbol on the other die.
 */
public class Symbol {
    private int image;
    private String name;
    /**
     * One array per category; setting the same category again replaces its array.
     */
    private final Map<Integer, String[]> interpretations = new HashMap<>();
    private String[] combination;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInterpretation(int category, String[] interpretation) {
        interpretations.put(category, interpretation);
    }

    public String getInterpretation(int category, int otherSymbol) {
        // Throws NullPointerException for a category that was never set, and
        // ArrayIndexOutOfBoundsException when otherSymbol is past that category's array.
        return interpretations.get(category)[otherSymbol];
    }

    public String[] getCombination() {
        return combination;
    }

    public void setCombination(String[] combination) {
        this.combination = combination;
    }
}
