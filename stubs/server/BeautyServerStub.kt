// Stand-in for the SDK's server, which can't be had: it refuses every licence request and serves
// the files of a folder for every other path. It never grants a licence.
package server

import com.galravan.beauty.Constants
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

object BeautyServerStub {
    fun start(port: Int, folder: File): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            val path = exchange.requestURI.path
            val file = File(folder, path)
            val body = when {
                path == Constants.NetAction.Authentication -> """{"ec":40001,"em":"licence refused"}""".toByteArray()
                file.isFile -> file.readBytes()
                else -> null
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { it.write(body ?: ByteArray(0)) }
        }
        start()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val server = start(args[0].toInt(), File(args[1]))
        println("listening on http://127.0.0.1:${server.address.port}")
    }
}
