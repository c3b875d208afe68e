package callbacks

/** The editor preview's callbacks: they do nothing. */
class ProfileEditBackAction(val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
