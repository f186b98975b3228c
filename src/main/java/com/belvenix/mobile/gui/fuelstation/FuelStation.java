/*
 * Declares FuelStation as an empty class with no fields, methods or behavior.
 */
package com.belvenix.mobile.gui.fuelstation;

public class FuelStation {}
