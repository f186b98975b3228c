/*
 * Contract for UI parts fed JSON packets, plus show and close callbacks.
 */
package com.belvenix.mobile

import org.json.JSONObject

interface GUIWrapper {
    fun receiveUIpacket(data: JSONObject)
    fun onShow(data: JSONObject)
    fun onClose()
}
