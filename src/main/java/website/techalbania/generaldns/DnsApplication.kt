package website.techalbania.generaldns

/**
 * Every build type except "release" turns logging on, including custom ones.
 */
fun enableLogging(): Boolean = BuildConfig.BUILD_TYPE != "release"
