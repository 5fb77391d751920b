package setting

/** Error block of the deletion check: keeps the message, then posts the code. */
class DestructionCheckErrorBlock(private val viewModel: SettingViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        viewModel.message = message
        viewModel.resultCode.value = code
    }
}
