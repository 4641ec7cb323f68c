/*
 * Holds a server's ip, port and ddns values, all as strings.
 */
package telmelix.net.talkenglish.net.model

data  class ServerIp (
        val ip : String,
        val port: String,
        val ddns: String
)
