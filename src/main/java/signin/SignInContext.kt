package signin

/** The sign-in continuation, as the sign-in screens name it. */
typealias SignInContext = app.auth.SignInContext
