package com.tellalin.zxwhx;

/**
 * This class is a facade for triggering the annotation processor for generating
 * data binding classes.
 */
public class DataBindingTriggerClass {
}
