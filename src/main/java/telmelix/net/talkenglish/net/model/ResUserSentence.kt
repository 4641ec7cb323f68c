package telmelix.net.talkenglish.net.model

/**
 * data is a String, not a Boolean, so success checks must compare text.
 */
data class ResUserSentence(val result: String,    // 결과
                           val data:String)    // 저장 성공 여부
