package app.tasks

/**
 * A cache subfolder of the application; DispatchLambda kind 0 makes it.
 */
class CacheDirSpec(val application: Any, val subdirectory: Any)
