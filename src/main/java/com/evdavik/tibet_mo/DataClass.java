/*
 * Holds twelve lookup tables, each an array of six string-array resource ids in the same symbol
 * order: ah, ra, pa, tsa, na, dhi. MyLab.createAll reads eleven of them as interpretation tables
 * and combinations as a separate twelfth. It picks an entry by symbol position i, so entry i of
 * every array must belong to the same symbol.
 */
package com.evdavik.tibet_mo;

/**
 * Declaring the fields in a different order changes nothing. The interpretation index a symbol
 * stores comes from the order of the table list in MyLab.createAll, where general is 0 and cases
 * is 10.
 */
public class DataClass {
    public static final int[] general = {R.array.general_ah, R.array.general_ra, R.array.general_pa, R.array.general_tsa, R.array.general_na, R.array.general_dhi};
    public static final int[] task = {R.array.task_ah, R.array.task_ra, R.array.task_pa, R.array.task_tsa, R.array.task_na, R.array.task_dhi};
    public static final int[] family = {R.array.family_ah, R.array.family_ra, R.array.family_pa, R.array.family_tsa, R.array.family_na, R.array.family_dhi};
    public static final int[] property = {R.array.property_ah, R.array.property_ra, R.array.property_pa, R.array.property_tsa, R.array.property_na, R.array.property_dhi};
    public static final int[] personal = {R.array.personal_ah, R.array.personal_ra, R.array.personal_pa, R.array.personal_tsa, R.array.personal_na, R.array.personal_dhi};
    public static final int[] friends = {R.array.friends_ah, R.array.friends_ra, R.array.friends_pa, R.array.friends_tsa, R.array.friends_na, R.array.friends_dhi};
    public static final int[] enemies = {R.array.enemies_ah, R.array.enemies_ra, R.array.enemies_pa, R.array.enemies_tsa, R.array.enemies_na, R.array.enemies_dhi};
    /**
     * rest reuses the general_* arrays, so interpretation 7 of each symbol holds the same strings
     * as interpretation 0.
     */
    public static final int[] rest = {R.array.general_ah, R.array.general_ra, R.array.general_pa, R.array.general_tsa, R.array.general_na, R.array.general_dhi};
    public static final int[] health = {R.array.health_ah, R.array.health_ra, R.array.health_pa, R.array.health_tsa, R.array.health_na, R.array.health_dhi};
    public static final int[] self_improvement = {R.array.self_ah, R.array.self_ra, R.array.self_pa, R.array.self_tsa, R.array.self_na, R.array.self_dhi};
    public static final int[] cases = {R.array.cases_ah, R.array.cases_ra, R.array.cases_pa, R.array.cases_tsa, R.array.cases_na, R.array.cases_dhi};
    /**
     * combinations is passed to Symbol.setCombination on its own, outside the interpretation loop
     * in MyLab.createAll.
     */
    public static final int[] combinations = {R.array.ah_combination, R.array.ra_combination, R.array.pa_combination, R.array.tsa_combination, R.array.na_combination, R.array.dhi_combination};
}
