package com.belvenix.mobile.gui.util

object GtaCordsDataKt {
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
}
