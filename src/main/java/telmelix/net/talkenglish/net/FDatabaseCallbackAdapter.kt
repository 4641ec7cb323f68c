package telmelix.net.talkenglish.net

import telmelix.net.talkenglish.db.entity.SentenceDto
import telmelix.net.talkenglish.net.model.NoticeVo
import telmelix.net.talkenglish.net.model.SampleSentenceVo

import java.util.ArrayList

/**
 * 해당 object 내용만 사용할 경우 쉽게 사용할 수 있도록 빈 object 모음 클래스 레퍼런스
 */
open class FDatabaseCallbackAdapter: FDatabaseCallback {
    /**
     * Every method does nothing, so a subclass overrides only the callbacks it needs; the rest are
     * silently ignored.
     */
    override fun onSuccess() {  }
    override fun onSuccess(time: Long) {  }
    override fun onSuccess(data: SentenceDto) {  }
    override fun <T> onSuccess(data: ArrayList<T>) {  }
    override fun onSuccess(data: NoticeVo) {  }
    override fun onSuccess(data: SampleSentenceVo) {  }
    override fun onError() {  }
}
