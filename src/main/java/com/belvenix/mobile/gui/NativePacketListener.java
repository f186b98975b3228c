/*
 * One callback per engine packet, carrying an integer packet type and its string payload as they
 * arrive.
 */
package com.belvenix.mobile.gui;

/**
 * Packets the engine sends to a native screen. Declared in Java so that data has no declared
 * nullability: a Kotlin screen may override it with data as String or as String?.
 */
public interface NativePacketListener {
    void receivePacket(int type, String data);
}
