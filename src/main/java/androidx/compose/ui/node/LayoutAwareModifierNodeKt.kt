package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates

// Default placement callback: does nothing.
fun LayoutAwareModifierNode.dispatchPlaced(coordinates: LayoutCoordinates) {
}

// Default remeasure callback: does nothing.
fun LayoutAwareModifierNode.dispatchRemeasured(size: Long) {
}
