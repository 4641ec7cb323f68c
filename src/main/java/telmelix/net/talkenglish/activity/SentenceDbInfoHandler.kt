/*
 * Stores the sentence and sample rows received from the server into Room, then refreshes two
 * view-pager pages from that data. Page 0 rebuilds its list for the mode derived from the favorite
 * subject, and page 1 picks a random sample sentence. The handler is a function value taking a
 * SentenceDBInfoVo, so it can be passed wherever such a callback is expected. Whether the list
 * build reports success or error, the dialog is closed and checkNotify runs on the main thread.
 */
package telmelix.net.talkenglish.activity

import telmelix.net.talkenglish.activity.uicomponent.FrInputSentence
import telmelix.net.talkenglish.activity.uicomponent.FrSentenceList
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.common.getSentenceMode
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.SampleDto
import telmelix.net.talkenglish.db.entity.SentenceDto
import telmelix.net.talkenglish.net.model.SentenceDBInfoVo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SentenceDbInfoHandler(val activity: MainActivity) : (SentenceDBInfoVo) -> Unit {
    override fun invoke(info: SentenceDBInfoVo) {
        // Returns once the rows are stored, so the caller's datebaseInit reads them.
        runBlocking(Dispatchers.IO) {
            // A missing list becomes empty, so its loop is skipped and both pages are still
            // refreshed.
            val dataList = info.sentenceList ?: ArrayList()
            val sampleList = info.sampleSentenceList ?: ArrayList()

            LOG.d("ServerDB ", dataList.size, sampleList.size)
            for (vo in dataList) {
                // run exposes the item's fields unqualified, and the DTO takes only these content
                // fields, by position.
                val dto = vo.run {
                    SentenceDto(category, sentence, translation)
                }
                RoomDB.invoke().SentenceDao().insertSentence(dto)
            }
            for (vo in sampleList) {
                val dto = vo.run {
                    SampleDto(sentence, translation, exSentence, exTranslation)
                }
                RoomDB.invoke().SampleDao().insertSample(dto)
            }

            (activity.viewPagerAdapter.getItem(0) as FrSentenceList).createDBDataList(
                JHPreference.favoriteSubject.getSentenceMode(),
                object : ListCompleteCallback {
                    override fun onSuccess() {
                        // MainScope moves the dialog and notify calls onto the main thread,
                        // whichever thread reports completion.
                        MainScope().launch {
                            LOG.d("load Success")
                            activity.hideDialog()
                            activity.checkNotify()
                        }

                    }

                    // Same steps as onSuccess apart from the log level, so a failed load also
                    // closes the dialog.
                    override fun onError() {
                        MainScope().launch {
                            LOG.e("load error")
                            activity.hideDialog()
                            activity.checkNotify()
                        }
                    }
                })

            (activity.viewPagerAdapter.getItem(1) as FrInputSentence).setRandomSampleSentence()
        }
    }
}
