package io.michaelrocks.libphonenumber

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Single holder for the resource handles. Kotlin creates it once, on first access, so every caller
 * shares the same instances.
 */
object MR {

    /**
     * Each property is a handle to one asset, keyed by the string passed in. The order of
     * declarations carries no meaning, since no entry refers to another.
     */
    object assets : ResourceContainer<AssetResource> {

        /**
         * The string, not the property name, names the asset. Renaming the property leaves the
         * asset as it is, while editing the string points the handle at a different name.
         */
        val ShortNumberMetadataProto_PS: AssetResource = AssetResource("ShortNumberMetadataProto_PS")
        val PhoneNumberMetadataProto_CW: AssetResource = AssetResource("PhoneNumberMetadataProto_CW")
        /**
         * Alternate-format entries end in a number instead of a two-letter code, so the suffix
         * pattern differs by prefix. Code that builds these names from parts has to follow each
         * prefix's own pattern.
         */
        val PhoneNumberAlternateFormatsProto_91: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_91")
        val PhoneNumberMetadataProto_LS: AssetResource = AssetResource("PhoneNumberMetadataProto_LS")
        val ShortNumberMetadataProto_PT: AssetResource = AssetResource("ShortNumberMetadataProto_PT")
        val PhoneNumberMetadataProto_IE: AssetResource = AssetResource("PhoneNumberMetadataProto_IE")
        val PhoneNumberMetadataProto_BZ: AssetResource = AssetResource("PhoneNumberMetadataProto_BZ")
        val ShortNumberMetadataProto_TO: AssetResource = AssetResource("ShortNumberMetadataProto_TO")
        val PhoneNumberMetadataProto_KG: AssetResource = AssetResource("PhoneNumberMetadataProto_KG")
        val PhoneNumberMetadataProto_AU: AssetResource = AssetResource("PhoneNumberMetadataProto_AU")
        val PhoneNumberMetadataProto_GL: AssetResource = AssetResource("PhoneNumberMetadataProto_GL")
        val PhoneNumberMetadataProto_MY: AssetResource = AssetResource("PhoneNumberMetadataProto_MY")
        val ShortNumberMetadataProto_TH: AssetResource = AssetResource("ShortNumberMetadataProto_TH")
        val PhoneNumberMetadataProto_AR: AssetResource = AssetResource("PhoneNumberMetadataProto_AR")
        val PhoneNumberAlternateFormatsProto_675: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_675")
        val PhoneNumberMetadataProto_GB: AssetResource = AssetResource("PhoneNumberMetadataProto_GB")
        val PhoneNumberAlternateFormatsProto_49: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_49")
        val PhoneNumberMetadataProto_KI: AssetResource = AssetResource("PhoneNumberMetadataProto_KI")
        val PhoneNumberMetadataProto_MP: AssetResource = AssetResource("PhoneNumberMetadataProto_MP")
        val PhoneNumberMetadataProto_DM: AssetResource = AssetResource("PhoneNumberMetadataProto_DM")
        val PhoneNumberMetadataProto_BT: AssetResource = AssetResource("PhoneNumberMetadataProto_BT")
        val PhoneNumberMetadataProto_GE: AssetResource = AssetResource("PhoneNumberMetadataProto_GE")
        val PhoneNumberMetadataProto_BS: AssetResource = AssetResource("PhoneNumberMetadataProto_BS")
        val PhoneNumberMetadataProto_DJ: AssetResource = AssetResource("PhoneNumberMetadataProto_DJ")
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
    }
}
