/*
 * Empty class with no members; nothing in it runs or holds state.
 */
package com.alsano.six;

public class DataBindingTriggerClass {
}
