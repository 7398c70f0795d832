package com.evdavik.tibet_mo.Objects;

/**
 * Another divination, a link like a contact, from R.array.divinations.
 */
public class Divination extends Contact {
}
