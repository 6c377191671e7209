package io.michaelrocks.libphonenumber

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Holds compile-time handles to resource files bundled with the library, so callers name them by
 * property instead of by a raw string. As a Kotlin object it is created once, on first access, and
 * shared by every caller.
 */
object MR {

    /**
     * Typed as a container of AssetResource, so every member here is an asset handle. Touching any
     * one property initializes the whole object, so every AssetResource below is built together on
     * first use rather than one by one. The entries follow no particular order and nothing here
     * depends on it, so a new entry can go anywhere. Property names must be unique within this
     * object or the file will not compile.
     */
    object assets : ResourceContainer<AssetResource> {
        /**
         * The string passed to AssetResource identifies the file; the property name is only the
         * Kotlin-side handle. Every entry keeps the two identical, and code that maps a file name
         * to a property, or the reverse, relies on that pairing. The compiler never checks the
         * string against the files actually bundled, so a typo or a renamed file still compiles
         * and only fails where the asset is read.
         */
        val PhoneNumberMetadataProto_MN: AssetResource = AssetResource("PhoneNumberMetadataProto_MN")

        val PhoneNumberMetadataProto_BJ: AssetResource = AssetResource("PhoneNumberMetadataProto_BJ")

        val PhoneNumberMetadataProto_NA: AssetResource = AssetResource("PhoneNumberMetadataProto_NA")

        val PhoneNumberMetadataProto_AE: AssetResource = AssetResource("PhoneNumberMetadataProto_AE")

        /**
         * Three name families share this container: PhoneNumberMetadataProto_,
         * ShortNumberMetadataProto_ and PhoneNumberAlternateFormatsProto_, each followed by a
         * suffix. Metadata entries mostly end in a two-letter region code, while every
         * alternate-format entry ends in digits only. Lookup code must strip the whole prefix, up
         * to and including the underscore, to get the suffix. For example,
         * "PhoneNumberAlternateFormatsProto_27" splits into that prefix and "27".
         */
        val PhoneNumberAlternateFormatsProto_27: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_27")

        val PhoneNumberMetadataProto_GU: AssetResource = AssetResource("PhoneNumberMetadataProto_GU")

        val PhoneNumberMetadataProto_AL: AssetResource = AssetResource("PhoneNumberMetadataProto_AL")

        val PhoneNumberMetadataProto_MG: AssetResource = AssetResource("PhoneNumberMetadataProto_MG")

        /**
         * Coverage differs between families. A region can have a short-number entry with no
         * matching phone-number entry, and the reverse. TV appears only under
         * ShortNumberMetadataProto_, and MN only under PhoneNumberMetadataProto_. Code that builds
         * a name from a region code must handle a missing property or file instead of assuming all
         * three families exist for it.
         */
        val ShortNumberMetadataProto_TV: AssetResource = AssetResource("ShortNumberMetadataProto_TV")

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

        val PhoneNumberMetadataProto_UG: AssetResource = AssetResource("PhoneNumberMetadataProto_UG")

        val ShortNumberMetadataProto_CR: AssetResource = AssetResource("ShortNumberMetadataProto_CR")

        val ShortNumberMetadataProto_JO: AssetResource = AssetResource("ShortNumberMetadataProto_JO")

        val ShortNumberMetadataProto_LV: AssetResource = AssetResource("ShortNumberMetadataProto_LV")

        val PhoneNumberAlternateFormatsProto_359: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_359")

        val ShortNumberMetadataProto_CU: AssetResource = AssetResource("ShortNumberMetadataProto_CU")

        val PhoneNumberMetadataProto_SY: AssetResource = AssetResource("PhoneNumberMetadataProto_SY")

        val PhoneNumberAlternateFormatsProto_506: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_506")

        val PhoneNumberMetadataProto_ZM: AssetResource = AssetResource("PhoneNumberMetadataProto_ZM")

        val PhoneNumberAlternateFormatsProto_350: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_350")

        val ShortNumberMetadataProto_EE: AssetResource = AssetResource("ShortNumberMetadataProto_EE")

        val ShortNumberMetadataProto_IN: AssetResource = AssetResource("ShortNumberMetadataProto_IN")

        val ShortNumberMetadataProto_FJ: AssetResource = AssetResource("ShortNumberMetadataProto_FJ")

        val PhoneNumberAlternateFormatsProto_995: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_995")

        val ShortNumberMetadataProto_FM: AssetResource = AssetResource("ShortNumberMetadataProto_FM")

        val PhoneNumberMetadataProto_VA: AssetResource = AssetResource("PhoneNumberMetadataProto_VA")

        val PhoneNumberMetadataProto_YE: AssetResource = AssetResource("PhoneNumberMetadataProto_YE")

        val ShortNumberMetadataProto_CI: AssetResource = AssetResource("ShortNumberMetadataProto_CI")

        val PhoneNumberMetadataProto_SE: AssetResource = AssetResource("PhoneNumberMetadataProto_SE")

        /**
         * Phone-number metadata can also carry a numeric suffix instead of a region code, as here
         * and for 882, 883 and 870. A parser that expects exactly two letters after the prefix
         * would skip these entries.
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

        val PhoneNumberMetadataProto_882: AssetResource = AssetResource("PhoneNumberMetadataProto_882")

        val PhoneNumberMetadataProto_SV: AssetResource = AssetResource("PhoneNumberMetadataProto_SV")

        val ShortNumberMetadataProto_CZ: AssetResource = AssetResource("ShortNumberMetadataProto_CZ")

        val ShortNumberMetadataProto_EC: AssetResource = AssetResource("ShortNumberMetadataProto_EC")

        val PhoneNumberMetadataProto_PY: AssetResource = AssetResource("PhoneNumberMetadataProto_PY")

        val PhoneNumberAlternateFormatsProto_351: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_351")

        val ShortNumberMetadataProto_LY: AssetResource = AssetResource("ShortNumberMetadataProto_LY")

        val PhoneNumberMetadataProto_VG: AssetResource = AssetResource("PhoneNumberMetadataProto_VG")

        val ShortNumberMetadataProto_FK: AssetResource = AssetResource("ShortNumberMetadataProto_FK")

        val PhoneNumberMetadataProto_PW: AssetResource = AssetResource("PhoneNumberMetadataProto_PW")

        val PhoneNumberMetadataProto_VN: AssetResource = AssetResource("PhoneNumberMetadataProto_VN")

        val PhoneNumberMetadataProto_UA: AssetResource = AssetResource("PhoneNumberMetadataProto_UA")

        val PhoneNumberMetadataProto_SX: AssetResource = AssetResource("PhoneNumberMetadataProto_SX")

        val PhoneNumberAlternateFormatsProto_358: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_358")

        val PhoneNumberMetadataProto_VI: AssetResource = AssetResource("PhoneNumberMetadataProto_VI")

        val ShortNumberMetadataProto_IS: AssetResource = AssetResource("ShortNumberMetadataProto_IS")

        val ShortNumberMetadataProto_CA: AssetResource = AssetResource("ShortNumberMetadataProto_CA")

        val PhoneNumberMetadataProto_SM: AssetResource = AssetResource("PhoneNumberMetadataProto_SM")

        val PhoneNumberMetadataProto_883: AssetResource = AssetResource("PhoneNumberMetadataProto_883")

        val PhoneNumberMetadataProto_PE: AssetResource = AssetResource("PhoneNumberMetadataProto_PE")

        val ShortNumberMetadataProto_IT: AssetResource = AssetResource("ShortNumberMetadataProto_IT")

        val ShortNumberMetadataProto_OM: AssetResource = AssetResource("ShortNumberMetadataProto_OM")

        val PhoneNumberMetadataProto_US: AssetResource = AssetResource("PhoneNumberMetadataProto_US")

        val PhoneNumberMetadataProto_SJ: AssetResource = AssetResource("PhoneNumberMetadataProto_SJ")

        val ShortNumberMetadataProto_CF: AssetResource = AssetResource("ShortNumberMetadataProto_CF")

        val ShortNumberMetadataProto_LB: AssetResource = AssetResource("ShortNumberMetadataProto_LB")

        val PhoneNumberMetadataProto_ZW: AssetResource = AssetResource("PhoneNumberMetadataProto_ZW")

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

        val PhoneNumberMetadataProto_TA: AssetResource = AssetResource("PhoneNumberMetadataProto_TA")

        val ShortNumberMetadataProto_BT: AssetResource = AssetResource("ShortNumberMetadataProto_BT")

        val ShortNumberMetadataProto_DM: AssetResource = AssetResource("ShortNumberMetadataProto_DM")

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

        val PhoneNumberAlternateFormatsProto_385: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_385")

        val ShortNumberMetadataProto_MQ: AssetResource = AssetResource("ShortNumberMetadataProto_MQ")

        val ShortNumberMetadataProto_KH: AssetResource = AssetResource("ShortNumberMetadataProto_KH")

        val ShortNumberMetadataProto_AZ: AssetResource = AssetResource("ShortNumberMetadataProto_AZ")

        val PhoneNumberMetadataProto_XK: AssetResource = AssetResource("PhoneNumberMetadataProto_XK")

        val ShortNumberMetadataProto_AS: AssetResource = AssetResource("ShortNumberMetadataProto_AS")

        val PhoneNumberMetadataProto_WF: AssetResource = AssetResource("PhoneNumberMetadataProto_WF")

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

        val PhoneNumberMetadataProto_TR: AssetResource = AssetResource("PhoneNumberMetadataProto_TR")

        val ShortNumberMetadataProto_MC: AssetResource = AssetResource("ShortNumberMetadataProto_MC")

        val ShortNumberMetadataProto_KZ: AssetResource = AssetResource("ShortNumberMetadataProto_KZ")

        val ShortNumberMetadataProto_HU: AssetResource = AssetResource("ShortNumberMetadataProto_HU")

        val ShortNumberMetadataProto_NL: AssetResource = AssetResource("ShortNumberMetadataProto_NL")

        val ShortNumberMetadataProto_MD: AssetResource = AssetResource("ShortNumberMetadataProto_MD")

        val ShortNumberMetadataProto_HR: AssetResource = AssetResource("ShortNumberMetadataProto_HR")

        val ShortNumberMetadataProto_AO: AssetResource = AssetResource("ShortNumberMetadataProto_AO")

        val PhoneNumberAlternateFormatsProto_39: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_39")

        val PhoneNumberMetadataProto_LI: AssetResource = AssetResource("PhoneNumberMetadataProto_LI")

        val PhoneNumberMetadataProto_JP: AssetResource = AssetResource("PhoneNumberMetadataProto_JP")

        val ShortNumberMetadataProto_SA: AssetResource = AssetResource("ShortNumberMetadataProto_SA")

        val PhoneNumberMetadataProto_CM: AssetResource = AssetResource("PhoneNumberMetadataProto_CM")

        val PhoneNumberMetadataProto_ET: AssetResource = AssetResource("PhoneNumberMetadataProto_ET")

        val ShortNumberMetadataProto_YT: AssetResource = AssetResource("ShortNumberMetadataProto_YT")

        val PhoneNumberMetadataProto_ES: AssetResource = AssetResource("PhoneNumberMetadataProto_ES")

        val PhoneNumberMetadataProto_CC: AssetResource = AssetResource("PhoneNumberMetadataProto_CC")
    }
}
