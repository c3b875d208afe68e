package actions

/** An action that does nothing, where a screen or a preview offers none. */
class ProfileEditDialogAction(val code: Int) : () -> Unit {
    override fun invoke() = Unit
}
