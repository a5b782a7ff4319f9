/*
 * Maps each shape type to a concrete Compose shape taken from a theme shape set, deriving some
 * variants by zeroing corners of the large, extra-large or extra-small shapes. currentShape reads
 * the set through shapeLocal during composition and hands it to shapeForType, and toBottomCorners
 * is the shared helper for every bottom-squared variant.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

val shapeLocal =
    ThemeExtrasLocalKey(1, MutableCacheMap(13))

// Picks the shape for a shape type by its ordinal.
fun shapeForType(shapes: ShapeSet, type: ShapeType): Shape =
    when (type.ordinal) {
        0 -> shapes.extraExtraLarge
        1 -> shapes.extraLarge
        2 -> shapes.extraLargeIncreased
        3 -> toBottomCorners(shapes.extraLarge)
        4 -> shapes.extraSmall
        5 -> toBottomCorners(shapes.extraSmall)
        6 -> CircleShape
        7 -> shapes.large
        // Keeps only the end side rounded: if large has 16dp corners, the result has 16dp on
        // topEnd and bottomEnd and square start corners; branch 10 mirrors this for the start
        // side.
        8 -> {
            shapes.large.copy(
                topStart = CornerSizeValues.zero, bottomStart = CornerSizeValues.zero
            )
        }

        9 -> shapes.largeIncreased
        10 -> {
            shapes.large.copy(
                topEnd = CornerSizeValues.zero, bottomEnd = CornerSizeValues.zero
            )
        }

        11 -> toBottomCorners(shapes.large)
        12 -> shapes.medium
        13 -> RectangleShape
        14 -> shapes.small
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Must run inside composition because it reads shapeLocal.current.
 */
@Composable
fun currentShape(type: ShapeType): Shape =
    shapeForType(shapeLocal.current, type)

// Squares off the bottom corners and keeps the top ones.
fun toBottomCorners(shape: CornerBasedShape): CornerBasedShape =
    shape.copy(bottomEnd = CornerSizeValues.zero, bottomStart = CornerSizeValues.zero)
