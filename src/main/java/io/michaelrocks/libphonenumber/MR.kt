/*
 * Gives the program named handles for a fixed set of data assets, all held by the nested singleton
 * MR.assets. Each property wraps one asset name in an AssetResource. The names fall into three
 * families by prefix, ShortNumberMetadataProto_, PhoneNumberMetadataProto_ and
 * PhoneNumberAlternateFormatsProto_, and each prefix is followed by a suffix of uppercase letters
 * or of digits. A caller can read one property directly or call values(), which returns a list
 * built from these same objects, so both paths yield identical instances. Every property is a val,
 * set once in declaration order the first time anything in MR.assets is touched, and nothing
 * afterwards changes it.
 */
package io.michaelrocks.libphonenumber

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails

/**
 * Outer singleton holding one private string and the nested assets object, so callers reach every
 * handle as MR.assets.<name>. Being a Kotlin object, it cannot be constructed by callers, and
 * there is exactly one of it per class loader.
 */
object MR {
    /**
     * Private to MR, so only code inside this object can read it. It takes no part in the strings
     * passed to AssetResource below, so editing it moves no asset name.
     */
    private val contentHash: String = "c506e65b3cf89216011a044d3e28f382"

    /**
     * Implementing ResourceContainer<AssetResource> obliges this object to supply
     * __platformDetails and values(); everything else in it is plain properties. On the JVM, a
     * Kotlin object's property initializers run inside the class's static initializer on first
     * access, under the class-initialization lock, so concurrent first readers all see the same
     * fully built instances. If any initializer threw, the object would fail to initialize and
     * every later access would fail as well, rather than yielding a partly filled container.
     */
    object assets : ResourceContainer<AssetResource> {
        /**
         * Built with no arguments during the same initialization as the assets below. It is held
         * in a stored val rather than a getter, so every read returns one shared instance instead
         * of a new one.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * First declared property and first element of the list values() returns. The string given
         * to AssetResource is spelled exactly like the property name, but it is the string that
         * names the asset. Renaming the property alone would leave the asset unchanged, while
         * editing the string alone would point the same property at a different asset. Its
         * counterpart in another family, PhoneNumberMetadataProto_MA, is declared further down.
         */
        val ShortNumberMetadataProto_MA: AssetResource = AssetResource("ShortNumberMetadataProto_MA")

        /**
         * Paired with PhoneNumberMetadataProto_BE further down. A name in either family is formed
         * by joining prefix and suffix: "ShortNumberMetadataProto_" plus "BE" gives exactly the
         * string passed here. The suffix must therefore stay uppercase, because "be" would give a
         * different string that no property here carries.
         */
        val ShortNumberMetadataProto_BE: AssetResource = AssetResource("ShortNumberMetadataProto_BE")

        /**
         * PhoneNumberMetadataProto_ and ShortNumberMetadataProto_ declarations are interleaved
         * rather than grouped, so ShortNumberMetadataProto_TW turns up much further on. Search for
         * the full name instead of relying on where a family's entries seem to cluster.
         */
        val PhoneNumberMetadataProto_TW: AssetResource = AssetResource("PhoneNumberMetadataProto_TW")

        /**
         * Like every property in this object, this is a val with an explicit AssetResource type.
         * MR.assets.ShortNumberMetadataProto_BB therefore yields the same object on every read. An
         * === comparison against the matching element of values() is true, because that list is
         * assembled from these properties rather than from fresh AssetResource calls.
         */
        val ShortNumberMetadataProto_BB: AssetResource = AssetResource("ShortNumberMetadataProto_BB")

        val ShortNumberMetadataProto_MF: AssetResource = AssetResource("ShortNumberMetadataProto_MF")

        val ShortNumberMetadataProto_AM: AssetResource = AssetResource("ShortNumberMetadataProto_AM")

        /**
         * ShortNumberMetadataProto_GT and PhoneNumberMetadataProto_GT pass different strings. They
         * are two separate objects naming different assets, even though they share the suffix GT.
         */
        val ShortNumberMetadataProto_GT: AssetResource = AssetResource("ShortNumberMetadataProto_GT")

        /**
         * The counterpart ShortNumberMetadataProto_QA appears later. The shared suffix is the only
         * link between the two, since nothing in this object maps a property of one family to its
         * partner in another.
         */
        val PhoneNumberMetadataProto_QA: AssetResource = AssetResource("PhoneNumberMetadataProto_QA")

        val ShortNumberMetadataProto_NI: AssetResource = AssetResource("ShortNumberMetadataProto_NI")

        val ShortNumberMetadataProto_AD: AssetResource = AssetResource("ShortNumberMetadataProto_AD")

        val ShortNumberMetadataProto_MO: AssetResource = AssetResource("ShortNumberMetadataProto_MO")

        val ShortNumberMetadataProto_NG: AssetResource = AssetResource("ShortNumberMetadataProto_NG")

        val ShortNumberMetadataProto_AC: AssetResource = AssetResource("ShortNumberMetadataProto_AC")

        val ShortNumberMetadataProto_MH: AssetResource = AssetResource("ShortNumberMetadataProto_MH")

        val ShortNumberMetadataProto_BL: AssetResource = AssetResource("ShortNumberMetadataProto_BL")

        val ShortNumberMetadataProto_NU: AssetResource = AssetResource("ShortNumberMetadataProto_NU")

        val ShortNumberMetadataProto_GH: AssetResource = AssetResource("ShortNumberMetadataProto_GH")

        val ShortNumberMetadataProto_MZ: AssetResource = AssetResource("ShortNumberMetadataProto_MZ")

        /**
         * No ShortNumberMetadataProto_TK is declared here. A suffix found in the
         * PhoneNumberMetadataProto_ family therefore does not promise a property in the
         * ShortNumberMetadataProto_ family, and code deriving one name from the other has to
         * handle the miss.
         */
        val PhoneNumberMetadataProto_TK: AssetResource = AssetResource("PhoneNumberMetadataProto_TK")

        /**
         * Reading this property forces construction of every other AssetResource in the object
         * too, because Kotlin runs all of an object's initializers together on first access.
         * Touching one asset handle costs as much as touching all of them, though only once per
         * process.
         */
        val ShortNumberMetadataProto_HK: AssetResource = AssetResource("ShortNumberMetadataProto_HK")

        val ShortNumberMetadataProto_NR: AssetResource = AssetResource("ShortNumberMetadataProto_NR")

        val ShortNumberMetadataProto_BY: AssetResource = AssetResource("ShortNumberMetadataProto_BY")

        val PhoneNumberMetadataProto_TL: AssetResource = AssetResource("PhoneNumberMetadataProto_TL")

        /**
         * Pairs with ShortNumberMetadataProto_RU, declared later. Deleting only one of a pair
         * leaves the other declared and listed in values(), since nothing in this object ties the
         * two together.
         */
        val PhoneNumberMetadataProto_RU: AssetResource = AssetResource("PhoneNumberMetadataProto_RU")

        val ShortNumberMetadataProto_KM: AssetResource = AssetResource("ShortNumberMetadataProto_KM")

        val ShortNumberMetadataProto_MT: AssetResource = AssetResource("ShortNumberMetadataProto_MT")

        val ShortNumberMetadataProto_GF: AssetResource = AssetResource("ShortNumberMetadataProto_GF")

        /**
         * First property of the PhoneNumberAlternateFormatsProto_ family. That family uses digit
         * suffixes only, and no PhoneNumberMetadataProto_ property uses 373. Its entries therefore
         * cannot be paired with the other families by suffix the way two-letter suffixes pair.
         */
        val PhoneNumberAlternateFormatsProto_373: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_373")

        val ShortNumberMetadataProto_MS: AssetResource = AssetResource("ShortNumberMetadataProto_MS")

        /**
         * A PhoneNumberMetadataProto_ entry whose suffix is digits rather than two letters, and
         * there is no ShortNumberMetadataProto_808. Code that assumes every name in this family
         * ends in two uppercase letters would mishandle it. For example, taking the last two
         * characters of "PhoneNumberMetadataProto_808" yields "08".
         */
        val PhoneNumberMetadataProto_808: AssetResource = AssetResource("PhoneNumberMetadataProto_808")

        val ShortNumberMetadataProto_BW: AssetResource = AssetResource("ShortNumberMetadataProto_BW")

        /**
         * Digit suffixes are written without padding or separators.
         * "PhoneNumberAlternateFormatsProto_" plus 380.toString() gives exactly the string passed
         * here.
         */
        val PhoneNumberAlternateFormatsProto_380: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_380")

        val ShortNumberMetadataProto_GA: AssetResource = AssetResource("ShortNumberMetadataProto_GA")

        /**
         * Pairs with PhoneNumberMetadataProto_AX further down. Kotlin rejects two properties of
         * the same name in one object, so the full name, prefix included, is what keeps these two
         * apart.
         */
        val ShortNumberMetadataProto_AX: AssetResource = AssetResource("ShortNumberMetadataProto_AX")

        val ShortNumberMetadataProto_NF: AssetResource = AssetResource("ShortNumberMetadataProto_NF")

        val ShortNumberMetadataProto_BM: AssetResource = AssetResource("ShortNumberMetadataProto_BM")

        val ShortNumberMetadataProto_KP: AssetResource = AssetResource("ShortNumberMetadataProto_KP")

        val ShortNumberMetadataProto_NA: AssetResource = AssetResource("ShortNumberMetadataProto_NA")

        val ShortNumberMetadataProto_AE: AssetResource = AssetResource("ShortNumberMetadataProto_AE")

        val ShortNumberMetadataProto_MN: AssetResource = AssetResource("ShortNumberMetadataProto_MN")

        val ShortNumberMetadataProto_KW: AssetResource = AssetResource("ShortNumberMetadataProto_KW")

        val ShortNumberMetadataProto_BJ: AssetResource = AssetResource("ShortNumberMetadataProto_BJ")

        val ShortNumberMetadataProto_MG: AssetResource = AssetResource("ShortNumberMetadataProto_MG")

        /**
         * values() lists properties in the order written there, not alphabetically.
         * PhoneNumberMetadataProto_RO comes before ShortNumberMetadataProto_RO, while for the
         * suffix MA the ShortNumberMetadataProto_ entry comes first. Code must not infer family or
         * suffix from a position in that list.
         */
        val PhoneNumberMetadataProto_RO: AssetResource = AssetResource("PhoneNumberMetadataProto_RO")

        /**
         * Declared right after PhoneNumberMetadataProto_RO, but adjacency carries no meaning. Each
         * property is built independently from its own string, and ShortNumberMetadataProto_TV
         * sits far below.
         */
        val PhoneNumberMetadataProto_TV: AssetResource = AssetResource("PhoneNumberMetadataProto_TV")

        val ShortNumberMetadataProto_DZ: AssetResource = AssetResource("ShortNumberMetadataProto_DZ")

        val ShortNumberMetadataProto_AL: AssetResource = AssetResource("ShortNumberMetadataProto_AL")

        val ShortNumberMetadataProto_GU: AssetResource = AssetResource("ShortNumberMetadataProto_GU")

        val ShortNumberMetadataProto_BD: AssetResource = AssetResource("ShortNumberMetadataProto_BD")

        val ShortNumberMetadataProto_KY: AssetResource = AssetResource("ShortNumberMetadataProto_KY")

        val ShortNumberMetadataProto_GR: AssetResource = AssetResource("ShortNumberMetadataProto_GR")

        val ShortNumberMetadataProto_NO: AssetResource = AssetResource("ShortNumberMetadataProto_NO")

        val PhoneNumberMetadataProto_TC: AssetResource = AssetResource("PhoneNumberMetadataProto_TC")

        val ShortNumberMetadataProto_DO: AssetResource = AssetResource("ShortNumberMetadataProto_DO")

        val ShortNumberMetadataProto_MR: AssetResource = AssetResource("ShortNumberMetadataProto_MR")

        /**
         * Two PhoneNumberAlternateFormatsProto_ entries are declared back to back, and their
         * suffixes are out of numeric order (381 before 375). Neither the declarations nor
         * values() can be searched by number as if sorted.
         */
        val PhoneNumberAlternateFormatsProto_381: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_381")

        val PhoneNumberAlternateFormatsProto_375: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_375")

        val ShortNumberMetadataProto_MU: AssetResource = AssetResource("ShortNumberMetadataProto_MU")

        val ShortNumberMetadataProto_BQ: AssetResource = AssetResource("ShortNumberMetadataProto_BQ")

        /**
         * The counterpart ShortNumberMetadataProto_TD is declared much later. Two properties with
         * different names but the same string would compile and give two handles to one asset, so
         * a new entry's string needs checking against the existing ones, not just its name.
         */
        val PhoneNumberMetadataProto_TD: AssetResource = AssetResource("PhoneNumberMetadataProto_TD")

        val ShortNumberMetadataProto_NZ: AssetResource = AssetResource("ShortNumberMetadataProto_NZ")

        /**
         * Suffixes in this family differ in width: 372 has three digits, 94 two and 7 one. Every
         * name contains exactly one underscore, so a parser should take everything after it rather
         * than a fixed count of characters.
         */
        val PhoneNumberAlternateFormatsProto_372: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_372")

        val ShortNumberMetadataProto_GG: AssetResource = AssetResource("ShortNumberMetadataProto_GG")

        val ShortNumberMetadataProto_GN: AssetResource = AssetResource("ShortNumberMetadataProto_GN")

        val ShortNumberMetadataProto_AW: AssetResource = AssetResource("ShortNumberMetadataProto_AW")

        val ShortNumberMetadataProto_KE: AssetResource = AssetResource("ShortNumberMetadataProto_KE")

        /**
         * Pairs with ShortNumberMetadataProto_TM further down. The two are independent vals, so
         * either can be read without the other ever being looked at by the caller, though both are
         * constructed when the object initializes.
         */
        val PhoneNumberMetadataProto_TM: AssetResource = AssetResource("PhoneNumberMetadataProto_TM")

        val ShortNumberMetadataProto_GI: AssetResource = AssetResource("ShortNumberMetadataProto_GI")

        /**
         * Another digit-suffixed PhoneNumberAlternateFormatsProto_ entry. No
         * PhoneNumberMetadataProto_972 or ShortNumberMetadataProto_972 exists, so this suffix
         * occurs in one family only.
         */
        val PhoneNumberAlternateFormatsProto_972: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_972")

        /**
         * Pairs with ShortNumberMetadataProto_RS, declared later. Like all properties here it
         * carries no state beyond the AssetResource reference, so sharing it across callers needs
         * no copying.
         */
        val PhoneNumberMetadataProto_RS: AssetResource = AssetResource("PhoneNumberMetadataProto_RS")

        val PhoneNumberMetadataProto_TJ: AssetResource = AssetResource("PhoneNumberMetadataProto_TJ")

        /**
         * Another PhoneNumberMetadataProto_ entry with a digit suffix. Like 808, it has no
         * ShortNumberMetadataProto_ counterpart and shares no suffix with the
         * PhoneNumberAlternateFormatsProto_ family. A Kotlin identifier cannot begin with a digit,
         * so a suffix such as 800 can appear only behind its prefix.
         */
        val PhoneNumberMetadataProto_800: AssetResource = AssetResource("PhoneNumberMetadataProto_800")

        /**
         * Pairs with PhoneNumberMetadataProto_UG further down. Changing the declared type to
         * something other than AssetResource would break values(), whose List<AssetResource>
         * return type requires every listed element to be one.
         */
        val ShortNumberMetadataProto_UG: AssetResource = AssetResource("ShortNumberMetadataProto_UG")

        /**
         * The counterpart ShortNumberMetadataProto_CR is declared later. Both strings keep the
         * suffix in uppercase, matching the property names, so a caller that upper-cases its key
         * before joining it to a prefix reaches the same spelling.
         */
        val PhoneNumberMetadataProto_CR: AssetResource = AssetResource("PhoneNumberMetadataProto_CR")

        val PhoneNumberMetadataProto_LV: AssetResource = AssetResource("PhoneNumberMetadataProto_LV")

        val PhoneNumberMetadataProto_JO: AssetResource = AssetResource("PhoneNumberMetadataProto_JO")

        /**
         * Two-digit suffix. "PhoneNumberAlternateFormatsProto_" plus 94 gives this string, whereas
         * padding to three digits would give "094", a name no property here carries.
         */
        val PhoneNumberAlternateFormatsProto_94: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_94")

        val PhoneNumberMetadataProto_CU: AssetResource = AssetResource("PhoneNumberMetadataProto_CU")

        val ShortNumberMetadataProto_SY: AssetResource = AssetResource("ShortNumberMetadataProto_SY")

        val PhoneNumberAlternateFormatsProto_58: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_58")

        /**
         * The counterpart ShortNumberMetadataProto_IN appears later. Reading either property costs
         * only a field read once MR.assets has been initialized, since neither does any work of
         * its own on access.
         */
        val PhoneNumberMetadataProto_IN: AssetResource = AssetResource("PhoneNumberMetadataProto_IN")

        val PhoneNumberMetadataProto_FJ: AssetResource = AssetResource("PhoneNumberMetadataProto_FJ")

        val ShortNumberMetadataProto_ZM: AssetResource = AssetResource("ShortNumberMetadataProto_ZM")

        val PhoneNumberMetadataProto_EE: AssetResource = AssetResource("PhoneNumberMetadataProto_EE")

        val PhoneNumberMetadataProto_FM: AssetResource = AssetResource("PhoneNumberMetadataProto_FM")

        val ShortNumberMetadataProto_VA: AssetResource = AssetResource("ShortNumberMetadataProto_VA")

        val ShortNumberMetadataProto_YE: AssetResource = AssetResource("ShortNumberMetadataProto_YE")

        val PhoneNumberMetadataProto_CI: AssetResource = AssetResource("PhoneNumberMetadataProto_CI")

        val ShortNumberMetadataProto_SE: AssetResource = AssetResource("ShortNumberMetadataProto_SE")

        val ShortNumberMetadataProto_PM: AssetResource = AssetResource("ShortNumberMetadataProto_PM")

        val ShortNumberMetadataProto_SB: AssetResource = AssetResource("ShortNumberMetadataProto_SB")

        /**
         * Pairs with ShortNumberMetadataProto_CN further down. The property is public, so any code
         * holding MR can reach it without going through values().
         */
        val PhoneNumberMetadataProto_CN: AssetResource = AssetResource("PhoneNumberMetadataProto_CN")

        val PhoneNumberMetadataProto_LC: AssetResource = AssetResource("PhoneNumberMetadataProto_LC")

        val ShortNumberMetadataProto_SK: AssetResource = AssetResource("ShortNumberMetadataProto_SK")

        val PhoneNumberMetadataProto_CG: AssetResource = AssetResource("PhoneNumberMetadataProto_CG")

        val ShortNumberMetadataProto_SL: AssetResource = AssetResource("ShortNumberMetadataProto_SL")

        /**
         * A two-digit suffix in the PhoneNumberAlternateFormatsProto_ family. There is no
         * PhoneNumberMetadataProto_34, so metadata and alternate-format names never share a suffix
         * even when both are numeric.
         */
        val PhoneNumberAlternateFormatsProto_34: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_34")

        val PhoneNumberMetadataProto_IR: AssetResource = AssetResource("PhoneNumberMetadataProto_IR")

        val ShortNumberMetadataProto_PY: AssetResource = AssetResource("ShortNumberMetadataProto_PY")

        val ShortNumberMetadataProto_SV: AssetResource = AssetResource("ShortNumberMetadataProto_SV")

        val PhoneNumberMetadataProto_EC: AssetResource = AssetResource("PhoneNumberMetadataProto_EC")

        val PhoneNumberMetadataProto_CZ: AssetResource = AssetResource("PhoneNumberMetadataProto_CZ")

        val ShortNumberMetadataProto_VG: AssetResource = AssetResource("ShortNumberMetadataProto_VG")

        val PhoneNumberMetadataProto_FK: AssetResource = AssetResource("PhoneNumberMetadataProto_FK")

        /**
         * No ShortNumberMetadataProto_IO is declared. As with TK, a suffix present in the
         * PhoneNumberMetadataProto_ family has no guaranteed partner, and a lookup built by
         * swapping the prefix finds nothing.
         */
        val PhoneNumberMetadataProto_IO: AssetResource = AssetResource("PhoneNumberMetadataProto_IO")

        val PhoneNumberMetadataProto_LY: AssetResource = AssetResource("PhoneNumberMetadataProto_LY")

        val PhoneNumberAlternateFormatsProto_66: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_66")

        val ShortNumberMetadataProto_SX: AssetResource = AssetResource("ShortNumberMetadataProto_SX")

        val ShortNumberMetadataProto_UA: AssetResource = AssetResource("ShortNumberMetadataProto_UA")

        val ShortNumberMetadataProto_VN: AssetResource = AssetResource("ShortNumberMetadataProto_VN")

        val ShortNumberMetadataProto_PW: AssetResource = AssetResource("ShortNumberMetadataProto_PW")

        val PhoneNumberAlternateFormatsProto_95: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_95")

        val PhoneNumberAlternateFormatsProto_61: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_61")

        val ShortNumberMetadataProto_VI: AssetResource = AssetResource("ShortNumberMetadataProto_VI")

        /**
         * Pairs with ShortNumberMetadataProto_CA, declared much later. The string passed is the
         * full name with prefix, not the bare suffix "CA", so two families can use one suffix
         * without their assets colliding.
         */
        val PhoneNumberMetadataProto_CA: AssetResource = AssetResource("PhoneNumberMetadataProto_CA")

        val PhoneNumberAlternateFormatsProto_855: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_855")

        val ShortNumberMetadataProto_SM: AssetResource = AssetResource("ShortNumberMetadataProto_SM")

        val PhoneNumberMetadataProto_IS: AssetResource = AssetResource("PhoneNumberMetadataProto_IS")

        /**
         * Pairs with PhoneNumberMetadataProto_SJ further down. Being a val, it cannot be
         * reassigned at run time, so no caller can redirect this handle to another asset for
         * everyone else.
         */
        val ShortNumberMetadataProto_SJ: AssetResource = AssetResource("ShortNumberMetadataProto_SJ")

        /**
         * The counterpart PhoneNumberMetadataProto_US is declared later. The
         * ShortNumberMetadataProto_ entry appears first in both the declarations and values(), the
         * reverse of pairs such as TW.
         */
        val ShortNumberMetadataProto_US: AssetResource = AssetResource("ShortNumberMetadataProto_US")

        val PhoneNumberMetadataProto_CF: AssetResource = AssetResource("PhoneNumberMetadataProto_CF")

        val PhoneNumberMetadataProto_LB: AssetResource = AssetResource("PhoneNumberMetadataProto_LB")

        val ShortNumberMetadataProto_ZW: AssetResource = AssetResource("ShortNumberMetadataProto_ZW")

        val ShortNumberMetadataProto_PE: AssetResource = AssetResource("ShortNumberMetadataProto_PE")

        val PhoneNumberMetadataProto_OM: AssetResource = AssetResource("PhoneNumberMetadataProto_OM")

        /**
         * Pairs with ShortNumberMetadataProto_IT further down. Family and suffix are encoded only
         * in the string and the property name; AssetResource receives no separate family or suffix
         * argument.
         */
        val PhoneNumberMetadataProto_IT: AssetResource = AssetResource("PhoneNumberMetadataProto_IT")

        val ShortNumberMetadataProto_PL: AssetResource = AssetResource("ShortNumberMetadataProto_PL")

        val ShortNumberMetadataProto_VU: AssetResource = AssetResource("ShortNumberMetadataProto_VU")

        val ShortNumberMetadataProto_UZ: AssetResource = AssetResource("ShortNumberMetadataProto_UZ")

        val ShortNumberMetadataProto_SC: AssetResource = AssetResource("ShortNumberMetadataProto_SC")

        /**
         * A three-digit suffix in the PhoneNumberAlternateFormatsProto_ family. Joining the prefix
         * with 255 gives exactly this string; a separator between prefix and digits other than the
         * single underscore would name nothing here.
         */
        val PhoneNumberAlternateFormatsProto_255: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_255")

        val PhoneNumberMetadataProto_CO: AssetResource = AssetResource("PhoneNumberMetadataProto_CO")

        val PhoneNumberMetadataProto_LK: AssetResource = AssetResource("PhoneNumberMetadataProto_LK")

        val ShortNumberMetadataProto_PK: AssetResource = AssetResource("ShortNumberMetadataProto_PK")

        val PhoneNumberMetadataProto_CH: AssetResource = AssetResource("PhoneNumberMetadataProto_CH")

        val ShortNumberMetadataProto_SD: AssetResource = AssetResource("ShortNumberMetadataProto_SD")

        /**
         * Shares the suffix MA with the very first property, ShortNumberMetadataProto_MA. The two
         * take distinct strings, so each names its own asset and neither stands in for the other.
         */
        val PhoneNumberMetadataProto_MA: AssetResource = AssetResource("PhoneNumberMetadataProto_MA")

        val PhoneNumberMetadataProto_BE: AssetResource = AssetResource("PhoneNumberMetadataProto_BE")

        val PhoneNumberMetadataProto_GT: AssetResource = AssetResource("PhoneNumberMetadataProto_GT")

        val PhoneNumberMetadataProto_AM: AssetResource = AssetResource("PhoneNumberMetadataProto_AM")

        val ShortNumberMetadataProto_QA: AssetResource = AssetResource("ShortNumberMetadataProto_QA")

        val PhoneNumberMetadataProto_NI: AssetResource = AssetResource("PhoneNumberMetadataProto_NI")

        /**
         * Pairs with PhoneNumberMetadataProto_TW near the top. The distance between partners
         * varies from pair to pair, so nothing can be found by offset from its partner.
         */
        val ShortNumberMetadataProto_TW: AssetResource = AssetResource("ShortNumberMetadataProto_TW")

        val PhoneNumberMetadataProto_BB: AssetResource = AssetResource("PhoneNumberMetadataProto_BB")

        val PhoneNumberMetadataProto_MF: AssetResource = AssetResource("PhoneNumberMetadataProto_MF")

        val PhoneNumberMetadataProto_MO: AssetResource = AssetResource("PhoneNumberMetadataProto_MO")

        val PhoneNumberMetadataProto_AD: AssetResource = AssetResource("PhoneNumberMetadataProto_AD")

        val PhoneNumberMetadataProto_MH: AssetResource = AssetResource("PhoneNumberMetadataProto_MH")

        val PhoneNumberMetadataProto_BL: AssetResource = AssetResource("PhoneNumberMetadataProto_BL")

        val PhoneNumberMetadataProto_NG: AssetResource = AssetResource("PhoneNumberMetadataProto_NG")

        val PhoneNumberMetadataProto_AC: AssetResource = AssetResource("PhoneNumberMetadataProto_AC")

        val PhoneNumberMetadataProto_MZ: AssetResource = AssetResource("PhoneNumberMetadataProto_MZ")

        val PhoneNumberMetadataProto_NU: AssetResource = AssetResource("PhoneNumberMetadataProto_NU")

        val PhoneNumberMetadataProto_GH: AssetResource = AssetResource("PhoneNumberMetadataProto_GH")

        val PhoneNumberAlternateFormatsProto_43: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_43")

        /**
         * Three digits, like 373, but a different value. Widths within the
         * PhoneNumberAlternateFormatsProto_ family run from one to three digits, so string
         * comparison orders them differently from numeric order: "676" sorts before "7".
         */
        val PhoneNumberAlternateFormatsProto_676: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_676")

        val PhoneNumberMetadataProto_BY: AssetResource = AssetResource("PhoneNumberMetadataProto_BY")

        /**
         * Pairs with PhoneNumberMetadataProto_RU above. The name keeps one underscore between
         * prefix and suffix, so splitting on "_" yields exactly two parts:
         * "ShortNumberMetadataProto" and "RU".
         */
        val ShortNumberMetadataProto_RU: AssetResource = AssetResource("ShortNumberMetadataProto_RU")

        val ShortNumberMetadataProto_TL: AssetResource = AssetResource("ShortNumberMetadataProto_TL")

        val PhoneNumberAlternateFormatsProto_44: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_44")

        val PhoneNumberMetadataProto_NR: AssetResource = AssetResource("PhoneNumberMetadataProto_NR")

        val PhoneNumberMetadataProto_HK: AssetResource = AssetResource("PhoneNumberMetadataProto_HK")

        val PhoneNumberMetadataProto_GF: AssetResource = AssetResource("PhoneNumberMetadataProto_GF")

        val PhoneNumberMetadataProto_MT: AssetResource = AssetResource("PhoneNumberMetadataProto_MT")

        val PhoneNumberMetadataProto_KM: AssetResource = AssetResource("PhoneNumberMetadataProto_KM")

        /**
         * The counterpart ShortNumberMetadataProto_AX is declared earlier. Both are constructed in
         * the same pass on first access of MR.assets, regardless of which one the caller asked
         * for.
         */
        val PhoneNumberMetadataProto_AX: AssetResource = AssetResource("PhoneNumberMetadataProto_AX")

        val PhoneNumberMetadataProto_GA: AssetResource = AssetResource("PhoneNumberMetadataProto_GA")

        val PhoneNumberMetadataProto_MS: AssetResource = AssetResource("PhoneNumberMetadataProto_MS")

        val PhoneNumberAlternateFormatsProto_81: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_81")

        val PhoneNumberMetadataProto_BW: AssetResource = AssetResource("PhoneNumberMetadataProto_BW")

        val PhoneNumberMetadataProto_BM: AssetResource = AssetResource("PhoneNumberMetadataProto_BM")

        val PhoneNumberMetadataProto_KP: AssetResource = AssetResource("PhoneNumberMetadataProto_KP")

        val PhoneNumberMetadataProto_NF: AssetResource = AssetResource("PhoneNumberMetadataProto_NF")

        /**
         * New assets are added as further properties of this object; an asset without
         * a property here cannot be reached through it.
         */
        val PhoneNumberMetadataProto_KW: AssetResource = AssetResource("PhoneNumberMetadataProto_KW")

        /**
         * Removing a property like this one also requires deleting its name from the values()
         * list, which refers to it directly and would otherwise stop compiling. Adding a property
         * has no such check: a new property left out of that list compiles fine but is missing
         * from what values() returns.
         */
        val PhoneNumberMetadataProto_MN: AssetResource = AssetResource("PhoneNumberMetadataProto_MN")

        val PhoneNumberMetadataProto_BJ: AssetResource = AssetResource("PhoneNumberMetadataProto_BJ")

        val PhoneNumberMetadataProto_NA: AssetResource = AssetResource("PhoneNumberMetadataProto_NA")

        val PhoneNumberMetadataProto_AE: AssetResource = AssetResource("PhoneNumberMetadataProto_AE")

        /**
         * A two-digit PhoneNumberAlternateFormatsProto_ suffix. Trimming leading characters from a
         * fixed width would damage it; "PhoneNumberAlternateFormatsProto_27" only splits correctly
         * at its single underscore.
         */
        val PhoneNumberAlternateFormatsProto_27: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_27")

        val PhoneNumberMetadataProto_GU: AssetResource = AssetResource("PhoneNumberMetadataProto_GU")

        val PhoneNumberMetadataProto_AL: AssetResource = AssetResource("PhoneNumberMetadataProto_AL")

        val PhoneNumberMetadataProto_MG: AssetResource = AssetResource("PhoneNumberMetadataProto_MG")

        val ShortNumberMetadataProto_TV: AssetResource = AssetResource("ShortNumberMetadataProto_TV")

        /**
         * Pairs with PhoneNumberMetadataProto_RO above. In values() the PhoneNumberMetadataProto_
         * entry of this pair comes first, the same order as the declarations.
         */
        val ShortNumberMetadataProto_RO: AssetResource = AssetResource("ShortNumberMetadataProto_RO")

        val PhoneNumberMetadataProto_DZ: AssetResource = AssetResource("PhoneNumberMetadataProto_DZ")

        val PhoneNumberMetadataProto_GR: AssetResource = AssetResource("PhoneNumberMetadataProto_GR")

        val PhoneNumberMetadataProto_NO: AssetResource = AssetResource("PhoneNumberMetadataProto_NO")

        val PhoneNumberMetadataProto_BD: AssetResource = AssetResource("PhoneNumberMetadataProto_BD")

        val PhoneNumberMetadataProto_KY: AssetResource = AssetResource("PhoneNumberMetadataProto_KY")

        val ShortNumberMetadataProto_TC: AssetResource = AssetResource("ShortNumberMetadataProto_TC")

        val PhoneNumberMetadataProto_DO: AssetResource = AssetResource("PhoneNumberMetadataProto_DO")

        val PhoneNumberMetadataProto_MR: AssetResource = AssetResource("PhoneNumberMetadataProto_MR")

        val PhoneNumberMetadataProto_NZ: AssetResource = AssetResource("PhoneNumberMetadataProto_NZ")

        /**
         * A three-digit PhoneNumberAlternateFormatsProto_ suffix with no partner in either other
         * family. It is reached only by this property name or by scanning values().
         */
        val PhoneNumberAlternateFormatsProto_679: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_679")

        val PhoneNumberMetadataProto_GG: AssetResource = AssetResource("PhoneNumberMetadataProto_GG")

        val PhoneNumberMetadataProto_MU: AssetResource = AssetResource("PhoneNumberMetadataProto_MU")

        val PhoneNumberMetadataProto_BQ: AssetResource = AssetResource("PhoneNumberMetadataProto_BQ")

        val ShortNumberMetadataProto_TD: AssetResource = AssetResource("ShortNumberMetadataProto_TD")

        val PhoneNumberMetadataProto_KE: AssetResource = AssetResource("PhoneNumberMetadataProto_KE")

        val ShortNumberMetadataProto_TM: AssetResource = AssetResource("ShortNumberMetadataProto_TM")

        val PhoneNumberMetadataProto_AW: AssetResource = AssetResource("PhoneNumberMetadataProto_AW")

        val PhoneNumberMetadataProto_GN: AssetResource = AssetResource("PhoneNumberMetadataProto_GN")

        val ShortNumberMetadataProto_TJ: AssetResource = AssetResource("ShortNumberMetadataProto_TJ")

        val ShortNumberMetadataProto_RS: AssetResource = AssetResource("ShortNumberMetadataProto_RS")

        val PhoneNumberMetadataProto_GI: AssetResource = AssetResource("PhoneNumberMetadataProto_GI")

        /**
         * The counterpart ShortNumberMetadataProto_UG is declared earlier. Swapping which string
         * each property passes would compile silently but cross the two handles, so the prefix in
         * the string must match the prefix in the name.
         */
        val PhoneNumberMetadataProto_UG: AssetResource = AssetResource("PhoneNumberMetadataProto_UG")

        val ShortNumberMetadataProto_CR: AssetResource = AssetResource("ShortNumberMetadataProto_CR")

        val ShortNumberMetadataProto_JO: AssetResource = AssetResource("ShortNumberMetadataProto_JO")

        val ShortNumberMetadataProto_LV: AssetResource = AssetResource("ShortNumberMetadataProto_LV")

        /**
         * Three digits again. Among the PhoneNumberAlternateFormatsProto_ entries declared so far,
         * 373, 380, 381, 375, 372 and 359 are spread through the object rather than kept together,
         * so finding every entry of the family means filtering values() or the declarations by
         * prefix.
         */
        val PhoneNumberAlternateFormatsProto_359: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_359")

        val ShortNumberMetadataProto_CU: AssetResource = AssetResource("ShortNumberMetadataProto_CU")

        val PhoneNumberMetadataProto_SY: AssetResource = AssetResource("PhoneNumberMetadataProto_SY")

        /**
         * A digit-only suffix with no counterpart in the other families. As with every property
         * here, the string passed to AssetResource equals the property name character for
         * character.
         */
        val PhoneNumberAlternateFormatsProto_506: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_506")

        val PhoneNumberMetadataProto_ZM: AssetResource = AssetResource("PhoneNumberMetadataProto_ZM")

        val PhoneNumberAlternateFormatsProto_350: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_350")

        val ShortNumberMetadataProto_EE: AssetResource = AssetResource("ShortNumberMetadataProto_EE")

        val ShortNumberMetadataProto_IN: AssetResource = AssetResource("ShortNumberMetadataProto_IN")

        val ShortNumberMetadataProto_FJ: AssetResource = AssetResource("ShortNumberMetadataProto_FJ")

        /**
         * A three-digit PhoneNumberAlternateFormatsProto_ suffix. Any code composing this name
         * must use exactly "995" after the underscore; a sign, space or padding would yield a
         * string no property here carries.
         */
        val PhoneNumberAlternateFormatsProto_995: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_995")

        val ShortNumberMetadataProto_FM: AssetResource = AssetResource("ShortNumberMetadataProto_FM")

        val PhoneNumberMetadataProto_VA: AssetResource = AssetResource("PhoneNumberMetadataProto_VA")

        val PhoneNumberMetadataProto_YE: AssetResource = AssetResource("PhoneNumberMetadataProto_YE")

        val ShortNumberMetadataProto_CI: AssetResource = AssetResource("ShortNumberMetadataProto_CI")

        val PhoneNumberMetadataProto_SE: AssetResource = AssetResource("PhoneNumberMetadataProto_SE")

        /**
         * A digit-suffixed PhoneNumberMetadataProto_ entry with no ShortNumberMetadataProto_
         * partner. Like 800 and 808, its suffix begins with 8.
         */
        val PhoneNumberMetadataProto_878: AssetResource = AssetResource("PhoneNumberMetadataProto_878")

        val PhoneNumberMetadataProto_SB: AssetResource = AssetResource("PhoneNumberMetadataProto_SB")

        val ShortNumberMetadataProto_CN: AssetResource = AssetResource("ShortNumberMetadataProto_CN")

        val PhoneNumberMetadataProto_PM: AssetResource = AssetResource("PhoneNumberMetadataProto_PM")

        val ShortNumberMetadataProto_LC: AssetResource = AssetResource("ShortNumberMetadataProto_LC")

        val PhoneNumberMetadataProto_SK: AssetResource = AssetResource("PhoneNumberMetadataProto_SK")

        val ShortNumberMetadataProto_CG: AssetResource = AssetResource("ShortNumberMetadataProto_CG")

        val ShortNumberMetadataProto_IR: AssetResource = AssetResource("ShortNumberMetadataProto_IR")

        val PhoneNumberMetadataProto_SL: AssetResource = AssetResource("PhoneNumberMetadataProto_SL")

        /**
         * Another digit-suffixed PhoneNumberMetadataProto_ entry without a short-number partner.
         * Its neighbour 883 is declared separately further on, so numerically adjacent suffixes
         * are not declared together.
         */
        val PhoneNumberMetadataProto_882: AssetResource = AssetResource("PhoneNumberMetadataProto_882")

        val PhoneNumberMetadataProto_SV: AssetResource = AssetResource("PhoneNumberMetadataProto_SV")

        val ShortNumberMetadataProto_CZ: AssetResource = AssetResource("ShortNumberMetadataProto_CZ")

        val ShortNumberMetadataProto_EC: AssetResource = AssetResource("ShortNumberMetadataProto_EC")

        val PhoneNumberMetadataProto_PY: AssetResource = AssetResource("PhoneNumberMetadataProto_PY")

        /**
         * A three-digit alternate-formats suffix. In values() it sits between
         * PhoneNumberMetadataProto_PY and ShortNumberMetadataProto_LY, which shows again that the
         * list mixes families.
         */
        val PhoneNumberAlternateFormatsProto_351: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_351")

        val ShortNumberMetadataProto_LY: AssetResource = AssetResource("ShortNumberMetadataProto_LY")

        val PhoneNumberMetadataProto_VG: AssetResource = AssetResource("PhoneNumberMetadataProto_VG")

        val ShortNumberMetadataProto_FK: AssetResource = AssetResource("ShortNumberMetadataProto_FK")

        val PhoneNumberMetadataProto_PW: AssetResource = AssetResource("PhoneNumberMetadataProto_PW")

        val PhoneNumberMetadataProto_VN: AssetResource = AssetResource("PhoneNumberMetadataProto_VN")

        val PhoneNumberMetadataProto_UA: AssetResource = AssetResource("PhoneNumberMetadataProto_UA")

        val PhoneNumberMetadataProto_SX: AssetResource = AssetResource("PhoneNumberMetadataProto_SX")

        /**
         * A three-digit PhoneNumberAlternateFormatsProto_ suffix with no PhoneNumberMetadataProto_
         * or ShortNumberMetadataProto_ entry of the same digits.
         */
        val PhoneNumberAlternateFormatsProto_358: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_358")

        val PhoneNumberMetadataProto_VI: AssetResource = AssetResource("PhoneNumberMetadataProto_VI")

        val ShortNumberMetadataProto_IS: AssetResource = AssetResource("ShortNumberMetadataProto_IS")

        /**
         * Pairs with PhoneNumberMetadataProto_CA above. Both handles exist together for the life
         * of the process once MR.assets initializes, since object properties are never released
         * while the class stays loaded.
         */
        val ShortNumberMetadataProto_CA: AssetResource = AssetResource("ShortNumberMetadataProto_CA")

        val PhoneNumberMetadataProto_SM: AssetResource = AssetResource("PhoneNumberMetadataProto_SM")

        /**
         * Digit-suffixed PhoneNumberMetadataProto_ entry. With 882 declared earlier and 881 later,
         * the digit entries of this family appear in no numeric order.
         */
        val PhoneNumberMetadataProto_883: AssetResource = AssetResource("PhoneNumberMetadataProto_883")

        val PhoneNumberMetadataProto_PE: AssetResource = AssetResource("PhoneNumberMetadataProto_PE")

        val ShortNumberMetadataProto_IT: AssetResource = AssetResource("ShortNumberMetadataProto_IT")

        val ShortNumberMetadataProto_OM: AssetResource = AssetResource("ShortNumberMetadataProto_OM")

        /**
         * Pairs with ShortNumberMetadataProto_US, declared earlier. Holding this AssetResource
         * keeps only the handle; its type is fixed as AssetResource whatever family the name
         * belongs to.
         */
        val PhoneNumberMetadataProto_US: AssetResource = AssetResource("PhoneNumberMetadataProto_US")

        val PhoneNumberMetadataProto_SJ: AssetResource = AssetResource("PhoneNumberMetadataProto_SJ")

        val ShortNumberMetadataProto_CF: AssetResource = AssetResource("ShortNumberMetadataProto_CF")

        val ShortNumberMetadataProto_LB: AssetResource = AssetResource("ShortNumberMetadataProto_LB")

        val PhoneNumberMetadataProto_ZW: AssetResource = AssetResource("PhoneNumberMetadataProto_ZW")

        /**
         * A digit-suffixed PhoneNumberMetadataProto_ entry with no ShortNumberMetadataProto_870.
         * Splitting at the underscore gives "870", which code must not treat as a two-letter
         * suffix.
         */
        val PhoneNumberMetadataProto_870: AssetResource = AssetResource("PhoneNumberMetadataProto_870")

        val PhoneNumberMetadataProto_SC: AssetResource = AssetResource("PhoneNumberMetadataProto_SC")

        val PhoneNumberMetadataProto_UZ: AssetResource = AssetResource("PhoneNumberMetadataProto_UZ")

        val ShortNumberMetadataProto_CO: AssetResource = AssetResource("ShortNumberMetadataProto_CO")

        val ShortNumberMetadataProto_LK: AssetResource = AssetResource("ShortNumberMetadataProto_LK")

        val PhoneNumberMetadataProto_VU: AssetResource = AssetResource("PhoneNumberMetadataProto_VU")

        val PhoneNumberMetadataProto_PL: AssetResource = AssetResource("PhoneNumberMetadataProto_PL")

        val ShortNumberMetadataProto_CH: AssetResource = AssetResource("ShortNumberMetadataProto_CH")

        val PhoneNumberMetadataProto_SD: AssetResource = AssetResource("PhoneNumberMetadataProto_SD")

        val PhoneNumberMetadataProto_PK: AssetResource = AssetResource("PhoneNumberMetadataProto_PK")

        val ShortNumberMetadataProto_GL: AssetResource = AssetResource("ShortNumberMetadataProto_GL")

        val ShortNumberMetadataProto_AU: AssetResource = AssetResource("ShortNumberMetadataProto_AU")

        val ShortNumberMetadataProto_BZ: AssetResource = AssetResource("ShortNumberMetadataProto_BZ")

        val PhoneNumberMetadataProto_TO: AssetResource = AssetResource("PhoneNumberMetadataProto_TO")

        val ShortNumberMetadataProto_KG: AssetResource = AssetResource("ShortNumberMetadataProto_KG")

        val ShortNumberMetadataProto_AR: AssetResource = AssetResource("ShortNumberMetadataProto_AR")

        val ShortNumberMetadataProto_MY: AssetResource = AssetResource("ShortNumberMetadataProto_MY")

        val PhoneNumberMetadataProto_TH: AssetResource = AssetResource("PhoneNumberMetadataProto_TH")

        val ShortNumberMetadataProto_MP: AssetResource = AssetResource("ShortNumberMetadataProto_MP")

        val ShortNumberMetadataProto_KI: AssetResource = AssetResource("ShortNumberMetadataProto_KI")

        /**
         * No ShortNumberMetadataProto_TA exists in this object. A caller iterating the
         * PhoneNumberMetadataProto_ suffixes and expecting a short-number partner for each must
         * allow for this gap.
         */
        val PhoneNumberMetadataProto_TA: AssetResource = AssetResource("PhoneNumberMetadataProto_TA")

        val ShortNumberMetadataProto_BT: AssetResource = AssetResource("ShortNumberMetadataProto_BT")

        val ShortNumberMetadataProto_DM: AssetResource = AssetResource("ShortNumberMetadataProto_DM")

        /**
         * Pairs with PhoneNumberMetadataProto_GB further down. The ShortNumberMetadataProto_
         * member of this pair is declared first, so declaration order does not reveal which family
         * a suffix first appeared in.
         */
        val ShortNumberMetadataProto_GB: AssetResource = AssetResource("ShortNumberMetadataProto_GB")

        val ShortNumberMetadataProto_DJ: AssetResource = AssetResource("ShortNumberMetadataProto_DJ")

        val ShortNumberMetadataProto_BS: AssetResource = AssetResource("ShortNumberMetadataProto_BS")

        val ShortNumberMetadataProto_KN: AssetResource = AssetResource("ShortNumberMetadataProto_KN")

        val ShortNumberMetadataProto_MW: AssetResource = AssetResource("ShortNumberMetadataProto_MW")

        val ShortNumberMetadataProto_GE: AssetResource = AssetResource("ShortNumberMetadataProto_GE")

        val PhoneNumberMetadataProto_TT: AssetResource = AssetResource("PhoneNumberMetadataProto_TT")

        val ShortNumberMetadataProto_BA: AssetResource = AssetResource("ShortNumberMetadataProto_BA")

        val ShortNumberMetadataProto_ME: AssetResource = AssetResource("ShortNumberMetadataProto_ME")

        val ShortNumberMetadataProto_GW: AssetResource = AssetResource("ShortNumberMetadataProto_GW")

        val ShortNumberMetadataProto_BF: AssetResource = AssetResource("ShortNumberMetadataProto_BF")

        val ShortNumberMetadataProto_HT: AssetResource = AssetResource("ShortNumberMetadataProto_HT")

        val ShortNumberMetadataProto_GP: AssetResource = AssetResource("ShortNumberMetadataProto_GP")

        val ShortNumberMetadataProto_AI: AssetResource = AssetResource("ShortNumberMetadataProto_AI")

        val ShortNumberMetadataProto_GY: AssetResource = AssetResource("ShortNumberMetadataProto_GY")

        val ShortNumberMetadataProto_KR: AssetResource = AssetResource("ShortNumberMetadataProto_KR")

        val ShortNumberMetadataProto_MK: AssetResource = AssetResource("ShortNumberMetadataProto_MK")

        val ShortNumberMetadataProto_BO: AssetResource = AssetResource("ShortNumberMetadataProto_BO")

        val PhoneNumberMetadataProto_TZ: AssetResource = AssetResource("PhoneNumberMetadataProto_TZ")

        val ShortNumberMetadataProto_AG: AssetResource = AssetResource("ShortNumberMetadataProto_AG")

        val ShortNumberMetadataProto_NC: AssetResource = AssetResource("ShortNumberMetadataProto_NC")

        val ShortNumberMetadataProto_BH: AssetResource = AssetResource("ShortNumberMetadataProto_BH")

        val ShortNumberMetadataProto_ML: AssetResource = AssetResource("ShortNumberMetadataProto_ML")

        val ShortNumberMetadataProto_MV: AssetResource = AssetResource("ShortNumberMetadataProto_MV")

        val ShortNumberMetadataProto_DK: AssetResource = AssetResource("ShortNumberMetadataProto_DK")

        val ShortNumberMetadataProto_BR: AssetResource = AssetResource("ShortNumberMetadataProto_BR")

        val PhoneNumberMetadataProto_TG: AssetResource = AssetResource("PhoneNumberMetadataProto_TG")

        val ShortNumberMetadataProto_GD: AssetResource = AssetResource("ShortNumberMetadataProto_GD")

        /**
         * A three-digit PhoneNumberAlternateFormatsProto_ suffix. Like every name in that family,
         * it begins with "PhoneNumber", as the PhoneNumberMetadataProto_ names do, so telling the
         * two apart by prefix needs the whole prefix, not just the first word.
         */
        val PhoneNumberAlternateFormatsProto_385: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_385")

        val ShortNumberMetadataProto_MQ: AssetResource = AssetResource("ShortNumberMetadataProto_MQ")

        val ShortNumberMetadataProto_KH: AssetResource = AssetResource("ShortNumberMetadataProto_KH")

        val ShortNumberMetadataProto_AZ: AssetResource = AssetResource("ShortNumberMetadataProto_AZ")

        /**
         * Pairs with ShortNumberMetadataProto_XK further down. Both use uppercase letters after
         * the underscore, as every two-letter suffix in this object does.
         */
        val PhoneNumberMetadataProto_XK: AssetResource = AssetResource("PhoneNumberMetadataProto_XK")

        val ShortNumberMetadataProto_AS: AssetResource = AssetResource("ShortNumberMetadataProto_AS")

        val PhoneNumberMetadataProto_WF: AssetResource = AssetResource("PhoneNumberMetadataProto_WF")

        /**
         * A three-digit suffix beginning with 9, as 972 and 995 also do. There is no
         * PhoneNumberMetadataProto_971, so it cannot be matched to a metadata entry by digits.
         */
        val PhoneNumberAlternateFormatsProto_971: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_971")

        val ShortNumberMetadataProto_HN: AssetResource = AssetResource("ShortNumberMetadataProto_HN")

        val ShortNumberMetadataProto_DE: AssetResource = AssetResource("ShortNumberMetadataProto_DE")

        val ShortNumberMetadataProto_MX: AssetResource = AssetResource("ShortNumberMetadataProto_MX")

        val ShortNumberMetadataProto_NP: AssetResource = AssetResource("ShortNumberMetadataProto_NP")

        val ShortNumberMetadataProto_GM: AssetResource = AssetResource("ShortNumberMetadataProto_GM")

        val ShortNumberMetadataProto_AT: AssetResource = AssetResource("ShortNumberMetadataProto_AT")

        val PhoneNumberMetadataProto_TN: AssetResource = AssetResource("PhoneNumberMetadataProto_TN")

        val PhoneNumberMetadataProto_RW: AssetResource = AssetResource("PhoneNumberMetadataProto_RW")

        val ShortNumberMetadataProto_AF: AssetResource = AssetResource("ShortNumberMetadataProto_AF")

        val PhoneNumberMetadataProto_WS: AssetResource = AssetResource("PhoneNumberMetadataProto_WS")

        val ShortNumberMetadataProto_MM: AssetResource = AssetResource("ShortNumberMetadataProto_MM")

        val PhoneNumberMetadataProto_RE: AssetResource = AssetResource("PhoneNumberMetadataProto_RE")

        val ShortNumberMetadataProto_BI: AssetResource = AssetResource("ShortNumberMetadataProto_BI")

        val ShortNumberMetadataProto_NE: AssetResource = AssetResource("ShortNumberMetadataProto_NE")

        val ShortNumberMetadataProto_BN: AssetResource = AssetResource("ShortNumberMetadataProto_BN")

        val ShortNumberMetadataProto_BG: AssetResource = AssetResource("ShortNumberMetadataProto_BG")

        /**
         * The counterpart ShortNumberMetadataProto_TR is declared much later. Each is initialized
         * exactly once, so code comparing the two by reference always sees two different objects.
         */
        val PhoneNumberMetadataProto_TR: AssetResource = AssetResource("PhoneNumberMetadataProto_TR")

        val ShortNumberMetadataProto_MC: AssetResource = AssetResource("ShortNumberMetadataProto_MC")

        val ShortNumberMetadataProto_KZ: AssetResource = AssetResource("ShortNumberMetadataProto_KZ")

        val ShortNumberMetadataProto_HU: AssetResource = AssetResource("ShortNumberMetadataProto_HU")

        val ShortNumberMetadataProto_NL: AssetResource = AssetResource("ShortNumberMetadataProto_NL")

        val ShortNumberMetadataProto_MD: AssetResource = AssetResource("ShortNumberMetadataProto_MD")

        val ShortNumberMetadataProto_HR: AssetResource = AssetResource("ShortNumberMetadataProto_HR")

        val ShortNumberMetadataProto_AO: AssetResource = AssetResource("ShortNumberMetadataProto_AO")

        /**
         * A two-digit PhoneNumberAlternateFormatsProto_ suffix. "39" and "359" share a final digit
         * but name different assets, so a suffix match must compare the whole string after the
         * underscore, not a trailing part.
         */
        val PhoneNumberAlternateFormatsProto_39: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_39")

        val PhoneNumberMetadataProto_LI: AssetResource = AssetResource("PhoneNumberMetadataProto_LI")

        /**
         * Pairs with ShortNumberMetadataProto_JP further down. Reading it from several threads at
         * once is fine once MR.assets has initialized, because its value never changes after that.
         */
        val PhoneNumberMetadataProto_JP: AssetResource = AssetResource("PhoneNumberMetadataProto_JP")

        val ShortNumberMetadataProto_SA: AssetResource = AssetResource("ShortNumberMetadataProto_SA")

        val PhoneNumberMetadataProto_CM: AssetResource = AssetResource("PhoneNumberMetadataProto_CM")

        val PhoneNumberMetadataProto_ET: AssetResource = AssetResource("PhoneNumberMetadataProto_ET")

        val ShortNumberMetadataProto_YT: AssetResource = AssetResource("ShortNumberMetadataProto_YT")

        val PhoneNumberMetadataProto_ES: AssetResource = AssetResource("PhoneNumberMetadataProto_ES")

        val PhoneNumberMetadataProto_CC: AssetResource = AssetResource("PhoneNumberMetadataProto_CC")

        val ShortNumberMetadataProto_SO: AssetResource = AssetResource("ShortNumberMetadataProto_SO")

        val PhoneNumberMetadataProto_IQ: AssetResource = AssetResource("PhoneNumberMetadataProto_IQ")

        val ShortNumberMetadataProto_SH: AssetResource = AssetResource("ShortNumberMetadataProto_SH")

        val PhoneNumberMetadataProto_CD: AssetResource = AssetResource("PhoneNumberMetadataProto_CD")

        val PhoneNumberAlternateFormatsProto_30: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_30")

        /**
         * The counterpart ShortNumberMetadataProto_FR is declared later. Nothing enforces that
         * partners exist in pairs; the compiler checks only that each property name is unique.
         */
        val PhoneNumberMetadataProto_FR: AssetResource = AssetResource("PhoneNumberMetadataProto_FR")

        val ShortNumberMetadataProto_PG: AssetResource = AssetResource("ShortNumberMetadataProto_PG")

        val PhoneNumberMetadataProto_LR: AssetResource = AssetResource("PhoneNumberMetadataProto_LR")

        /**
         * A two-digit alternate-formats suffix. Padding it would break the name:
         * "PhoneNumberAlternateFormatsProto_090" matches no string given to AssetResource here.
         */
        val PhoneNumberAlternateFormatsProto_90: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_90")

        val PhoneNumberMetadataProto_CV: AssetResource = AssetResource("PhoneNumberMetadataProto_CV")

        val PhoneNumberAlternateFormatsProto_64: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_64")

        val ShortNumberMetadataProto_SZ: AssetResource = AssetResource("ShortNumberMetadataProto_SZ")

        val PhoneNumberMetadataProto_ID: AssetResource = AssetResource("PhoneNumberMetadataProto_ID")

        val PhoneNumberAlternateFormatsProto_63: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_63")

        val PhoneNumberMetadataProto_EH: AssetResource = AssetResource("PhoneNumberMetadataProto_EH")

        val PhoneNumberMetadataProto_LU: AssetResource = AssetResource("PhoneNumberMetadataProto_LU")

        val ShortNumberMetadataProto_PR: AssetResource = AssetResource("ShortNumberMetadataProto_PR")

        val PhoneNumberAlternateFormatsProto_55: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_55")

        val ShortNumberMetadataProto_ST: AssetResource = AssetResource("ShortNumberMetadataProto_ST")

        val PhoneNumberMetadataProto_CX: AssetResource = AssetResource("PhoneNumberMetadataProto_CX")

        val PhoneNumberMetadataProto_JE: AssetResource = AssetResource("PhoneNumberMetadataProto_JE")

        val PhoneNumberMetadataProto_IM: AssetResource = AssetResource("PhoneNumberMetadataProto_IM")

        val ShortNumberMetadataProto_VE: AssetResource = AssetResource("ShortNumberMetadataProto_VE")

        val PhoneNumberMetadataProto_FI: AssetResource = AssetResource("PhoneNumberMetadataProto_FI")

        val PhoneNumberAlternateFormatsProto_52: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_52")

        val ShortNumberMetadataProto_SS: AssetResource = AssetResource("ShortNumberMetadataProto_SS")

        val ShortNumberMetadataProto_SI: AssetResource = AssetResource("ShortNumberMetadataProto_SI")

        val PhoneNumberMetadataProto_LA: AssetResource = AssetResource("PhoneNumberMetadataProto_LA")

        val PhoneNumberAlternateFormatsProto_31: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_31")

        val ShortNumberMetadataProto_PF: AssetResource = AssetResource("ShortNumberMetadataProto_PF")

        val PhoneNumberAlternateFormatsProto_856: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_856")

        val ShortNumberMetadataProto_SN: AssetResource = AssetResource("ShortNumberMetadataProto_SN")

        val ShortNumberMetadataProto_PA: AssetResource = AssetResource("ShortNumberMetadataProto_PA")

        val PhoneNumberAlternateFormatsProto_36: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_36")

        val ShortNumberMetadataProto_PH: AssetResource = AssetResource("ShortNumberMetadataProto_PH")

        val PhoneNumberMetadataProto_ER: AssetResource = AssetResource("PhoneNumberMetadataProto_ER")

        val PhoneNumberMetadataProto_CK: AssetResource = AssetResource("PhoneNumberMetadataProto_CK")

        val ShortNumberMetadataProto_SG: AssetResource = AssetResource("ShortNumberMetadataProto_SG")

        val ShortNumberMetadataProto_UY: AssetResource = AssetResource("ShortNumberMetadataProto_UY")

        val PhoneNumberMetadataProto_CL: AssetResource = AssetResource("PhoneNumberMetadataProto_CL")

        val PhoneNumberMetadataProto_IL: AssetResource = AssetResource("PhoneNumberMetadataProto_IL")

        val PhoneNumberMetadataProto_EG: AssetResource = AssetResource("PhoneNumberMetadataProto_EG")

        val ShortNumberMetadataProto_SR: AssetResource = AssetResource("ShortNumberMetadataProto_SR")

        val PhoneNumberMetadataProto_FO: AssetResource = AssetResource("PhoneNumberMetadataProto_FO")

        val PhoneNumberAlternateFormatsProto_54: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_54")

        val ShortNumberMetadataProto_VC: AssetResource = AssetResource("ShortNumberMetadataProto_VC")

        /**
         * The only digit suffix in the PhoneNumberMetadataProto_ family that does not begin with
         * 8. Range checks such as "digits between 800 and 899" would therefore miss it.
         */
        val PhoneNumberMetadataProto_979: AssetResource = AssetResource("PhoneNumberMetadataProto_979")

        val PhoneNumberMetadataProto_CY: AssetResource = AssetResource("PhoneNumberMetadataProto_CY")

        val PhoneNumberMetadataProto_LT: AssetResource = AssetResource("PhoneNumberMetadataProto_LT")

        val PhoneNumberMetadataProto_JM: AssetResource = AssetResource("PhoneNumberMetadataProto_JM")

        val ShortNumberMetadataProto_ZA: AssetResource = AssetResource("ShortNumberMetadataProto_ZA")

        val PhoneNumberAlternateFormatsProto_62: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_62")

        val ShortNumberMetadataProto_PS: AssetResource = AssetResource("ShortNumberMetadataProto_PS")

        val PhoneNumberMetadataProto_CW: AssetResource = AssetResource("PhoneNumberMetadataProto_CW")

        val PhoneNumberAlternateFormatsProto_91: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_91")

        val PhoneNumberMetadataProto_LS: AssetResource = AssetResource("PhoneNumberMetadataProto_LS")

        val ShortNumberMetadataProto_PT: AssetResource = AssetResource("ShortNumberMetadataProto_PT")

        val PhoneNumberMetadataProto_IE: AssetResource = AssetResource("PhoneNumberMetadataProto_IE")

        val PhoneNumberMetadataProto_BZ: AssetResource = AssetResource("PhoneNumberMetadataProto_BZ")

        val ShortNumberMetadataProto_TO: AssetResource = AssetResource("ShortNumberMetadataProto_TO")

        val PhoneNumberMetadataProto_KG: AssetResource = AssetResource("PhoneNumberMetadataProto_KG")

        /**
         * Pairs with ShortNumberMetadataProto_AU, declared earlier. Kotlin property initializers
         * cannot refer to a later property before it is set, but none here refer to any other, so
         * reordering declarations changes nothing except construction order.
         */
        val PhoneNumberMetadataProto_AU: AssetResource = AssetResource("PhoneNumberMetadataProto_AU")

        val PhoneNumberMetadataProto_GL: AssetResource = AssetResource("PhoneNumberMetadataProto_GL")

        val PhoneNumberMetadataProto_MY: AssetResource = AssetResource("PhoneNumberMetadataProto_MY")

        val ShortNumberMetadataProto_TH: AssetResource = AssetResource("ShortNumberMetadataProto_TH")

        val PhoneNumberMetadataProto_AR: AssetResource = AssetResource("PhoneNumberMetadataProto_AR")

        val PhoneNumberAlternateFormatsProto_675: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_675")

        /**
         * The counterpart ShortNumberMetadataProto_GB is declared earlier. Either may be passed
         * wherever an AssetResource is expected; nothing in the type records which family the
         * handle came from.
         */
        val PhoneNumberMetadataProto_GB: AssetResource = AssetResource("PhoneNumberMetadataProto_GB")

        val PhoneNumberAlternateFormatsProto_49: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_49")

        val PhoneNumberMetadataProto_KI: AssetResource = AssetResource("PhoneNumberMetadataProto_KI")

        val PhoneNumberMetadataProto_MP: AssetResource = AssetResource("PhoneNumberMetadataProto_MP")

        val PhoneNumberMetadataProto_DM: AssetResource = AssetResource("PhoneNumberMetadataProto_DM")

        val PhoneNumberMetadataProto_BT: AssetResource = AssetResource("PhoneNumberMetadataProto_BT")

        val PhoneNumberMetadataProto_GE: AssetResource = AssetResource("PhoneNumberMetadataProto_GE")

        val PhoneNumberMetadataProto_BS: AssetResource = AssetResource("PhoneNumberMetadataProto_BS")

        val PhoneNumberMetadataProto_DJ: AssetResource = AssetResource("PhoneNumberMetadataProto_DJ")

        /**
         * The shortest suffix in the object: one digit. "PhoneNumberAlternateFormatsProto_" plus 7
         * gives this string, while "07" or "007" would name nothing here.
         */
        val PhoneNumberAlternateFormatsProto_7: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_7")

        val PhoneNumberMetadataProto_MW: AssetResource = AssetResource("PhoneNumberMetadataProto_MW")

        val PhoneNumberMetadataProto_KN: AssetResource = AssetResource("PhoneNumberMetadataProto_KN")

        val PhoneNumberMetadataProto_GW: AssetResource = AssetResource("PhoneNumberMetadataProto_GW")

        val ShortNumberMetadataProto_TT: AssetResource = AssetResource("ShortNumberMetadataProto_TT")

        val PhoneNumberMetadataProto_BA: AssetResource = AssetResource("PhoneNumberMetadataProto_BA")

        val PhoneNumberMetadataProto_ME: AssetResource = AssetResource("PhoneNumberMetadataProto_ME")

        val PhoneNumberMetadataProto_HT: AssetResource = AssetResource("PhoneNumberMetadataProto_HT")

        val PhoneNumberMetadataProto_AI: AssetResource = AssetResource("PhoneNumberMetadataProto_AI")

        val PhoneNumberMetadataProto_GP: AssetResource = AssetResource("PhoneNumberMetadataProto_GP")

        val PhoneNumberMetadataProto_BF: AssetResource = AssetResource("PhoneNumberMetadataProto_BF")

        val PhoneNumberMetadataProto_MK: AssetResource = AssetResource("PhoneNumberMetadataProto_MK")

        val PhoneNumberMetadataProto_KR: AssetResource = AssetResource("PhoneNumberMetadataProto_KR")

        val PhoneNumberMetadataProto_BO: AssetResource = AssetResource("PhoneNumberMetadataProto_BO")

        val ShortNumberMetadataProto_TZ: AssetResource = AssetResource("ShortNumberMetadataProto_TZ")

        val PhoneNumberMetadataProto_GY: AssetResource = AssetResource("PhoneNumberMetadataProto_GY")

        val PhoneNumberMetadataProto_BH: AssetResource = AssetResource("PhoneNumberMetadataProto_BH")

        val PhoneNumberMetadataProto_ML: AssetResource = AssetResource("PhoneNumberMetadataProto_ML")

        val PhoneNumberMetadataProto_AG: AssetResource = AssetResource("PhoneNumberMetadataProto_AG")

        val PhoneNumberMetadataProto_NC: AssetResource = AssetResource("PhoneNumberMetadataProto_NC")

        val PhoneNumberMetadataProto_GD: AssetResource = AssetResource("PhoneNumberMetadataProto_GD")

        val PhoneNumberAlternateFormatsProto_84: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_84")

        val PhoneNumberMetadataProto_MV: AssetResource = AssetResource("PhoneNumberMetadataProto_MV")

        /**
         * Pairs with ShortNumberMetadataProto_BR above. Both strings keep the prefix spelled in
         * full, with no abbreviation, so any code building a name must reproduce the prefix
         * exactly, case included.
         */
        val PhoneNumberMetadataProto_BR: AssetResource = AssetResource("PhoneNumberMetadataProto_BR")

        val PhoneNumberMetadataProto_DK: AssetResource = AssetResource("PhoneNumberMetadataProto_DK")

        val ShortNumberMetadataProto_TG: AssetResource = AssetResource("ShortNumberMetadataProto_TG")

        val PhoneNumberMetadataProto_AZ: AssetResource = AssetResource("PhoneNumberMetadataProto_AZ")

        /**
         * Pairs with PhoneNumberMetadataProto_XK above. Both are listed in values(), so a caller
         * scanning that list meets each separately.
         */
        val ShortNumberMetadataProto_XK: AssetResource = AssetResource("ShortNumberMetadataProto_XK")

        val PhoneNumberMetadataProto_KH: AssetResource = AssetResource("PhoneNumberMetadataProto_KH")

        val PhoneNumberMetadataProto_MQ: AssetResource = AssetResource("PhoneNumberMetadataProto_MQ")

        /**
         * The counterpart ShortNumberMetadataProto_DE was declared earlier. The handle does no
         * work when read; any cost of using the asset falls on whatever later consumes this
         * AssetResource.
         */
        val PhoneNumberMetadataProto_DE: AssetResource = AssetResource("PhoneNumberMetadataProto_DE")

        val PhoneNumberMetadataProto_MX: AssetResource = AssetResource("PhoneNumberMetadataProto_MX")

        val PhoneNumberMetadataProto_AS: AssetResource = AssetResource("PhoneNumberMetadataProto_AS")

        val ShortNumberMetadataProto_WF: AssetResource = AssetResource("ShortNumberMetadataProto_WF")

        val PhoneNumberMetadataProto_HN: AssetResource = AssetResource("PhoneNumberMetadataProto_HN")

        val ShortNumberMetadataProto_RW: AssetResource = AssetResource("ShortNumberMetadataProto_RW")

        val ShortNumberMetadataProto_TN: AssetResource = AssetResource("ShortNumberMetadataProto_TN")

        val PhoneNumberMetadataProto_NP: AssetResource = AssetResource("PhoneNumberMetadataProto_NP")

        val PhoneNumberMetadataProto_AT: AssetResource = AssetResource("PhoneNumberMetadataProto_AT")

        val PhoneNumberMetadataProto_GM: AssetResource = AssetResource("PhoneNumberMetadataProto_GM")

        val PhoneNumberMetadataProto_MM: AssetResource = AssetResource("PhoneNumberMetadataProto_MM")

        val ShortNumberMetadataProto_RE: AssetResource = AssetResource("ShortNumberMetadataProto_RE")

        val PhoneNumberMetadataProto_BI: AssetResource = AssetResource("PhoneNumberMetadataProto_BI")

        val PhoneNumberMetadataProto_AF: AssetResource = AssetResource("PhoneNumberMetadataProto_AF")

        val ShortNumberMetadataProto_WS: AssetResource = AssetResource("ShortNumberMetadataProto_WS")

        val PhoneNumberMetadataProto_BN: AssetResource = AssetResource("PhoneNumberMetadataProto_BN")

        val PhoneNumberMetadataProto_NE: AssetResource = AssetResource("PhoneNumberMetadataProto_NE")

        /**
         * No ShortNumberMetadataProto_GQ is declared. Together with TK, IO and TA, this shows that
         * the PhoneNumberMetadataProto_ family covers suffixes the ShortNumberMetadataProto_
         * family lacks.
         */
        val PhoneNumberMetadataProto_GQ: AssetResource = AssetResource("PhoneNumberMetadataProto_GQ")

        val PhoneNumberMetadataProto_NL: AssetResource = AssetResource("PhoneNumberMetadataProto_NL")

        val PhoneNumberMetadataProto_HU: AssetResource = AssetResource("PhoneNumberMetadataProto_HU")

        val PhoneNumberMetadataProto_BG: AssetResource = AssetResource("PhoneNumberMetadataProto_BG")

        /**
         * Pairs with PhoneNumberMetadataProto_TR above. Like every property here, it sits on its
         * own with nothing between it and its neighbours but a blank line, so inserting or
         * removing one entry disturbs no other.
         */
        val ShortNumberMetadataProto_TR: AssetResource = AssetResource("ShortNumberMetadataProto_TR")

        val PhoneNumberMetadataProto_KZ: AssetResource = AssetResource("PhoneNumberMetadataProto_KZ")

        val PhoneNumberMetadataProto_MC: AssetResource = AssetResource("PhoneNumberMetadataProto_MC")

        val PhoneNumberMetadataProto_HR: AssetResource = AssetResource("PhoneNumberMetadataProto_HR")

        val PhoneNumberMetadataProto_AO: AssetResource = AssetResource("PhoneNumberMetadataProto_AO")

        val PhoneNumberMetadataProto_MD: AssetResource = AssetResource("PhoneNumberMetadataProto_MD")

        /**
         * Pairs with PhoneNumberMetadataProto_JP above. The ShortNumberMetadataProto_ entry comes
         * second in both declarations and values() for this suffix.
         */
        val ShortNumberMetadataProto_JP: AssetResource = AssetResource("ShortNumberMetadataProto_JP")

        val ShortNumberMetadataProto_LI: AssetResource = AssetResource("ShortNumberMetadataProto_LI")

        val PhoneNumberMetadataProto_SA: AssetResource = AssetResource("PhoneNumberMetadataProto_SA")

        val ShortNumberMetadataProto_ET: AssetResource = AssetResource("ShortNumberMetadataProto_ET")

        val ShortNumberMetadataProto_CM: AssetResource = AssetResource("ShortNumberMetadataProto_CM")

        val ShortNumberMetadataProto_ES: AssetResource = AssetResource("ShortNumberMetadataProto_ES")

        /**
         * A digit-suffixed PhoneNumberMetadataProto_ entry with no ShortNumberMetadataProto_888.
         * It begins with 8, unlike 979, so the digit entries of this family do not all share a
         * first digit.
         */
        val PhoneNumberMetadataProto_888: AssetResource = AssetResource("PhoneNumberMetadataProto_888")

        val PhoneNumberMetadataProto_YT: AssetResource = AssetResource("PhoneNumberMetadataProto_YT")

        val ShortNumberMetadataProto_IQ: AssetResource = AssetResource("ShortNumberMetadataProto_IQ")

        val ShortNumberMetadataProto_CC: AssetResource = AssetResource("ShortNumberMetadataProto_CC")

        val PhoneNumberMetadataProto_SO: AssetResource = AssetResource("PhoneNumberMetadataProto_SO")

        /**
         * The last digit-suffixed PhoneNumberMetadataProto_ entry declared. Its suffix, 881, is
         * smaller than the 888 declared just before it, again showing no numeric order.
         */
        val PhoneNumberMetadataProto_881: AssetResource = AssetResource("PhoneNumberMetadataProto_881")

        /**
         * Pairs with PhoneNumberMetadataProto_FR above. The property name and string are equal
         * here too, so this property's name can be used as the asset's name in logs or messages.
         */
        val ShortNumberMetadataProto_FR: AssetResource = AssetResource("ShortNumberMetadataProto_FR")

        val PhoneNumberMetadataProto_PG: AssetResource = AssetResource("PhoneNumberMetadataProto_PG")

        val PhoneNumberMetadataProto_SH: AssetResource = AssetResource("PhoneNumberMetadataProto_SH")

        val ShortNumberMetadataProto_CD: AssetResource = AssetResource("ShortNumberMetadataProto_CD")

        val ShortNumberMetadataProto_ID: AssetResource = AssetResource("ShortNumberMetadataProto_ID")

        val ShortNumberMetadataProto_LR: AssetResource = AssetResource("ShortNumberMetadataProto_LR")

        val ShortNumberMetadataProto_CV: AssetResource = AssetResource("ShortNumberMetadataProto_CV")

        val PhoneNumberMetadataProto_SZ: AssetResource = AssetResource("PhoneNumberMetadataProto_SZ")

        val PhoneNumberMetadataProto_PR: AssetResource = AssetResource("PhoneNumberMetadataProto_PR")

        val ShortNumberMetadataProto_EH: AssetResource = AssetResource("ShortNumberMetadataProto_EH")

        val ShortNumberMetadataProto_LU: AssetResource = AssetResource("ShortNumberMetadataProto_LU")

        val PhoneNumberMetadataProto_ST: AssetResource = AssetResource("PhoneNumberMetadataProto_ST")

        val ShortNumberMetadataProto_CX: AssetResource = AssetResource("ShortNumberMetadataProto_CX")

        val ShortNumberMetadataProto_JE: AssetResource = AssetResource("ShortNumberMetadataProto_JE")

        /**
         * A three-digit PhoneNumberAlternateFormatsProto_ suffix declared apart from 506, even
         * though the two are numerically adjacent.
         */
        val PhoneNumberAlternateFormatsProto_505: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_505")

        val PhoneNumberMetadataProto_SS: AssetResource = AssetResource("PhoneNumberMetadataProto_SS")

        val ShortNumberMetadataProto_IM: AssetResource = AssetResource("ShortNumberMetadataProto_IM")

        val PhoneNumberMetadataProto_VE: AssetResource = AssetResource("PhoneNumberMetadataProto_VE")

        val ShortNumberMetadataProto_FI: AssetResource = AssetResource("ShortNumberMetadataProto_FI")

        val PhoneNumberMetadataProto_PF: AssetResource = AssetResource("PhoneNumberMetadataProto_PF")

        val PhoneNumberMetadataProto_SI: AssetResource = AssetResource("PhoneNumberMetadataProto_SI")

        val ShortNumberMetadataProto_LA: AssetResource = AssetResource("ShortNumberMetadataProto_LA")

        val PhoneNumberMetadataProto_PA: AssetResource = AssetResource("PhoneNumberMetadataProto_PA")

        /**
         * A three-digit PhoneNumberAlternateFormatsProto_ suffix with no partner in the other
         * families. It is reachable only through this name or through values().
         */
        val PhoneNumberAlternateFormatsProto_595: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_595")

        val PhoneNumberMetadataProto_SN: AssetResource = AssetResource("PhoneNumberMetadataProto_SN")

        val ShortNumberMetadataProto_CK: AssetResource = AssetResource("ShortNumberMetadataProto_CK")

        val ShortNumberMetadataProto_ER: AssetResource = AssetResource("ShortNumberMetadataProto_ER")

        val PhoneNumberMetadataProto_SG: AssetResource = AssetResource("PhoneNumberMetadataProto_SG")

        val PhoneNumberMetadataProto_PH: AssetResource = AssetResource("PhoneNumberMetadataProto_PH")

        val PhoneNumberMetadataProto_UY: AssetResource = AssetResource("PhoneNumberMetadataProto_UY")

        val ShortNumberMetadataProto_CL: AssetResource = AssetResource("ShortNumberMetadataProto_CL")

        val ShortNumberMetadataProto_EG: AssetResource = AssetResource("ShortNumberMetadataProto_EG")

        val PhoneNumberMetadataProto_SR: AssetResource = AssetResource("PhoneNumberMetadataProto_SR")

        /**
         * The last PhoneNumberAlternateFormatsProto_ entry declared. Every entry of that family
         * uses a digit suffix after the single underscore, from one to three digits long.
         */
        val PhoneNumberAlternateFormatsProto_352: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_352")

        val ShortNumberMetadataProto_IL: AssetResource = AssetResource("ShortNumberMetadataProto_IL")

        val ShortNumberMetadataProto_CY: AssetResource = AssetResource("ShortNumberMetadataProto_CY")

        val ShortNumberMetadataProto_FO: AssetResource = AssetResource("ShortNumberMetadataProto_FO")

        val PhoneNumberMetadataProto_VC: AssetResource = AssetResource("PhoneNumberMetadataProto_VC")

        val PhoneNumberMetadataProto_PS: AssetResource = AssetResource("PhoneNumberMetadataProto_PS")

        val ShortNumberMetadataProto_JM: AssetResource = AssetResource("ShortNumberMetadataProto_JM")

        val ShortNumberMetadataProto_LT: AssetResource = AssetResource("ShortNumberMetadataProto_LT")

        /**
         * The counterpart ShortNumberMetadataProto_ZA was declared earlier. Like all handles here,
         * it is built with a single string argument and nothing else.
         */
        val PhoneNumberMetadataProto_ZA: AssetResource = AssetResource("PhoneNumberMetadataProto_ZA")

        val PhoneNumberMetadataProto_PT: AssetResource = AssetResource("PhoneNumberMetadataProto_PT")

        /**
         * Pairs with PhoneNumberMetadataProto_IE above. The short-number entries near the end of
         * the object mirror phone-number entries declared earlier, but the order of suffixes
         * differs between the two runs.
         */
        val ShortNumberMetadataProto_IE: AssetResource = AssetResource("ShortNumberMetadataProto_IE")

        /**
         * Pairs with PhoneNumberMetadataProto_CW above. It is the next-to-last element of the list
         * values() returns, matching its place among the declarations.
         */
        val ShortNumberMetadataProto_CW: AssetResource = AssetResource("ShortNumberMetadataProto_CW")

        /**
         * Last declared property and last element of the list values() returns. Pairs with
         * PhoneNumberMetadataProto_LS above. A property declared below it joins the object but not
         * that list, unless the list is extended to name it.
         */
        val ShortNumberMetadataProto_LS: AssetResource = AssetResource("ShortNumberMetadataProto_LS")

        /**
         * Every call builds a new list, because the body is an expression rather than a stored
         * property. Callers that iterate often may want to keep the result. The order is neither
         * sorted nor grouped by family, so look entries up by name, never by index or position.
         */
        override fun values(): List<AssetResource> =
            listOf(
                ShortNumberMetadataProto_MA, ShortNumberMetadataProto_BE, PhoneNumberMetadataProto_TW, ShortNumberMetadataProto_BB, ShortNumberMetadataProto_MF, ShortNumberMetadataProto_AM,
                ShortNumberMetadataProto_GT, PhoneNumberMetadataProto_QA, ShortNumberMetadataProto_NI, ShortNumberMetadataProto_AD, ShortNumberMetadataProto_MO, ShortNumberMetadataProto_NG,
                ShortNumberMetadataProto_AC, ShortNumberMetadataProto_MH, ShortNumberMetadataProto_BL, ShortNumberMetadataProto_NU, ShortNumberMetadataProto_GH, ShortNumberMetadataProto_MZ,
                PhoneNumberMetadataProto_TK, ShortNumberMetadataProto_HK, ShortNumberMetadataProto_NR, ShortNumberMetadataProto_BY, PhoneNumberMetadataProto_TL, PhoneNumberMetadataProto_RU,
                ShortNumberMetadataProto_KM, ShortNumberMetadataProto_MT, ShortNumberMetadataProto_GF, PhoneNumberAlternateFormatsProto_373, ShortNumberMetadataProto_MS,
                PhoneNumberMetadataProto_808, ShortNumberMetadataProto_BW, PhoneNumberAlternateFormatsProto_380, ShortNumberMetadataProto_GA, ShortNumberMetadataProto_AX,
                ShortNumberMetadataProto_NF, ShortNumberMetadataProto_BM, ShortNumberMetadataProto_KP, ShortNumberMetadataProto_NA, ShortNumberMetadataProto_AE, ShortNumberMetadataProto_MN,
                ShortNumberMetadataProto_KW, ShortNumberMetadataProto_BJ, ShortNumberMetadataProto_MG, PhoneNumberMetadataProto_RO, PhoneNumberMetadataProto_TV, ShortNumberMetadataProto_DZ,
                ShortNumberMetadataProto_AL, ShortNumberMetadataProto_GU, ShortNumberMetadataProto_BD, ShortNumberMetadataProto_KY, ShortNumberMetadataProto_GR, ShortNumberMetadataProto_NO,
                PhoneNumberMetadataProto_TC, ShortNumberMetadataProto_DO, ShortNumberMetadataProto_MR, PhoneNumberAlternateFormatsProto_381, PhoneNumberAlternateFormatsProto_375,
                ShortNumberMetadataProto_MU, ShortNumberMetadataProto_BQ, PhoneNumberMetadataProto_TD, ShortNumberMetadataProto_NZ, PhoneNumberAlternateFormatsProto_372,
                ShortNumberMetadataProto_GG, ShortNumberMetadataProto_GN, ShortNumberMetadataProto_AW, ShortNumberMetadataProto_KE, PhoneNumberMetadataProto_TM, ShortNumberMetadataProto_GI,
                PhoneNumberAlternateFormatsProto_972, PhoneNumberMetadataProto_RS, PhoneNumberMetadataProto_TJ, PhoneNumberMetadataProto_800, ShortNumberMetadataProto_UG,
                PhoneNumberMetadataProto_CR, PhoneNumberMetadataProto_LV, PhoneNumberMetadataProto_JO, PhoneNumberAlternateFormatsProto_94, PhoneNumberMetadataProto_CU, ShortNumberMetadataProto_SY,
                PhoneNumberAlternateFormatsProto_58, PhoneNumberMetadataProto_IN, PhoneNumberMetadataProto_FJ, ShortNumberMetadataProto_ZM, PhoneNumberMetadataProto_EE, PhoneNumberMetadataProto_FM,
                ShortNumberMetadataProto_VA, ShortNumberMetadataProto_YE, PhoneNumberMetadataProto_CI, ShortNumberMetadataProto_SE, ShortNumberMetadataProto_PM, ShortNumberMetadataProto_SB,
                PhoneNumberMetadataProto_CN, PhoneNumberMetadataProto_LC, ShortNumberMetadataProto_SK, PhoneNumberMetadataProto_CG, ShortNumberMetadataProto_SL, PhoneNumberAlternateFormatsProto_34,
                PhoneNumberMetadataProto_IR, ShortNumberMetadataProto_PY, ShortNumberMetadataProto_SV, PhoneNumberMetadataProto_EC, PhoneNumberMetadataProto_CZ, ShortNumberMetadataProto_VG,
                PhoneNumberMetadataProto_FK, PhoneNumberMetadataProto_IO, PhoneNumberMetadataProto_LY, PhoneNumberAlternateFormatsProto_66, ShortNumberMetadataProto_SX, ShortNumberMetadataProto_UA,
                ShortNumberMetadataProto_VN, ShortNumberMetadataProto_PW, PhoneNumberAlternateFormatsProto_95, PhoneNumberAlternateFormatsProto_61, ShortNumberMetadataProto_VI, PhoneNumberMetadataProto_CA,
                PhoneNumberAlternateFormatsProto_855, ShortNumberMetadataProto_SM, PhoneNumberMetadataProto_IS, ShortNumberMetadataProto_SJ, ShortNumberMetadataProto_US, PhoneNumberMetadataProto_CF,
                PhoneNumberMetadataProto_LB, ShortNumberMetadataProto_ZW, ShortNumberMetadataProto_PE, PhoneNumberMetadataProto_OM, PhoneNumberMetadataProto_IT, ShortNumberMetadataProto_PL,
                ShortNumberMetadataProto_VU, ShortNumberMetadataProto_UZ, ShortNumberMetadataProto_SC, PhoneNumberAlternateFormatsProto_255, PhoneNumberMetadataProto_CO, PhoneNumberMetadataProto_LK,
                ShortNumberMetadataProto_PK, PhoneNumberMetadataProto_CH, ShortNumberMetadataProto_SD, PhoneNumberMetadataProto_MA, PhoneNumberMetadataProto_BE, PhoneNumberMetadataProto_GT,
                PhoneNumberMetadataProto_AM, ShortNumberMetadataProto_QA, PhoneNumberMetadataProto_NI, ShortNumberMetadataProto_TW, PhoneNumberMetadataProto_BB, PhoneNumberMetadataProto_MF,
                PhoneNumberMetadataProto_MO, PhoneNumberMetadataProto_AD, PhoneNumberMetadataProto_MH, PhoneNumberMetadataProto_BL, PhoneNumberMetadataProto_NG, PhoneNumberMetadataProto_AC,
                PhoneNumberMetadataProto_MZ, PhoneNumberMetadataProto_NU, PhoneNumberMetadataProto_GH, PhoneNumberAlternateFormatsProto_43, PhoneNumberAlternateFormatsProto_676,
                PhoneNumberMetadataProto_BY, ShortNumberMetadataProto_RU, ShortNumberMetadataProto_TL, PhoneNumberAlternateFormatsProto_44, PhoneNumberMetadataProto_NR, PhoneNumberMetadataProto_HK,
                PhoneNumberMetadataProto_GF, PhoneNumberMetadataProto_MT, PhoneNumberMetadataProto_KM, PhoneNumberMetadataProto_AX, PhoneNumberMetadataProto_GA, PhoneNumberMetadataProto_MS,
                PhoneNumberAlternateFormatsProto_81, PhoneNumberMetadataProto_BW, PhoneNumberMetadataProto_BM, PhoneNumberMetadataProto_KP, PhoneNumberMetadataProto_NF, PhoneNumberMetadataProto_KW,
                PhoneNumberMetadataProto_MN, PhoneNumberMetadataProto_BJ, PhoneNumberMetadataProto_NA, PhoneNumberMetadataProto_AE, PhoneNumberAlternateFormatsProto_27, PhoneNumberMetadataProto_GU,
                PhoneNumberMetadataProto_AL, PhoneNumberMetadataProto_MG, ShortNumberMetadataProto_TV, ShortNumberMetadataProto_RO, PhoneNumberMetadataProto_DZ, PhoneNumberMetadataProto_GR,
                PhoneNumberMetadataProto_NO, PhoneNumberMetadataProto_BD, PhoneNumberMetadataProto_KY, ShortNumberMetadataProto_TC, PhoneNumberMetadataProto_DO, PhoneNumberMetadataProto_MR,
                PhoneNumberMetadataProto_NZ, PhoneNumberAlternateFormatsProto_679, PhoneNumberMetadataProto_GG, PhoneNumberMetadataProto_MU, PhoneNumberMetadataProto_BQ, ShortNumberMetadataProto_TD,
                PhoneNumberMetadataProto_KE, ShortNumberMetadataProto_TM, PhoneNumberMetadataProto_AW, PhoneNumberMetadataProto_GN, ShortNumberMetadataProto_TJ, ShortNumberMetadataProto_RS,
                PhoneNumberMetadataProto_GI, PhoneNumberMetadataProto_UG, ShortNumberMetadataProto_CR, ShortNumberMetadataProto_JO, ShortNumberMetadataProto_LV,
                PhoneNumberAlternateFormatsProto_359, ShortNumberMetadataProto_CU, PhoneNumberMetadataProto_SY, PhoneNumberAlternateFormatsProto_506, PhoneNumberMetadataProto_ZM,
                PhoneNumberAlternateFormatsProto_350, ShortNumberMetadataProto_EE, ShortNumberMetadataProto_IN, ShortNumberMetadataProto_FJ, PhoneNumberAlternateFormatsProto_995,
                ShortNumberMetadataProto_FM, PhoneNumberMetadataProto_VA, PhoneNumberMetadataProto_YE, ShortNumberMetadataProto_CI, PhoneNumberMetadataProto_SE, PhoneNumberMetadataProto_878,
                PhoneNumberMetadataProto_SB, ShortNumberMetadataProto_CN, PhoneNumberMetadataProto_PM, ShortNumberMetadataProto_LC, PhoneNumberMetadataProto_SK, ShortNumberMetadataProto_CG,
                ShortNumberMetadataProto_IR, PhoneNumberMetadataProto_SL, PhoneNumberMetadataProto_882, PhoneNumberMetadataProto_SV, ShortNumberMetadataProto_CZ, ShortNumberMetadataProto_EC,
                PhoneNumberMetadataProto_PY, PhoneNumberAlternateFormatsProto_351, ShortNumberMetadataProto_LY, PhoneNumberMetadataProto_VG, ShortNumberMetadataProto_FK,
                PhoneNumberMetadataProto_PW, PhoneNumberMetadataProto_VN, PhoneNumberMetadataProto_UA, PhoneNumberMetadataProto_SX, PhoneNumberAlternateFormatsProto_358,
                PhoneNumberMetadataProto_VI, ShortNumberMetadataProto_IS, ShortNumberMetadataProto_CA, PhoneNumberMetadataProto_SM, PhoneNumberMetadataProto_883, PhoneNumberMetadataProto_PE,
                ShortNumberMetadataProto_IT, ShortNumberMetadataProto_OM, PhoneNumberMetadataProto_US, PhoneNumberMetadataProto_SJ, ShortNumberMetadataProto_CF, ShortNumberMetadataProto_LB,
                PhoneNumberMetadataProto_ZW, PhoneNumberMetadataProto_870, PhoneNumberMetadataProto_SC, PhoneNumberMetadataProto_UZ, ShortNumberMetadataProto_CO, ShortNumberMetadataProto_LK,
                PhoneNumberMetadataProto_VU, PhoneNumberMetadataProto_PL, ShortNumberMetadataProto_CH, PhoneNumberMetadataProto_SD, PhoneNumberMetadataProto_PK, ShortNumberMetadataProto_GL,
                ShortNumberMetadataProto_AU, ShortNumberMetadataProto_BZ, PhoneNumberMetadataProto_TO, ShortNumberMetadataProto_KG, ShortNumberMetadataProto_AR, ShortNumberMetadataProto_MY,
                PhoneNumberMetadataProto_TH, ShortNumberMetadataProto_MP, ShortNumberMetadataProto_KI, PhoneNumberMetadataProto_TA, ShortNumberMetadataProto_BT, ShortNumberMetadataProto_DM,
                ShortNumberMetadataProto_GB, ShortNumberMetadataProto_DJ, ShortNumberMetadataProto_BS, ShortNumberMetadataProto_KN, ShortNumberMetadataProto_MW, ShortNumberMetadataProto_GE,
                PhoneNumberMetadataProto_TT, ShortNumberMetadataProto_BA, ShortNumberMetadataProto_ME, ShortNumberMetadataProto_GW, ShortNumberMetadataProto_BF, ShortNumberMetadataProto_HT,
                ShortNumberMetadataProto_GP, ShortNumberMetadataProto_AI, ShortNumberMetadataProto_GY, ShortNumberMetadataProto_KR, ShortNumberMetadataProto_MK, ShortNumberMetadataProto_BO,
                PhoneNumberMetadataProto_TZ, ShortNumberMetadataProto_AG, ShortNumberMetadataProto_NC, ShortNumberMetadataProto_BH, ShortNumberMetadataProto_ML, ShortNumberMetadataProto_MV,
                ShortNumberMetadataProto_DK, ShortNumberMetadataProto_BR, PhoneNumberMetadataProto_TG, ShortNumberMetadataProto_GD, PhoneNumberAlternateFormatsProto_385, ShortNumberMetadataProto_MQ,
                ShortNumberMetadataProto_KH, ShortNumberMetadataProto_AZ, PhoneNumberMetadataProto_XK, ShortNumberMetadataProto_AS, PhoneNumberMetadataProto_WF, PhoneNumberAlternateFormatsProto_971,
                ShortNumberMetadataProto_HN, ShortNumberMetadataProto_DE, ShortNumberMetadataProto_MX, ShortNumberMetadataProto_NP, ShortNumberMetadataProto_GM, ShortNumberMetadataProto_AT,
                PhoneNumberMetadataProto_TN, PhoneNumberMetadataProto_RW, ShortNumberMetadataProto_AF, PhoneNumberMetadataProto_WS, ShortNumberMetadataProto_MM, PhoneNumberMetadataProto_RE,
                ShortNumberMetadataProto_BI, ShortNumberMetadataProto_NE, ShortNumberMetadataProto_BN, ShortNumberMetadataProto_BG, PhoneNumberMetadataProto_TR, ShortNumberMetadataProto_MC,
                ShortNumberMetadataProto_KZ, ShortNumberMetadataProto_HU, ShortNumberMetadataProto_NL, ShortNumberMetadataProto_MD, ShortNumberMetadataProto_HR, ShortNumberMetadataProto_AO,
                PhoneNumberAlternateFormatsProto_39, PhoneNumberMetadataProto_LI, PhoneNumberMetadataProto_JP, ShortNumberMetadataProto_SA, PhoneNumberMetadataProto_CM, PhoneNumberMetadataProto_ET,
                ShortNumberMetadataProto_YT, PhoneNumberMetadataProto_ES, PhoneNumberMetadataProto_CC, ShortNumberMetadataProto_SO, PhoneNumberMetadataProto_IQ, ShortNumberMetadataProto_SH,
                PhoneNumberMetadataProto_CD, PhoneNumberAlternateFormatsProto_30, PhoneNumberMetadataProto_FR, ShortNumberMetadataProto_PG, PhoneNumberMetadataProto_LR,
                PhoneNumberAlternateFormatsProto_90, PhoneNumberMetadataProto_CV, PhoneNumberAlternateFormatsProto_64, ShortNumberMetadataProto_SZ, PhoneNumberMetadataProto_ID,
                PhoneNumberAlternateFormatsProto_63, PhoneNumberMetadataProto_EH, PhoneNumberMetadataProto_LU, ShortNumberMetadataProto_PR, PhoneNumberAlternateFormatsProto_55,
                ShortNumberMetadataProto_ST, PhoneNumberMetadataProto_CX, PhoneNumberMetadataProto_JE, PhoneNumberMetadataProto_IM, ShortNumberMetadataProto_VE, PhoneNumberMetadataProto_FI,
                PhoneNumberAlternateFormatsProto_52, ShortNumberMetadataProto_SS, ShortNumberMetadataProto_SI, PhoneNumberMetadataProto_LA, PhoneNumberAlternateFormatsProto_31,
                ShortNumberMetadataProto_PF, PhoneNumberAlternateFormatsProto_856, ShortNumberMetadataProto_SN, ShortNumberMetadataProto_PA, PhoneNumberAlternateFormatsProto_36,
                ShortNumberMetadataProto_PH, PhoneNumberMetadataProto_ER, PhoneNumberMetadataProto_CK, ShortNumberMetadataProto_SG, ShortNumberMetadataProto_UY, PhoneNumberMetadataProto_CL,
                PhoneNumberMetadataProto_IL, PhoneNumberMetadataProto_EG, ShortNumberMetadataProto_SR, PhoneNumberMetadataProto_FO, PhoneNumberAlternateFormatsProto_54, ShortNumberMetadataProto_VC,
                PhoneNumberMetadataProto_979, PhoneNumberMetadataProto_CY, PhoneNumberMetadataProto_LT, PhoneNumberMetadataProto_JM, ShortNumberMetadataProto_ZA, PhoneNumberAlternateFormatsProto_62,
                ShortNumberMetadataProto_PS, PhoneNumberMetadataProto_CW, PhoneNumberAlternateFormatsProto_91, PhoneNumberMetadataProto_LS, ShortNumberMetadataProto_PT, PhoneNumberMetadataProto_IE,
                PhoneNumberMetadataProto_BZ, ShortNumberMetadataProto_TO, PhoneNumberMetadataProto_KG, PhoneNumberMetadataProto_AU, PhoneNumberMetadataProto_GL, PhoneNumberMetadataProto_MY,
                ShortNumberMetadataProto_TH, PhoneNumberMetadataProto_AR, PhoneNumberAlternateFormatsProto_675, PhoneNumberMetadataProto_GB, PhoneNumberAlternateFormatsProto_49,
                PhoneNumberMetadataProto_KI, PhoneNumberMetadataProto_MP, PhoneNumberMetadataProto_DM, PhoneNumberMetadataProto_BT, PhoneNumberMetadataProto_GE, PhoneNumberMetadataProto_BS,
                PhoneNumberMetadataProto_DJ, PhoneNumberAlternateFormatsProto_7, PhoneNumberMetadataProto_MW, PhoneNumberMetadataProto_KN, PhoneNumberMetadataProto_GW, ShortNumberMetadataProto_TT,
                PhoneNumberMetadataProto_BA, PhoneNumberMetadataProto_ME, PhoneNumberMetadataProto_HT, PhoneNumberMetadataProto_AI, PhoneNumberMetadataProto_GP, PhoneNumberMetadataProto_BF,
                PhoneNumberMetadataProto_MK, PhoneNumberMetadataProto_KR, PhoneNumberMetadataProto_BO, ShortNumberMetadataProto_TZ, PhoneNumberMetadataProto_GY, PhoneNumberMetadataProto_BH,
                PhoneNumberMetadataProto_ML, PhoneNumberMetadataProto_AG, PhoneNumberMetadataProto_NC, PhoneNumberMetadataProto_GD, PhoneNumberAlternateFormatsProto_84, PhoneNumberMetadataProto_MV,
                PhoneNumberMetadataProto_BR, PhoneNumberMetadataProto_DK, ShortNumberMetadataProto_TG, PhoneNumberMetadataProto_AZ, ShortNumberMetadataProto_XK, PhoneNumberMetadataProto_KH,
                PhoneNumberMetadataProto_MQ, PhoneNumberMetadataProto_DE, PhoneNumberMetadataProto_MX, PhoneNumberMetadataProto_AS, ShortNumberMetadataProto_WF, PhoneNumberMetadataProto_HN,
                ShortNumberMetadataProto_RW, ShortNumberMetadataProto_TN, PhoneNumberMetadataProto_NP, PhoneNumberMetadataProto_AT, PhoneNumberMetadataProto_GM, PhoneNumberMetadataProto_MM,
                ShortNumberMetadataProto_RE, PhoneNumberMetadataProto_BI, PhoneNumberMetadataProto_AF, ShortNumberMetadataProto_WS, PhoneNumberMetadataProto_BN, PhoneNumberMetadataProto_NE,
                PhoneNumberMetadataProto_GQ, PhoneNumberMetadataProto_NL, PhoneNumberMetadataProto_HU, PhoneNumberMetadataProto_BG, ShortNumberMetadataProto_TR, PhoneNumberMetadataProto_KZ,
                PhoneNumberMetadataProto_MC, PhoneNumberMetadataProto_HR, PhoneNumberMetadataProto_AO, PhoneNumberMetadataProto_MD, ShortNumberMetadataProto_JP, ShortNumberMetadataProto_LI,
                PhoneNumberMetadataProto_SA, ShortNumberMetadataProto_ET, ShortNumberMetadataProto_CM, ShortNumberMetadataProto_ES, PhoneNumberMetadataProto_888, PhoneNumberMetadataProto_YT,
                ShortNumberMetadataProto_IQ, ShortNumberMetadataProto_CC, PhoneNumberMetadataProto_SO, PhoneNumberMetadataProto_881, ShortNumberMetadataProto_FR, PhoneNumberMetadataProto_PG,
                PhoneNumberMetadataProto_SH, ShortNumberMetadataProto_CD, ShortNumberMetadataProto_ID, ShortNumberMetadataProto_LR, ShortNumberMetadataProto_CV, PhoneNumberMetadataProto_SZ,
                PhoneNumberMetadataProto_PR, ShortNumberMetadataProto_EH, ShortNumberMetadataProto_LU, PhoneNumberMetadataProto_ST, ShortNumberMetadataProto_CX, ShortNumberMetadataProto_JE,
                PhoneNumberAlternateFormatsProto_505, PhoneNumberMetadataProto_SS, ShortNumberMetadataProto_IM, PhoneNumberMetadataProto_VE, ShortNumberMetadataProto_FI, PhoneNumberMetadataProto_PF,
                PhoneNumberMetadataProto_SI, ShortNumberMetadataProto_LA, PhoneNumberMetadataProto_PA, PhoneNumberAlternateFormatsProto_595, PhoneNumberMetadataProto_SN, ShortNumberMetadataProto_CK,
                ShortNumberMetadataProto_ER, PhoneNumberMetadataProto_SG, PhoneNumberMetadataProto_PH, PhoneNumberMetadataProto_UY, ShortNumberMetadataProto_CL, ShortNumberMetadataProto_EG,
                PhoneNumberMetadataProto_SR, PhoneNumberAlternateFormatsProto_352, ShortNumberMetadataProto_IL, ShortNumberMetadataProto_CY, ShortNumberMetadataProto_FO, PhoneNumberMetadataProto_VC,
                PhoneNumberMetadataProto_PS, ShortNumberMetadataProto_JM, ShortNumberMetadataProto_LT, PhoneNumberMetadataProto_ZA, PhoneNumberMetadataProto_PT, ShortNumberMetadataProto_IE,
                ShortNumberMetadataProto_CW, ShortNumberMetadataProto_LS
            )
    }
}
