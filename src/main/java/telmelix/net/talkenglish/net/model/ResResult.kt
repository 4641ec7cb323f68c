/*
 * Holds a result string and a reason string, both required and non-null.
 */
package telmelix.net.talkenglish.net.model

data class ResResult(val result: String,
                     val reason:String) // 결과
