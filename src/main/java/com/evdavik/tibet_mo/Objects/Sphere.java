package com.evdavik.tibet_mo.Objects;

/**
 * A sphere of life a reading is made for, at its position in R.array.spheres_full.
 */
public class Sphere {
    private String name;
    private int position;
    private boolean fullversion;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFullversion() {
        return fullversion;
    }

    public void setFullversion(boolean fullversion) {
        this.fullversion = fullversion;
    }
}
