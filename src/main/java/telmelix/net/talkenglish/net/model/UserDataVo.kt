/*
 * Groups a result string with optional lists of user sentences and favorites.
 */
package telmelix.net.talkenglish.net.model

data  class UserDataVo (
        var result: String,
        val user_sentence: List<UserSentenceVo>?,
        val user_favorite : List<UserFavoriteVo>?
)
