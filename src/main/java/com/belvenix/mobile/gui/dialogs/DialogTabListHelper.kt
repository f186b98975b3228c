package com.belvenix.mobile.gui.dialogs

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannedString
import androidx.core.content.res.ResourcesCompat
import com.belvenix.mobile.R
import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.gui.util.Utils

/*
    This is a helper class that turns the Dialog Tab List to list\matrix of TabListRow objects
    It also calculates column widths
 */
class DialogTabListHelper(val content : String) {
    var maxColumnWidths : MutableList<Float> = mutableListOf()
    var rows : MutableList<TabListRow> = mutableListOf()

    //Caching and calculations:
    private val font: Typeface? = ResourcesCompat.getFont(Samp.activity, R.font.muller_medium)
    /**
     * font and fontSize are declared before the init block so they are already set when it
     * measures column widths. Property initializers and init run in source order.
     */
    private val fontSize = Samp.activity.resources.getDimensionPixelSize(R.dimen._8sdp)


    init {
        val rows = splitToRows()
        // Column count of the widest row, e.g. "a\tb\tc" gives 3. Empty content gives one row with
        // one empty column.
        val maxColCount : Int = rows.maxByOrNull { it.split("\t".toRegex()).size }?.split("\t".toRegex())?.size ?: 0

        val listOfRows = mutableListOf<TabListRow>()
        for(row in rows) {
            listOfRows.add(TabListRow(splitToColumns(row, maxColCount)))
        }

        this.rows = listOfRows
        calculateMaxColumnWidths()
    }


    //Split all the string from rows
    private fun splitToRows() : List<String> {
        // A trailing newline yields an extra empty row, e.g. "a\nb\n" gives three rows.
        return content.split("\n".toRegex())
    }

    //Every row is parted to columns here
    //Colums that are missing (less then maxColCount), will just be saved as empty string ""
    private fun splitToColumns(row : String, maxColCount : Int) : List<Spanned> {

        val columStringList =  row.split("\t".toRegex())
        val fixedColumsList = mutableListOf<Spanned>()

        for(str in columStringList)
            fixedColumsList.add(Utils.transfromColors(str))

        // Shorter rows are padded so every row ends with maxColCount columns, e.g. "c" with
        // maxColCount 2 becomes ["c", ""].
        while(fixedColumsList.size < maxColCount) {
            fixedColumsList.add(SpannedString.valueOf(""))
        }

        return fixedColumsList
    }


    //Calculate all column width in the tablist
    private fun calculateMaxColumnWidths() {

        val maxColumnsCount = rows.maxByOrNull{ it.columns.size }?.columns?.size ?: 0

        val columnsWidth: MutableList<Float> = mutableListOf()

        //initialize the list given max columns size
        for (i in 0 until maxColumnsCount) {
            columnsWidth.add(0f)
        }
        maxColumnWidths = columnsWidth

        //Check each row and column
        for(row in rows) {
            var columnId = 0
            // Padding in splitToColumns gives every row the same column count, so columnId stays
            // within maxColumnWidths.
            for(column in row.columns) {
                //Calculate width
                val columnTextWidth = Utils.getTextWidth(column.toString(), fontSize, font)

                //Update list width if bigger
                if (columnTextWidth > maxColumnWidths[columnId]) maxColumnWidths[columnId] = columnTextWidth

                columnId++ //Next column
            }
        }
    }
}
