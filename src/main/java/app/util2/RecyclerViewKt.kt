/*
 * Chainable RecyclerView setup extensions, each returning the same RecyclerView so that decoration
 * and layout manager calls can be strung together. Every layout manager helper also enables
 * setHasFixedSize, which tells RecyclerView that adapter content changes do not alter its own
 * size.
 */
package app.util2

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * With no argument, a vertical DividerItemDecoration built from this view's context is used.
 */
fun RecyclerView.addItemDecoration(
    itemDecoration: RecyclerView.ItemDecoration = DividerItemDecoration(
        context, DividerItemDecoration.VERTICAL
    )
): RecyclerView {
    addItemDecoration(itemDecoration)
    return this
}

fun RecyclerView.setGridLayoutManager(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    setHasFixedSize(true)
    return this
}

fun RecyclerView.setHorizontalLinearLayoutManager(): RecyclerView {
    layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }
    setHasFixedSize(true)
    return this
}

fun RecyclerView.setLinearLayoutManager(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    setHasFixedSize(true)
    return this
}
