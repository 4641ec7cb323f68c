/*
 * Holds a mutable hour and minite pair, both defaulting to zero.
 */
package telmelix.net.talkenglish.net.model

data class TimeVo(var hour: Int = 0, var minite: Int = 0)
