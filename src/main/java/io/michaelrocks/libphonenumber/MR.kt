package io.michaelrocks.libphonenumber

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails

/**
 * Single holder for the resources packaged with this module; the only content here is the assets
 * container and a private constant.
 */
object MR {
    private val contentHash: String = "c506e65b3cf89216011a044d3e28f382"

    /**
     * Every property is an AssetResource, matching the ResourceContainer<AssetResource> type.
     * Kotlin builds all of them together, the first time any member of this object is touched.
     */
    object assets : ResourceContainer<AssetResource> {
        /**
         * Built once, when this object is first initialized, and kept private. Callers reach
         * assets through the properties below, not through this value.
         */
        private val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * Each string repeats its property name exactly. The prefix names the kind of data
         * (ShortNumberMetadataProto, PhoneNumberMetadataProto or PhoneNumberAlternateFormatsProto)
         * and the suffix is the key after the underscore. Renaming a property without changing its
         * string, or the reverse, makes the two names disagree.
         */
        val ShortNumberMetadataProto_MA: AssetResource = AssetResource("ShortNumberMetadataProto_MA")

        val ShortNumberMetadataProto_BE: AssetResource = AssetResource("ShortNumberMetadataProto_BE")

        /**
         * Full metadata and short-number metadata for one region are separate entries. For
         * example, MA has ShortNumberMetadataProto_MA here and PhoneNumberMetadataProto_MA further
         * down, and each can be used without the other.
         */
        val PhoneNumberMetadataProto_TW: AssetResource = AssetResource("PhoneNumberMetadataProto_TW")

        val ShortNumberMetadataProto_BB: AssetResource = AssetResource("ShortNumberMetadataProto_BB")

        val ShortNumberMetadataProto_MF: AssetResource = AssetResource("ShortNumberMetadataProto_MF")

        val ShortNumberMetadataProto_AM: AssetResource = AssetResource("ShortNumberMetadataProto_AM")

        val ShortNumberMetadataProto_GT: AssetResource = AssetResource("ShortNumberMetadataProto_GT")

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
         * TK has a PhoneNumberMetadataProto entry but no ShortNumberMetadataProto entry in this
         * container. Code that asks for both kinds for a region has to allow one of them to be
         * absent.
         */
        val PhoneNumberMetadataProto_TK: AssetResource = AssetResource("PhoneNumberMetadataProto_TK")

        val ShortNumberMetadataProto_HK: AssetResource = AssetResource("ShortNumberMetadataProto_HK")

        val ShortNumberMetadataProto_NR: AssetResource = AssetResource("ShortNumberMetadataProto_NR")

        val ShortNumberMetadataProto_BY: AssetResource = AssetResource("ShortNumberMetadataProto_BY")

        val PhoneNumberMetadataProto_TL: AssetResource = AssetResource("PhoneNumberMetadataProto_TL")

        val PhoneNumberMetadataProto_RU: AssetResource = AssetResource("PhoneNumberMetadataProto_RU")

        val ShortNumberMetadataProto_KM: AssetResource = AssetResource("ShortNumberMetadataProto_KM")

        val ShortNumberMetadataProto_MT: AssetResource = AssetResource("ShortNumberMetadataProto_MT")

        val ShortNumberMetadataProto_GF: AssetResource = AssetResource("ShortNumberMetadataProto_GF")

        /**
         * Alternate-format entries use a numeric suffix, not the two-letter suffix of the metadata
         * entries. Keys for this kind are numbers such as 373 or 44, so they cannot be derived
         * from a region suffix.
         */
        val PhoneNumberAlternateFormatsProto_373: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_373")

        val ShortNumberMetadataProto_MS: AssetResource = AssetResource("ShortNumberMetadataProto_MS")

        /**
         * Some PhoneNumberMetadataProto entries, like this one and _800, also take a numeric
         * suffix. A lookup that assumes every metadata suffix has two letters would skip them.
         */
        val PhoneNumberMetadataProto_808: AssetResource = AssetResource("PhoneNumberMetadataProto_808")

        val ShortNumberMetadataProto_BW: AssetResource = AssetResource("ShortNumberMetadataProto_BW")

        val PhoneNumberAlternateFormatsProto_380: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_380")

        val ShortNumberMetadataProto_GA: AssetResource = AssetResource("ShortNumberMetadataProto_GA")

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

        val PhoneNumberMetadataProto_RO: AssetResource = AssetResource("PhoneNumberMetadataProto_RO")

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

        val PhoneNumberAlternateFormatsProto_381: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_381")

        val PhoneNumberAlternateFormatsProto_375: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_375")

        val ShortNumberMetadataProto_MU: AssetResource = AssetResource("ShortNumberMetadataProto_MU")

        val ShortNumberMetadataProto_BQ: AssetResource = AssetResource("ShortNumberMetadataProto_BQ")

        val PhoneNumberMetadataProto_TD: AssetResource = AssetResource("PhoneNumberMetadataProto_TD")

        val ShortNumberMetadataProto_NZ: AssetResource = AssetResource("ShortNumberMetadataProto_NZ")

        val PhoneNumberAlternateFormatsProto_372: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_372")

        val ShortNumberMetadataProto_GG: AssetResource = AssetResource("ShortNumberMetadataProto_GG")

        val ShortNumberMetadataProto_GN: AssetResource = AssetResource("ShortNumberMetadataProto_GN")

        val ShortNumberMetadataProto_AW: AssetResource = AssetResource("ShortNumberMetadataProto_AW")

        val ShortNumberMetadataProto_KE: AssetResource = AssetResource("ShortNumberMetadataProto_KE")

        val PhoneNumberMetadataProto_TM: AssetResource = AssetResource("PhoneNumberMetadataProto_TM")

        val ShortNumberMetadataProto_GI: AssetResource = AssetResource("ShortNumberMetadataProto_GI")

        val PhoneNumberAlternateFormatsProto_972: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_972")

        val PhoneNumberMetadataProto_RS: AssetResource = AssetResource("PhoneNumberMetadataProto_RS")

        val PhoneNumberMetadataProto_TJ: AssetResource = AssetResource("PhoneNumberMetadataProto_TJ")

        /**
         * A second PhoneNumberMetadataProto entry with a numeric suffix. Keep it with the same
         * prefix as the two-letter ones so that lookups by prefix plus key find it.
         */
        val PhoneNumberMetadataProto_800: AssetResource = AssetResource("PhoneNumberMetadataProto_800")

        val ShortNumberMetadataProto_UG: AssetResource = AssetResource("ShortNumberMetadataProto_UG")

        val PhoneNumberMetadataProto_CR: AssetResource = AssetResource("PhoneNumberMetadataProto_CR")

        val PhoneNumberMetadataProto_LV: AssetResource = AssetResource("PhoneNumberMetadataProto_LV")

        val PhoneNumberMetadataProto_JO: AssetResource = AssetResource("PhoneNumberMetadataProto_JO")

        /**
         * The numeric suffixes here vary in length, for example 94 here, 373 and 855 elsewhere.
         * Anything that parses the suffix must not assume a fixed width.
         */
        val PhoneNumberAlternateFormatsProto_94: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_94")

        val PhoneNumberMetadataProto_CU: AssetResource = AssetResource("PhoneNumberMetadataProto_CU")

        val ShortNumberMetadataProto_SY: AssetResource = AssetResource("ShortNumberMetadataProto_SY")

        val PhoneNumberAlternateFormatsProto_58: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_58")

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

        val PhoneNumberMetadataProto_CN: AssetResource = AssetResource("PhoneNumberMetadataProto_CN")

        val PhoneNumberMetadataProto_LC: AssetResource = AssetResource("PhoneNumberMetadataProto_LC")

        val ShortNumberMetadataProto_SK: AssetResource = AssetResource("ShortNumberMetadataProto_SK")

        val PhoneNumberMetadataProto_CG: AssetResource = AssetResource("PhoneNumberMetadataProto_CG")

        val ShortNumberMetadataProto_SL: AssetResource = AssetResource("ShortNumberMetadataProto_SL")

        /**
         * Entries are not sorted by kind or by key. Their position has no effect, because each one
         * is reached through its own property.
         */
        val PhoneNumberAlternateFormatsProto_34: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_34")

        val PhoneNumberMetadataProto_IR: AssetResource = AssetResource("PhoneNumberMetadataProto_IR")

        val ShortNumberMetadataProto_PY: AssetResource = AssetResource("ShortNumberMetadataProto_PY")

        val ShortNumberMetadataProto_SV: AssetResource = AssetResource("ShortNumberMetadataProto_SV")

        val PhoneNumberMetadataProto_EC: AssetResource = AssetResource("PhoneNumberMetadataProto_EC")

        val PhoneNumberMetadataProto_CZ: AssetResource = AssetResource("PhoneNumberMetadataProto_CZ")

        val ShortNumberMetadataProto_VG: AssetResource = AssetResource("ShortNumberMetadataProto_VG")

        val PhoneNumberMetadataProto_FK: AssetResource = AssetResource("PhoneNumberMetadataProto_FK")

        val PhoneNumberMetadataProto_IO: AssetResource = AssetResource("PhoneNumberMetadataProto_IO")

        val PhoneNumberMetadataProto_LY: AssetResource = AssetResource("PhoneNumberMetadataProto_LY")

        val PhoneNumberAlternateFormatsProto_66: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_66")

        val ShortNumberMetadataProto_SX: AssetResource = AssetResource("ShortNumberMetadataProto_SX")

        val ShortNumberMetadataProto_UA: AssetResource = AssetResource("ShortNumberMetadataProto_UA")

        val ShortNumberMetadataProto_VN: AssetResource = AssetResource("ShortNumberMetadataProto_VN")

        val ShortNumberMetadataProto_PW: AssetResource = AssetResource("ShortNumberMetadataProto_PW")

        val PhoneNumberAlternateFormatsProto_95: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_95")

        val PhoneNumberAlternateFormatsProto_61: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_61")

        val ShortNumberMetadataProto_VI: AssetResource = AssetResource("ShortNumberMetadataProto_VI")

        val PhoneNumberMetadataProto_CA: AssetResource = AssetResource("PhoneNumberMetadataProto_CA")

        val PhoneNumberAlternateFormatsProto_855: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_855")

        val ShortNumberMetadataProto_SM: AssetResource = AssetResource("ShortNumberMetadataProto_SM")

        val PhoneNumberMetadataProto_IS: AssetResource = AssetResource("PhoneNumberMetadataProto_IS")

        val ShortNumberMetadataProto_SJ: AssetResource = AssetResource("ShortNumberMetadataProto_SJ")

        val ShortNumberMetadataProto_US: AssetResource = AssetResource("ShortNumberMetadataProto_US")

        val PhoneNumberMetadataProto_CF: AssetResource = AssetResource("PhoneNumberMetadataProto_CF")

        val PhoneNumberMetadataProto_LB: AssetResource = AssetResource("PhoneNumberMetadataProto_LB")

        val ShortNumberMetadataProto_ZW: AssetResource = AssetResource("ShortNumberMetadataProto_ZW")

        val ShortNumberMetadataProto_PE: AssetResource = AssetResource("ShortNumberMetadataProto_PE")

        val PhoneNumberMetadataProto_OM: AssetResource = AssetResource("PhoneNumberMetadataProto_OM")

        val PhoneNumberMetadataProto_IT: AssetResource = AssetResource("PhoneNumberMetadataProto_IT")

        val ShortNumberMetadataProto_PL: AssetResource = AssetResource("ShortNumberMetadataProto_PL")

        val ShortNumberMetadataProto_VU: AssetResource = AssetResource("ShortNumberMetadataProto_VU")

        val ShortNumberMetadataProto_UZ: AssetResource = AssetResource("ShortNumberMetadataProto_UZ")

        val ShortNumberMetadataProto_SC: AssetResource = AssetResource("ShortNumberMetadataProto_SC")

        val PhoneNumberAlternateFormatsProto_255: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_255")

        val PhoneNumberMetadataProto_CO: AssetResource = AssetResource("PhoneNumberMetadataProto_CO")

        val PhoneNumberMetadataProto_LK: AssetResource = AssetResource("PhoneNumberMetadataProto_LK")

        val ShortNumberMetadataProto_PK: AssetResource = AssetResource("ShortNumberMetadataProto_PK")

        val PhoneNumberMetadataProto_CH: AssetResource = AssetResource("PhoneNumberMetadataProto_CH")

        val ShortNumberMetadataProto_SD: AssetResource = AssetResource("ShortNumberMetadataProto_SD")

        /**
         * Full metadata for a region that also has a short-number entry above
         * (ShortNumberMetadataProto_MA). The two are separate values, so neither can stand in for
         * the other.
         */
        val PhoneNumberMetadataProto_MA: AssetResource = AssetResource("PhoneNumberMetadataProto_MA")

        val PhoneNumberMetadataProto_BE: AssetResource = AssetResource("PhoneNumberMetadataProto_BE")

        val PhoneNumberMetadataProto_GT: AssetResource = AssetResource("PhoneNumberMetadataProto_GT")

        val PhoneNumberMetadataProto_AM: AssetResource = AssetResource("PhoneNumberMetadataProto_AM")

        val ShortNumberMetadataProto_QA: AssetResource = AssetResource("ShortNumberMetadataProto_QA")

        val PhoneNumberMetadataProto_NI: AssetResource = AssetResource("PhoneNumberMetadataProto_NI")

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

        /**
         * A further alternate-format entry, keyed by 43 in the same way as the others of this
         * kind.
         */
        val PhoneNumberAlternateFormatsProto_43: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_43")

        val PhoneNumberAlternateFormatsProto_676: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_676")

        val PhoneNumberMetadataProto_BY: AssetResource = AssetResource("PhoneNumberMetadataProto_BY")

        val ShortNumberMetadataProto_RU: AssetResource = AssetResource("ShortNumberMetadataProto_RU")

        val ShortNumberMetadataProto_TL: AssetResource = AssetResource("ShortNumberMetadataProto_TL")

        val PhoneNumberAlternateFormatsProto_44: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_44")

        val PhoneNumberMetadataProto_NR: AssetResource = AssetResource("PhoneNumberMetadataProto_NR")

        val PhoneNumberMetadataProto_HK: AssetResource = AssetResource("PhoneNumberMetadataProto_HK")

        val PhoneNumberMetadataProto_GF: AssetResource = AssetResource("PhoneNumberMetadataProto_GF")

        val PhoneNumberMetadataProto_MT: AssetResource = AssetResource("PhoneNumberMetadataProto_MT")

        val PhoneNumberMetadataProto_KM: AssetResource = AssetResource("PhoneNumberMetadataProto_KM")

        val PhoneNumberMetadataProto_AX: AssetResource = AssetResource("PhoneNumberMetadataProto_AX")

        val PhoneNumberMetadataProto_GA: AssetResource = AssetResource("PhoneNumberMetadataProto_GA")

        val PhoneNumberMetadataProto_MS: AssetResource = AssetResource("PhoneNumberMetadataProto_MS")

        val PhoneNumberAlternateFormatsProto_81: AssetResource =
                AssetResource("PhoneNumberAlternateFormatsProto_81")

        val PhoneNumberMetadataProto_BW: AssetResource = AssetResource("PhoneNumberMetadataProto_BW")

        val PhoneNumberMetadataProto_BM: AssetResource = AssetResource("PhoneNumberMetadataProto_BM")

        val PhoneNumberMetadataProto_KP: AssetResource = AssetResource("PhoneNumberMetadataProto_KP")

        val PhoneNumberMetadataProto_NF: AssetResource = AssetResource("PhoneNumberMetadataProto_NF")

        /**
         * Last entry. New assets are added as further properties of this object; an asset without
         * a property here cannot be reached through it.
         */
        val PhoneNumberMetadataProto_KW: AssetResource = AssetResource("PhoneNumberMetadataProto_KW")
    }
}
