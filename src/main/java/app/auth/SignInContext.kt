package app.auth

import com.syrino.android.data.json.UserData

/** Where signing in goes on once the server took the credentials. */
fun interface SignInContext {
    fun continueSignIn(token: String?, data: UserData)
}
