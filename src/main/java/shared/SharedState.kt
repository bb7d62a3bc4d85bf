package shared

/** Time of the last back press on the home screen, for the press-twice-to-exit rule. */
object SharedState {
    @JvmStatic
    var lastBackPressTime = 0L
}
