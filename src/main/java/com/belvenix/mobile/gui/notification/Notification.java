/*
 * Declares an empty notification type with no fields or methods.
 */
package com.belvenix.mobile.gui.notification;

public class Notification {
}
