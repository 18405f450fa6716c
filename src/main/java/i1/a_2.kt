/*
 * Turns a preference entry into one indented line "  name = value", taking the name from the key's
 * a field. A byte array is written element by element as signed decimals in brackets, so bytes 1
 * and -2 give "[1, -2]". Any other value uses toString, which gives "null" for a null value.
 */
package i1

/** Serializa cada entry como uma linha no formato "  chave = valor" */
class a_2 : (Map.Entry<d_2, Any?>) -> String {
    override fun invoke(entry: Map.Entry<d_2, Any?>): String {
        val prefKey = entry.key
        val prefValue = entry.value
        val prefValueString = if (prefValue is ByteArray){
                                val prefValueBuilder = StringBuilder()
                                prefValueBuilder.append("[")
                                prefValue.withIndex().forEach { (index, byte) ->
                                    if (index > 0) prefValueBuilder.append(", ")
                                    prefValueBuilder.append(byte.toString()) }
                                prefValueBuilder.append("]")
                                prefValueBuilder.toString()
                            }
                            else entry.value.toString()

        return "  ${prefKey.a} = $prefValueString"
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
