/*
 * Plain enum constants naming dialog kinds, with no fields or behavior.
 */
package telmelix.net.talkenglish.common

enum class DialogType {
    DIALOG_DOWN_LOADING, DIALOG_LOADING, DIALOG_NOTICE, DIALOG_EDIT_SELECT, DIALOG_EDIT_MESSAGE, DIALOG_REPLY_REPORT, DIALOG_REPORT, DIALOG_BOARD_USE_AGREE
}
