/*
 * As a data class, its equality, hashing, copy and destructuring cover all eight vehicle buttons,
 * nitro included.
 */
package com.belvenix.mobile.gui.main_menu.obj

data class OnVehicleControlButton(
    val brake: ButtonInfo,
    val acceleration: ButtonInfo,
    val enterCar: ButtonInfo,
    val horn: ButtonInfo,
    val handBrake: ButtonInfo,
    val leftArrow: ButtonInfo,
    val rightArrow: ButtonInfo,
    val nitro: ButtonInfo,
)
