package com.syrino.android.app.models.spaces.api

import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

class OwnableSpace(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
) : Serializable {
    val isValid get() = id != 0L

    companion object {
        private val loaded = HashMap<Long, OwnableSpace>()

        @JvmStatic
        fun get(id: Long) = loaded[id] ?: OwnableSpace()

        /** Loads space [id]; [onSuccess] gets the space, [onError] the command's error. */
        @JvmStatic
        fun refresh(fragment: Fragment?, id: Long, onSuccess: MNConsumer<Any?>, onError: MNConsumer<Any?>) =
            Api.call(fragment as? SubscriptionHandler, "GET", "/spaces/$id", null, OwnableSpace::class.java,
                MNConsumer<OwnableSpace> { loaded[id] = it; onSuccess.accept(it) }, MNConsumer { onError.accept(it) })
    }
}
