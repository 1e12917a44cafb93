/*
 * Looks up a regex group by name, and throws UnsupportedOperationException when the collection
 * cannot look up groups by name.
 */
package app.text

@SinceKotlin("1.2")
public fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? =
        (this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform."))[name]
