/*
 * Refreshes sentences only when the database holds at least one; an empty table does nothing.
 */
package telmelix.net.talkenglish.activity

import telmelix.net.talkenglish.db.RoomDB

internal fun MainActivity.refreshSentenceIfNeeded() {
    val sentenceDao = RoomDB.invoke().SentenceDao()
    if (sentenceDao.getAllSentence().size > 0)
        setRefreshSentence()
}
