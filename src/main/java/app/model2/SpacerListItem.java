/*
 * A data-free list row that reports item type 9, distinct from the summary (3) and detail (8)
 * rows.
 */
package app.model2;

import androidx.compose.runtime.internal.StabilityInferred;

import app.list.ListItem;

@StabilityInferred(parameters = 1)
public final class SpacerListItem implements ListItem {
    public static final int $stable = 0;

    @Override
    public int getItemType() {
        return 9;
    }
}
