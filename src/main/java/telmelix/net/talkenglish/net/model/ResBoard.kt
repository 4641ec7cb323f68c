/*
 * Pairs a result string with a required list of BoardVo entries.
 */
package telmelix.net.talkenglish.net.model

data class ResBoard(val result:String,   //반환결과
                    val board:List<BoardVo>) //게시판
