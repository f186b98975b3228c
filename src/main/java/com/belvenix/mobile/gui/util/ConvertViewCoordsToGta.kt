package com.belvenix.mobile.gui.util

//класс для хранения координат view-компонента
object ConvertViewCoordsToGta {
    /**
     * Height defaults to width, so omitting it gives a square.
     */
    class Data(var x: Float = 0f, var y: Float = 0f, var width: Float = 0f, var height: Float = width)
}
