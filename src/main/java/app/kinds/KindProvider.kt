/*
 * Declares forty-six int getters, getKind0 through getKind45, with no bodies or defaults, so every
 * implementer must supply all of them.
 */
package app.kinds

/**
 * A table of kind numbers: getKindN gives the number kind N stands for (DeviceInfoHelper gives N).
 */
interface KindProvider {
    /**
     * The getters take no arguments and differ only in their numeric suffix. Adding a kind means
     * adding a getter here and implementing it in every implementer.
     */
    fun getKind0(): Int
    fun getKind1(): Int
    fun getKind2(): Int
    fun getKind3(): Int
    fun getKind4(): Int
    fun getKind5(): Int
    fun getKind6(): Int
    fun getKind7(): Int
    fun getKind8(): Int
    fun getKind9(): Int
    fun getKind10(): Int
    fun getKind11(): Int
    fun getKind12(): Int
    fun getKind13(): Int
    fun getKind14(): Int
    fun getKind15(): Int
    fun getKind16(): Int
    fun getKind17(): Int
    fun getKind18(): Int
    fun getKind19(): Int
    fun getKind20(): Int
    fun getKind21(): Int
    fun getKind22(): Int
    fun getKind23(): Int
    fun getKind24(): Int
    fun getKind25(): Int
    fun getKind26(): Int
    fun getKind27(): Int
    fun getKind28(): Int
    fun getKind29(): Int
    fun getKind30(): Int
    fun getKind31(): Int
    fun getKind32(): Int
    fun getKind33(): Int
    fun getKind34(): Int
    fun getKind35(): Int
    fun getKind36(): Int
    fun getKind37(): Int
    fun getKind38(): Int
    fun getKind39(): Int
    fun getKind40(): Int
    fun getKind41(): Int
    fun getKind42(): Int
    fun getKind43(): Int
    fun getKind44(): Int
    fun getKind45(): Int
}
