package actions

/** An action that does nothing, where a screen or a preview has none to offer. */
class ProfileEditDialogAction(val code: Int) : () -> Unit {
    override fun invoke() = Unit
}
