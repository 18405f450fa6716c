package i1

/** Chave de preferência identificada pelo seu nome. */
class d_2(name: String)
{   val a: String = name
    /**
     * Equality and hash use the name only, so same-named keys match in maps.
     */
    override fun equals(other:Any?) = other is d_2 && a == other.a
    override fun hashCode():Int = a.hashCode()
    override fun toString():String = a
}
