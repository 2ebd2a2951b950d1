package text

/**
 * A text of the storage-permission dialog: kind 2 its title, kind 1 its message.
 */
class DialogText(kind: Int) {
    val text: String = when (kind) {
        2 -> "Permission Required"
        else -> "Allow access to all files so that the app can scan your storage for deleted videos and documents."
    }
}
