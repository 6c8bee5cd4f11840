// Stand-in for Dp's static equality helper (Dp.equals-impl0) that R8 calls on raw floats.
package unnamed

import androidx.compose.ui.unit.Dp

fun Dp.Companion.sameValue(first: Float, second: Float): Boolean = first == second
