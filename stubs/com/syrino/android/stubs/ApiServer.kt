// Stand-in for the app's API backend, which can't be had: a small HTTP server on loopback (JDK
// HttpServer) holding JSON collections in memory, seeded from seed/<collection>.json. Every answer is
// computed from what it stores:
//   POST /sessions {email} signs a seeded user in (token), DELETE /sessions/current ends the session,
//   GET /me and GET /networks/current answer for the session's user;
//   GET /c?field=value&q=text&offset=n&limit=n lists a collection (value may list several, comma-separated) as {"items": [...]} (tags count the
//   offset in pages of limit tags), sort_id=n most first by feed sort n's "by" (a field, or a collection counted per post),
//   an item with an author_id and no creator sent with that user as its creator;
//   GET|PATCH|DELETE /c/id and POST /c read, merge, remove and add one item;
//   /parent/pid/c[/id] works on the items of c whose <parent without its s>_id is pid.
package com.syrino.android.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object ApiServer {
    private class Failure(val status: Int, message: String) : Exception(message)

    private var server: HttpServer? = null
    private val collections = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val sessions = ConcurrentHashMap<String, Long>()
    private val gson = Gson()

    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { exchange -> handle(exchange) }
            it.start()
            server = it
        }
        reset()
        return "http://127.0.0.1:${running.address.port}"
    }

    @Synchronized
    fun reset() {
        collections.clear()
        sessions.clear()
        val seed = File(javaClass.getResource("seed")!!.toURI())
        seed.listFiles { f -> f.name.endsWith(".json") }!!.forEach { file ->
            collections[file.nameWithoutExtension] =
                JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject }.toMutableList()
        }
    }

    fun items(collection: String): List<JsonObject> = synchronized(this) { collection(collection).map { it.deepCopy() } }

    fun signedInUsers(): Collection<Long> = ArrayList(sessions.values)

    private fun collection(name: String) = collections.getOrPut(name) { mutableListOf() }

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            200 to synchronized(this) { answer(exchange) }
        } catch (e: Failure) {
            e.status to JsonObject().apply { addProperty("error", e.message) }
        } catch (e: Exception) {
            400 to JsonObject().apply { addProperty("error", e.toString()) }
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(exchange: HttpExchange): JsonElement {
        val method = exchange.requestMethod
        val segments = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val text = exchange.requestBody.bufferedReader().readText()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val userId = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let(sessions::get)
        return when {
            segments == listOf("sessions") && method == "POST" -> {
                val user = collection("users").firstOrNull { it.get("email")?.asString == body.get("email")?.asString }
                    ?: throw Failure(401, "Unknown account")
                val token = UUID.randomUUID().toString()
                sessions[token] = user.get("id").asLong
                JsonObject().apply { addProperty("token", token); addProperty("user_id", user.get("id").asLong) }
            }
            segments == listOf("sessions", "current") && method == "DELETE" -> {
                sessions.values.remove(userId ?: throw Failure(401, "Not signed in"))
                JsonObject()
            }
            segments == listOf("me") -> find("users", userId ?: throw Failure(401, "Not signed in")).deepCopy()
            segments == listOf("networks", "current") ->
                find("networks", find("users", userId ?: throw Failure(401, "Not signed in")).get("network_id").asLong).deepCopy()
            segments.size == 1 || segments.size == 3 -> {
                val filter = if (segments.size == 3) mapOf(segments[0].removeSuffix("s") + "_id" to segments[1]) else emptyMap()
                val name = segments.last()
                when (method) {
                    "GET" -> list(name, filter + query)
                    "POST" -> add(name, body.also { item -> filter.forEach { (k, v) -> v.toLongOrNull()?.let { n -> item.addProperty(k, n) } ?: item.addProperty(k, v) } })
                    else -> throw Failure(405, "$method not allowed on a collection")
                }
            }
            segments.size == 2 || segments.size == 4 -> {
                val name = segments[segments.size - 2]
                val id = segments.last().toLong()
                val item = find(name, id)
                if (segments.size == 4 && item.get(segments[0].removeSuffix("s") + "_id")?.asString != segments[1]) {
                    throw Failure(404, "No $name $id in ${segments[0]} ${segments[1]}")
                }
                when (method) {
                    "GET" -> sent(item)
                    "PATCH", "PUT" -> { body.entrySet().forEach { (k, v) -> item.add(k, v) }; item.deepCopy() }
                    "DELETE" -> { collection(name).remove(item); JsonObject() }
                    else -> throw Failure(405, "$method not allowed on an item")
                }
            }
            else -> throw Failure(404, "No route for ${exchange.requestURI.path}")
        }
    }

    private fun find(collection: String, id: Long): JsonObject =
        collection(collection).firstOrNull { it.get("id")?.asLong == id } ?: throw Failure(404, "No $collection $id")

    private fun list(collection: String, params: Map<String, String>): JsonObject {
        val limit = params["limit"]?.toInt() ?: Int.MAX_VALUE
        val offset = (params["offset"]?.toInt() ?: 0).let { if (collection == "tags") it * limit else it }
        val term = params["q"]?.lowercase()
        val fields = params - setOf("offset", "limit", "q", "sort_id")
        val by = collection("feed_sorts").firstOrNull { it.get("id").asString == params["sort_id"] }?.get("by")?.asString
        val matching = collection(collection).filter { item ->
            fields.all { (k, v) -> item.get(k)?.takeIf { it.isJsonPrimitive }?.asString in v.split(',') } &&
                (term == null || item.entrySet().any { (_, v) -> v.isJsonPrimitive && v.asString.lowercase().contains(term) })
        }.sortedByDescending { item -> by?.let { collections[it]?.count { c -> c.get("post_id") == item.get("id") } ?: item.get(it)?.asInt } ?: 0 }
        val page = JsonArray().apply { matching.drop(offset).take(limit).forEach { add(sent(it)) } }
        return JsonObject().apply { add("items", page); addProperty("total", matching.size); addProperty("has_more", offset + page.size() < matching.size) }
    }

    private fun sent(item: JsonObject) = item.deepCopy().apply { get("author_id")?.takeIf { !has("creator") }?.let { add("creator", find("users", it.asLong)) } }

    private fun add(collection: String, item: JsonObject): JsonObject {
        val items = collection(collection)
        if (!item.has("id")) item.addProperty("id", (items.maxOfOrNull { it.get("id").asLong } ?: 0) + 1)
        items += item
        return item.deepCopy()
    }
}
