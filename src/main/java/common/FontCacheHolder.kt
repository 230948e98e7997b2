package common

/**
 * The paywall font cache folder: the cached one, or "rc_paywall_fonts" in the context's cache.
 */
class FontCacheHolder(val cached: Any?, val context: Any)
