package ui

/**
 * The type of FolderPathDialogClass.d, a field the dialog declares and never sets.
 */
class DialogHolder
