package preview

/** An event of a preview page holder (PictureSelector's audio preview), with no arguments. */
interface PreviewCallback {
    fun onPreviewEvent()
}
