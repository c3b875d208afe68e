/*
 * request builds a cold RxJava Single that makes the blocking OkHttp call on the io scheduler and
 * emits on the main thread. call subscribes to it, turns every failure into a CommandError for
 * onError, and hands the subscription to the optional handler. The bearer token is a shared field
 * read each time a request runs.
 */
package com.syrino.android.app.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.presenters.utils.SubscriptionHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The API client: each command is an HTTP request to [AppConfig.apiBaseUrl]; the JSON answer is parsed
 * with Gson and handed to the callbacks on the main thread, or a [CommandError] when it fails.
 */
object Api {
    val gson = Gson()
    private val client = OkHttpClient()
    private val json = "application/json".toMediaType()

    var token: String? = null

    /**
     * Nothing is sent until subscription, and each subscription sends its own request.
     */
    fun <T> request(method: String, path: String, body: Any?, type: Type): Single<T> = Single.fromCallable<T> {
        // trimEnd keeps a single slash between base and path, so a base ending in / plus /posts
        // gives one slash; path must begin with /.
        val builder = Request.Builder().url(AppConfig.apiBaseUrl.trimEnd('/') + path)
        token?.let { builder.header("Authorization", "Bearer $it") }
        // OkHttp's method() rejects a body on GET and a missing body on POST or PUT, so body must
        // suit the method.
        builder.method(method, body?.let { gson.toJson(it).toRequestBody(json) })
        try {
            client.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    // Reads the error field of a JSON object body: a 404 with {"error":"Not
                    // found"} becomes CommandError(404, "Not found"), and any other body gives a
                    // null message.
                    val message = runCatching { JsonParser.parseString(text).asJsonObject.get("error").asString }.getOrNull()
                    throw CommandError(response.code, message)
                }
                // Gson returns null for an empty body, and the Single then signals an error
                // instead of a value.
                gson.fromJson<T>(text, type)
            }
        } catch (e: IOException) {
            // I/O failures such as a lost connection become code 0.
            throw CommandError(0, e.message)
        }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun <T> call(
        handler: SubscriptionHandler?,
        method: String,
        path: String,
        body: Any?,
        type: Type,
        onSuccess: MNConsumer<T>?,
        onError: MNConsumer<in CommandError>?,
    ) {
        // Failures that are not CommandError, such as a JSON syntax error, are wrapped with code 0
        // and their message.
        val subscription = request<T>(method, path, body, type).subscribe(
            { onSuccess?.accept(it) },
            { onError?.accept(it as? CommandError ?: CommandError(0, it.message)) },
        )
        // Without a handler, the subscription is not tracked here.
        handler?.addSubscription(subscription)
    }
}
