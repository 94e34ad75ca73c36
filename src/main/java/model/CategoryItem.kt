package model

/**
 * One slice of the storage ring: its colour, its label and its size (bytes, as a float).
 */
data class CategoryItem(
    val color: Int,
    val label: String,
    val value: Float
)
