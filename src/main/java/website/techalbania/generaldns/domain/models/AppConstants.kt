/*
 * Shared constants for the notification channel, launch-origin tags, a settings code, speed-test
 * endpoints and contact addresses.
 */
package website.techalbania.generaldns.domain.models

object AppConstants {
    const val CHANNEL_ID = "VERBOSE_NOTIFICATION"
    @JvmField
    val VERBOSE_NOTIFICATION_CHANNEL_NAME: CharSequence = "Verbose WorkManager Notifications"
    const val VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION =
        "Shows notifications whenever work starts"
    @JvmField
    val NOTIFICATION_TITLE: CharSequence = "Resume your last session"
    const val NOTIFICATION_ID = 1
    const val ORIGIN_BACKGROUND = "origin_background"
    const val ORIGIN_STARTUP = "origin_startup"

    const val SETTINGS_CODE = 4
    /**
     * The base URL ends with a slash, while the two server URLs below are complete addresses.
     */
    const val SPEED_TEST_BASE_URL: String = "https://www.speedtest.net/"
    const val SPEED_TEST_SERVERS: String =
        "https://www.speedtest.net/speedtest-servers-static.php"
    const val SPEED_TEST_SERVERS_CONFIG: String =
        "https://www.speedtest.net/speedtest-config.php"
    const val SPEED_TEST_URL: String = "https://speedtest.example/"
    const val EMAIL_GOOGLE: String = "contact@mail.example"
    const val EMAIL_OUTLOOK: String = "support@mail.example"
}
