/*
 * Formats one ordered list of metadata fields in two ways: as a URL query string, and as plain
 * text for an email body.
 */
package pc

import android.net.Uri
import xd.DeviceMetadata

/**
 * The device metadata that support requests carry: as the query of the contact page, or as the
 * opening of the contact email.
 */
class DeviceMetadataMapper {
    private fun fields(metadata: DeviceMetadata) = listOf(
        "app_name" to metadata.appName,
        "app_version" to metadata.appVersion,
        "os_version" to metadata.osVersion,
        "device_model" to metadata.deviceModel,
        "user_id" to metadata.userId
    )

    fun mapDeviceMetadataToQueryParams(metadata: DeviceMetadata): String =
        fields(metadata).joinToString("&") { (key, value) -> "$key=${Uri.encode(value)}" }

    fun mapDeviceMetadataToEmailContent(metadata: DeviceMetadata): String =
        fields(metadata).joinToString("\n", postfix = "\n\n") { (key, value) -> "$key: $value" }
}
