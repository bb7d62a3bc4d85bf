package resource

/**
 * The outcome of one API call as the screens observe it: Loading while the call runs, then
 * Success with the response body, or Error with a message to show.
 */
sealed class Resource<T>(@JvmField val data: T? = null, @JvmField val message: String? = null) {
    class Success<T>(data: T) : Resource<T>(data, "success")
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}
