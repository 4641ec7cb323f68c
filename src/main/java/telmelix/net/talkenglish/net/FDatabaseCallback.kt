/*
 * Declares the result callbacks for database and network work: one success overload per payload
 * type, plus a bare success and an error.
 */
package telmelix.net.talkenglish.net

import telmelix.net.talkenglish.db.entity.SentenceDto
import telmelix.net.talkenglish.net.model.NoticeVo
import telmelix.net.talkenglish.net.model.SampleSentenceVo

import java.util.ArrayList

/**
 * 콜백 모음
 *
 */
interface FDatabaseCallback {

    fun onSuccess()
    fun onSuccess(data: Long)
    fun onSuccess(data: SentenceDto)
    /**
     * T is chosen per call, so the list's element type is not checked against what was fetched.
     */
    fun <T>onSuccess(data: ArrayList<T>)
    fun onSuccess(data: NoticeVo)
    fun onSuccess(data: SampleSentenceVo)
    fun onError()
}
