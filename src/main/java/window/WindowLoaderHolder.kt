package window

/**
 * The class loader in which the window extensions are looked up.
 */
class WindowLoaderHolder(val loader: Any)
