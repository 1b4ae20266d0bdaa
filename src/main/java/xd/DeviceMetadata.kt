package xd

/**
 * What support needs to know of the app and the device it runs on.
 */
data class DeviceMetadata(
    val appName: String,
    val appVersion: String,
    val osVersion: String,
    val deviceModel: String,
    val userId: String
)
