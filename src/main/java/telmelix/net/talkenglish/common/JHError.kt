/*
 * Pairs each error constant with a descript string, its name in lower case; descript is a var, so
 * changing it affects every user of that constant.
 */
package telmelix.net.talkenglish.common

/******************************************************************************
 * @brief 서버 에러관련정의
 * descript 에러 메세지
 *****************************************************************************/
enum class JHError(var descript : String)
{
    INVALID_PARAMETER("invalid_parameter"),
    MISSING_PARAMETER("missing_parameter")
}
