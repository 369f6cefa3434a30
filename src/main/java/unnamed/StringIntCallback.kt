package unnamed

/**
 * Receives a string result together with an integer position.
 */
interface StringIntCallback {
    fun onResult(result: String, position: Int)
}
