/*
 * Declares an inventory class that has no fields or methods.
 */
package com.belvenix.mobile.gui.inventory;

public class Inventory {
}
