package com.belvenix.mobile.gui.util

// Функция для конвертации окнатиков) вью в гта координаты, чтобы проперли именно в те места, где находятся вью
fun convertCordsToGta(gtaCordsData: GtaCordsData) : GtaCordsData{
    val convertedGui = GtaCordsData(0f, 0f, 0f, 0f, 0, 0)
    // Maps the view centre onto a 640x480 grid, e.g. x=100, width=200 on a 1280-wide screen
    // gives 100.
    convertedGui.x = ((gtaCordsData.x + (gtaCordsData.width / 2)) / gtaCordsData.screenWidth) * 640
    convertedGui.y = ((gtaCordsData.y + (gtaCordsData.height / 2.2f)) / gtaCordsData.screenHeight) * 480
    convertedGui.width = ((gtaCordsData.width / 2) / gtaCordsData.screenWidth) * 640
    convertedGui.height = ((gtaCordsData.height / 3.333f) / gtaCordsData.screenHeight) * 480
    return convertedGui
}

/**
 * A view's position and size in pixels together with the size of the screen (root) it sits on.
 * convertCordsToGta reads it as input and returns the same type holding game coordinates, where
 * the screen size is left at 0.
 */
class GtaCordsData(
    var x: Float,
    var y: Float,
    var width: Float,
    var height: Float,
    var screenWidth: Int,
    var screenHeight: Int,
)
