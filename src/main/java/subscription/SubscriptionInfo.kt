package subscription

/** Name of the user's plan: the subscribed product, or "Free". */
object SubscriptionInfo {
    @JvmStatic
    var planName: String = "Free"
}
