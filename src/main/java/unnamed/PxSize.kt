package unnamed

import androidx.annotation.Px
import coil.size.Dimension
import coil.size.Size

/**
 * Both pixel values are wrapped with pixelDimension before building the size.
 */
fun createSize(
    @Px width: Int,
    @Px height: Int
) = Size(Dimension(width), Dimension(height))

/**
 * Compares by equality against the Unspecified sentinel.
 */
fun Size.isUnspecified(): Boolean = this == Size.ORIGINAL
