/*
 * Marker interface that extends InteractionSource and adds no members.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;

public interface DensityScope extends InteractionSource {

}
