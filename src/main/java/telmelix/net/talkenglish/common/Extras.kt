/*
 * Plain enum constants with no fields; only their names and order tell them apart.
 */
package telmelix.net.talkenglish.common

enum class Extras {
    talkenglish_favorite, talkenglish_sentence, talkenglish_my_sentence_delete, sentenceId, notification_id, boardVo,
    noti_title, noti_body, noti_type, board

}
