/*
 * Pairs a result string with an integer version, and neither field has a default.
 */
package telmelix.net.talkenglish.net.model

data class ResDBVersion(val result: String, // 결과
                        val version: Int)   // DB버전
