/*
 * Three modes, each with a display subject; JHPreference uses ALL_SENTENCE's as a default.
 */
package telmelix.net.talkenglish.common

enum class SENTENCE_MODE(val subject : String) {
    ALL_SENTENCE("전체"), MY_SENTENCE("내 문장"), FAVORITE_SENTENCE("즐겨찾기 문장")

}
