package unnamed

/**
 * Turns raw tag text into the values the library stores.
 */
class TagMapper {

    fun normalizeArtist(name: String) = name.trim()

    /**
     * Lower case, without a leading "the " or "a ".
     */
    fun sortName(name: String) = name.lowercase().removePrefix("the ").removePrefix("a ")

    /**
     * Names are split only on ";", as "/" belongs to names such as "AC/DC".
     */
    fun splitNames(value: String) = split(value, ";")

    fun splitGenres(value: String) = split(value, ";", "/")

    /**
     * "3/12" gives 3.
     */
    fun parseTrackNumber(value: String?) = value?.substringBefore('/')?.trim()?.toIntOrNull()

    fun parseDiscNumber(value: String?) = parseTrackNumber(value)

    /**
     * "2001-05-01" gives 2001.
     */
    fun parseYear(value: String?) = value?.trim()?.take(4)?.toIntOrNull()

    private fun split(value: String, vararg delimiters: String) =
        value.split(*delimiters).map { it.trim() }.filter { it.isNotEmpty() }.toSet()
}
