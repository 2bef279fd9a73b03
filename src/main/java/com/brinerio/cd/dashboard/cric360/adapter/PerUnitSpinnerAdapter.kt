/*
 * Shows each PerUnit by its UNIT in both the closed spinner and its drop-down list, reusing the
 * base adapter's row inflation and recycling and then replacing the row's text.
 */
package com.brinerio.cd.dashboard.cric360.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.brinerio.cd.dashboard.cric360.data.PerUnit

/**
 * Spinner of the units an official charges per (UNIT shown, UNIT_ID sent). layoutRes must have a
 * TextView root. The list is kept by reference, so refilling it and calling notifyDataSetChanged
 * updates the spinner.
 */
class PerUnitSpinnerAdapter(
    context: Context,
    layoutRes: Int,
    items: ArrayList<PerUnit>
) : ArrayAdapter<PerUnit>(context, layoutRes, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindUnit(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindUnit(super.getDropDownView(position, convertView, parent), position)

    /**
     * Overwrites the text the base adapter set from the item's toString; an item whose UNIT is
     * null shows blank text.
     */
    private fun bindUnit(view: View, position: Int): View {
        (view as TextView).text = getItem(position)?.UNIT
        return view
    }
}
