/*
 * Fetches app data over HTTP with Fuel from endpoints under MY_API_URL and parses the JSON bodies
 * with Gson. The notice and DB-version checks are suspend functions that wrap Fuel's response
 * callback in suspendCancellableCoroutine and return null on any non-200 status. The resource and
 * server-DB fetches report through lambdas instead. getServerDB sends two requests at once and
 * joins them through local variables that both callbacks share. Each request URL is logged before
 * it is sent.
 */
package telmelix.net.talkenglish.net

import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson

import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.net.model.NoticeVo
import telmelix.net.talkenglish.net.model.ResDBVersion
import telmelix.net.talkenglish.net.model.ResNotice
import telmelix.net.talkenglish.net.model.ResSampleSentence
import telmelix.net.talkenglish.net.model.ResSentence
import telmelix.net.talkenglish.net.model.SampleSentenceVo
import telmelix.net.talkenglish.net.model.SentenceDBInfoVo
import telmelix.net.talkenglish.net.model.SentenceVo

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 네트워크 통신 object
 */
object HttpManager {

    /**
     * This is a getter, so the system property is read again on every access and a change applies
     * to the next request.
     */
    val MY_API_URL get() = serverUrl("https://api.example/api/talkenglish")

    /**
     * The system property talkenglish.server (e.g. http://127.0.0.1:8080) replaces the scheme and
     * host of a server URL; unset, the URL stays as given.
     */
    fun serverUrl(url: String): String {
        val server = System.getProperty("talkenglish.server") ?: return url
        return server.trimEnd('/') + url.replace(Regex("^https?://[^/]+"), "")
    }

    //////////// 공지사항 get
    suspend fun checkNotice(): NoticeVo? = suspendCancellableCoroutine {
        "$MY_API_URL/notice".httpGet().apply { LOG.d("HTTP REQ ", "$MY_API_URL/notice") }
            .responseString { _, response, result ->
                if(response.statusCode == 200) {
                    // Only the first notice is used; an empty list gives null.
                    it.resume(Gson().fromJson(result.get(), ResNotice::class.java).Notice.firstOrNull())
                } else {
                    // A non-200 status resumes the caller with null rather than throwing.
                    it.resume(null)
                }
            }
    }

    //////////// DB 버전 get
    suspend fun checkDBVersion(): Int? = suspendCancellableCoroutine {
        "$MY_API_URL/dbversion".httpGet().apply { LOG.d("HTTP REQ ", "$MY_API_URL/dbversion") }
            .responseString { _, response, result ->
                if(response.statusCode == 200) {
                    // Only the parsed version field is returned to the caller.
                    it.resume(Gson().fromJson(result.get(), ResDBVersion::class.java).version)
                } else {
                    it.resume(null)
                }
            }
    }

    //////////// 리소스 문장 get
    /**
     * Fetches resource set [resource] (43..50); onComplete gets its sentences, or null when the
     * request fails.
     */
    fun callResourceJson(resource: Int, onComplete: (List<SentenceVo>?) -> Unit) {
        "$MY_API_URL/resource/$resource".httpGet().apply { LOG.d("HTTP REQ ", "$MY_API_URL/resource/$resource") }
            .responseString { _, response, result ->
                if(response.statusCode == 200) {
                    onComplete(Gson().fromJson(result.get(), ResSentence::class.java).sentence)
                } else {
                    // Null, unlike an empty list, tells the caller that the request did not
                    // succeed.
                    onComplete(null)
                }
            }
    }

    //////////// 서버 DB get
    fun getServerDB(onComplete: (SentenceDBInfoVo) -> Unit) {
        // Both requests' callbacks write these captured variables. Null means that request has not
        // answered yet.
        var sentence: List<SentenceVo>? = null
        var sampleSentence: List<SampleSentenceVo>? = null

        // 두 요청이 모두 끝났을 때만 onComplete 호출
        @Synchronized
        fun complete() {
            // The first response to arrive finds the other list still null and does nothing. The
            // second response builds the result.
            if(sentence != null && sampleSentence != null) {
                LOG.d("ServerDB onComplete ${sentence?.size} ${sampleSentence?.size}")
                onComplete(SentenceDBInfoVo(sentence, sampleSentence))
            }
        }

        "$MY_API_URL/sentence".httpGet().apply { LOG.d("HTTP REQ ", "$MY_API_URL/sentence") }
            .responseString { _, response, result ->
                if(response.statusCode == 200) {
                    sentence = Gson().fromJson(result.get(), ResSentence::class.java).sentence
                    LOG.d("ServerDB recv sentence")
                } else {
                    // A failed request stores an empty list, not null, so the join can still
                    // finish. onComplete then cannot tell a failure from an empty table.
                    sentence = arrayListOf()
                }
                // Each callback calls this after storing its list, so onComplete runs only once
                // both requests have answered.
                complete()
            }
        "$MY_API_URL/sample_sentence".httpGet().apply { LOG.d("HTTP REQ ", "$MY_API_URL/sample_sentence") }
            .responseString { _, response, result ->
                if(response.statusCode == 200) {
                    sampleSentence = Gson().fromJson(result.get(), ResSampleSentence::class.java).sampleSentence
                    LOG.d("ServerDB recv sample")
                } else {
                    sampleSentence = arrayListOf()
                }
                complete()
            }
    }
}
