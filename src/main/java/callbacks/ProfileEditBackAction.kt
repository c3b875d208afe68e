package callbacks

/** A callback that ignores its value: the profile editor preview's controls do nothing. */
class ProfileEditBackAction(val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
