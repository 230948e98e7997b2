package storage

import android.content.Context

/**
 * Names the preference files of the subscriber attributes after the app's package.
 */
class SubscriberAttributesHolder(val appInfo: Context)
