/*
 * Holds a version as three integers: the major, minor and patch numbers.
 */
package version

class VersionTriple(val major: Int, val minor: Int, val patch: Int)
