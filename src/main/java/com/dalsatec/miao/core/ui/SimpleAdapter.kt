/*
 * RecyclerView adapter over a list it holds. It inflates one layout per row and passes each row's
 * view, item and position to the bind lambda. submit and clear redraw the whole list, while append
 * only announces the inserted range.
 */
package com.dalsatec.miao.core.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用 RecyclerView.Adapter，少写样板
 */
class SimpleAdapter<T>(
    private val items: MutableList<T> = mutableListOf(),
    private val bind: (View, T, position: Int) -> Unit,
    private val layoutRes: Int
) : RecyclerView.Adapter<SimpleAdapter<T>.VH>() {

    inner class VH(v: View) : RecyclerView.ViewHolder(v)

    /**
     * Replaces every item and redraws all rows.
     */
    fun submit(list: List<T>) { items.clear(); items.addAll(list); notifyDataSetChanged() }
    fun append(list: List<T>) {
        // pos is the old size, so with 10 items and 5 appended, rows 10–14 are reported as
        // inserted.
        val pos = items.size; items.addAll(list); notifyItemRangeInserted(pos, list.size)
    }
    fun clear() { items.clear(); notifyDataSetChanged() }
    val size: Int get() = items.size
    /**
     * Returns the live backing list. Changes made through it are not reported to RecyclerView.
     */
    fun data(): MutableList<T> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView adds the view itself, but parent still
        // supplies the layout params.
        val v = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return VH(v)
    }
    override fun onBindViewHolder(holder: VH, position: Int) {
        bind(holder.itemView, items[position], position)
    }
    override fun getItemCount(): Int = items.size
}
