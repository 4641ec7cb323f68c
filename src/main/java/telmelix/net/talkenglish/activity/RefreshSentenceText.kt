/*
 * Reloads a sentence by id and redraws the text views only if a current sentence exists with that
 * same id, so a refresh for any other sentence changes nothing.
 */
package telmelix.net.talkenglish.activity

import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.db.RoomDB

suspend fun MainActivity.refreshSentenceText(sentenceId: Long) {
    val sentenceDto = RoomDB.invoke().SentenceDao().getSentenceWithId(sentenceId)
    JHPreference.getCurrentSentence()?.let {
        if (sentenceDto != null && sentenceDto._id == it._id) {
            setSentenceTextView(sentenceDto)
        }
    }
}
