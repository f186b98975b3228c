/*
 * Declares one contract: implementers release their resources through destroy().
 */
package com.belvenix.mobile.gui

interface NativeGuiWrapper {
    fun destroy()
}
