package io.michaelrocks.libphonenumber

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * MR is a Kotlin object, so nothing here is built until first access. The nested assets object is
 * initialized on its own first access, and at that moment every property below is constructed
 * together.
 */
object MR {
  // Asset resources holding the phone number, short number and alternate formats metadata.
  public object assets : ResourceContainer<AssetResource> {
    /**
     * Each entry passes its own property name as the asset string, and the two are kept identical.
     * The string, not the property name, identifies the asset. Renaming only the property leaves
     * the asset unchanged. Changing only the string points the property at a different asset name,
     * which must then exist under that exact spelling.
     */
    public val ShortNumberMetadataProto_CO: AssetResource = AssetResource("ShortNumberMetadataProto_CO")

    public val ShortNumberMetadataProto_LK: AssetResource = AssetResource("ShortNumberMetadataProto_LK")

    /**
     * The same two-letter suffix can appear under more than one prefix, and coverage differs by
     * kind. CO appears in this listing only with the ShortNumberMetadataProto_ prefix, while VU
     * appears only with PhoneNumberMetadataProto_. The absence of one kind for a suffix says
     * nothing about the other kind.
     */
    public val PhoneNumberMetadataProto_VU: AssetResource = AssetResource("PhoneNumberMetadataProto_VU")

    public val PhoneNumberMetadataProto_PL: AssetResource = AssetResource("PhoneNumberMetadataProto_PL")

    public val ShortNumberMetadataProto_CH: AssetResource = AssetResource("ShortNumberMetadataProto_CH")

    public val PhoneNumberMetadataProto_SD: AssetResource = AssetResource("PhoneNumberMetadataProto_SD")

    public val PhoneNumberMetadataProto_PK: AssetResource = AssetResource("PhoneNumberMetadataProto_PK")

    public val ShortNumberMetadataProto_GL: AssetResource = AssetResource("ShortNumberMetadataProto_GL")

    public val ShortNumberMetadataProto_AU: AssetResource = AssetResource("ShortNumberMetadataProto_AU")

    public val ShortNumberMetadataProto_BZ: AssetResource = AssetResource("ShortNumberMetadataProto_BZ")

    public val PhoneNumberMetadataProto_TO: AssetResource = AssetResource("PhoneNumberMetadataProto_TO")

    public val ShortNumberMetadataProto_KG: AssetResource = AssetResource("ShortNumberMetadataProto_KG")

    public val ShortNumberMetadataProto_AR: AssetResource = AssetResource("ShortNumberMetadataProto_AR")

    public val ShortNumberMetadataProto_MY: AssetResource = AssetResource("ShortNumberMetadataProto_MY")

    public val PhoneNumberMetadataProto_TH: AssetResource = AssetResource("PhoneNumberMetadataProto_TH")

    public val ShortNumberMetadataProto_MP: AssetResource = AssetResource("ShortNumberMetadataProto_MP")

    public val ShortNumberMetadataProto_KI: AssetResource = AssetResource("ShortNumberMetadataProto_KI")

    public val PhoneNumberMetadataProto_TA: AssetResource = AssetResource("PhoneNumberMetadataProto_TA")

    public val ShortNumberMetadataProto_BT: AssetResource = AssetResource("ShortNumberMetadataProto_BT")

    public val ShortNumberMetadataProto_DM: AssetResource = AssetResource("ShortNumberMetadataProto_DM")

    public val ShortNumberMetadataProto_GB: AssetResource = AssetResource("ShortNumberMetadataProto_GB")

    public val ShortNumberMetadataProto_DJ: AssetResource = AssetResource("ShortNumberMetadataProto_DJ")

    public val ShortNumberMetadataProto_BS: AssetResource = AssetResource("ShortNumberMetadataProto_BS")

    public val ShortNumberMetadataProto_KN: AssetResource = AssetResource("ShortNumberMetadataProto_KN")

    public val ShortNumberMetadataProto_MW: AssetResource = AssetResource("ShortNumberMetadataProto_MW")

    public val ShortNumberMetadataProto_GE: AssetResource = AssetResource("ShortNumberMetadataProto_GE")

    public val PhoneNumberMetadataProto_TT: AssetResource = AssetResource("PhoneNumberMetadataProto_TT")

    public val ShortNumberMetadataProto_BA: AssetResource = AssetResource("ShortNumberMetadataProto_BA")

    public val ShortNumberMetadataProto_ME: AssetResource = AssetResource("ShortNumberMetadataProto_ME")

    public val ShortNumberMetadataProto_GW: AssetResource = AssetResource("ShortNumberMetadataProto_GW")

    public val ShortNumberMetadataProto_BF: AssetResource = AssetResource("ShortNumberMetadataProto_BF")

    public val ShortNumberMetadataProto_HT: AssetResource = AssetResource("ShortNumberMetadataProto_HT")

    public val ShortNumberMetadataProto_GP: AssetResource = AssetResource("ShortNumberMetadataProto_GP")

    public val ShortNumberMetadataProto_AI: AssetResource = AssetResource("ShortNumberMetadataProto_AI")

    public val ShortNumberMetadataProto_GY: AssetResource = AssetResource("ShortNumberMetadataProto_GY")

    public val ShortNumberMetadataProto_KR: AssetResource = AssetResource("ShortNumberMetadataProto_KR")

    public val ShortNumberMetadataProto_MK: AssetResource = AssetResource("ShortNumberMetadataProto_MK")

    public val ShortNumberMetadataProto_BO: AssetResource = AssetResource("ShortNumberMetadataProto_BO")

    public val PhoneNumberMetadataProto_TZ: AssetResource = AssetResource("PhoneNumberMetadataProto_TZ")

    public val ShortNumberMetadataProto_AG: AssetResource = AssetResource("ShortNumberMetadataProto_AG")

    public val ShortNumberMetadataProto_NC: AssetResource = AssetResource("ShortNumberMetadataProto_NC")

    public val ShortNumberMetadataProto_BH: AssetResource = AssetResource("ShortNumberMetadataProto_BH")

    /**
     * Alternate-format entries take digits rather than letters after the prefix. The digits appear
     * as written, with no padding to a common width. For example,
     * PhoneNumberAlternateFormatsProto_30 has two digits and PhoneNumberAlternateFormatsProto_856
     * has three, so names of this kind cannot be assumed to have a fixed length.
     */
    public val PhoneNumberAlternateFormatsProto_856: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_856")

    public val PhoneNumberAlternateFormatsProto_30: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_30")

    public val PhoneNumberMetadataProto_WS: AssetResource = AssetResource("PhoneNumberMetadataProto_WS")

    public val ShortNumberMetadataProto_ML: AssetResource = AssetResource("ShortNumberMetadataProto_ML")

    public val ShortNumberMetadataProto_MV: AssetResource = AssetResource("ShortNumberMetadataProto_MV")

    public val PhoneNumberMetadataProto_TN: AssetResource = AssetResource("PhoneNumberMetadataProto_TN")

    public val ShortNumberMetadataProto_DK: AssetResource = AssetResource("ShortNumberMetadataProto_DK")

    public val PhoneNumberMetadataProto_WF: AssetResource = AssetResource("PhoneNumberMetadataProto_WF")

    public val ShortNumberMetadataProto_GD: AssetResource = AssetResource("ShortNumberMetadataProto_GD")

    public val ShortNumberMetadataProto_MM: AssetResource = AssetResource("ShortNumberMetadataProto_MM")

    public val ShortNumberMetadataProto_NE: AssetResource = AssetResource("ShortNumberMetadataProto_NE")

    public val PhoneNumberMetadataProto_TG: AssetResource = AssetResource("PhoneNumberMetadataProto_TG")

    public val ShortNumberMetadataProto_MX: AssetResource = AssetResource("ShortNumberMetadataProto_MX")

    public val ShortNumberMetadataProto_BR: AssetResource = AssetResource("ShortNumberMetadataProto_BR")

    public val PhoneNumberMetadataProto_TR: AssetResource = AssetResource("PhoneNumberMetadataProto_TR")

    /**
     * This PhoneNumberMetadataProto_ entry ends in digits rather than two letters. A name formed
     * by appending a two-letter code to the prefix can never produce it, so this entry must be
     * referenced directly or through a digit suffix.
     */
    public val PhoneNumberMetadataProto_979: AssetResource = AssetResource("PhoneNumberMetadataProto_979")

    public val ShortNumberMetadataProto_SG: AssetResource = AssetResource("ShortNumberMetadataProto_SG")

    public val ShortNumberMetadataProto_AO: AssetResource = AssetResource("ShortNumberMetadataProto_AO")

    public val ShortNumberMetadataProto_MC: AssetResource = AssetResource("ShortNumberMetadataProto_MC")

    public val ShortNumberMetadataProto_BG: AssetResource = AssetResource("ShortNumberMetadataProto_BG")

    public val ShortNumberMetadataProto_MD: AssetResource = AssetResource("ShortNumberMetadataProto_MD")

    public val ShortNumberMetadataProto_NL: AssetResource = AssetResource("ShortNumberMetadataProto_NL")

    public val ShortNumberMetadataProto_AT: AssetResource = AssetResource("ShortNumberMetadataProto_AT")

    public val ShortNumberMetadataProto_GM: AssetResource = AssetResource("ShortNumberMetadataProto_GM")

    public val PhoneNumberMetadataProto_JM: AssetResource = AssetResource("PhoneNumberMetadataProto_JM")

    public val PhoneNumberMetadataProto_IM: AssetResource = AssetResource("PhoneNumberMetadataProto_IM")

    /**
     * Letter suffixes are always two uppercase characters, as in JE here. A lowercase or
     * three-letter suffix would produce an asset string that matches none of the names in this
     * object.
     */
    public val PhoneNumberMetadataProto_JE: AssetResource = AssetResource("PhoneNumberMetadataProto_JE")

    public val PhoneNumberMetadataProto_CX: AssetResource = AssetResource("PhoneNumberMetadataProto_CX")

    public val PhoneNumberMetadataProto_LI: AssetResource = AssetResource("PhoneNumberMetadataProto_LI")

    public val PhoneNumberAlternateFormatsProto_36: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_36")

    public val PhoneNumberAlternateFormatsProto_63: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_63")

    public val ShortNumberMetadataProto_DE: AssetResource = AssetResource("ShortNumberMetadataProto_DE")

    public val PhoneNumberMetadataProto_IL: AssetResource = AssetResource("PhoneNumberMetadataProto_IL")

    public val ShortNumberMetadataProto_HN: AssetResource = AssetResource("ShortNumberMetadataProto_HN")

    public val ShortNumberMetadataProto_SS: AssetResource = AssetResource("ShortNumberMetadataProto_SS")

    public val ShortNumberMetadataProto_SA: AssetResource = AssetResource("ShortNumberMetadataProto_SA")

    public val PhoneNumberAlternateFormatsProto_52: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_52")

    public val ShortNumberMetadataProto_AF: AssetResource = AssetResource("ShortNumberMetadataProto_AF")

    public val PhoneNumberAlternateFormatsProto_971: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_971")

    public val PhoneNumberMetadataProto_CV: AssetResource = AssetResource("PhoneNumberMetadataProto_CV")

    public val PhoneNumberMetadataProto_IQ: AssetResource = AssetResource("PhoneNumberMetadataProto_IQ")

    public val PhoneNumberMetadataProto_ID: AssetResource = AssetResource("PhoneNumberMetadataProto_ID")

    public val ShortNumberMetadataProto_PR: AssetResource = AssetResource("ShortNumberMetadataProto_PR")

    public val PhoneNumberMetadataProto_ES: AssetResource = AssetResource("PhoneNumberMetadataProto_ES")

    public val PhoneNumberAlternateFormatsProto_385: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_385")

    public val ShortNumberMetadataProto_PF: AssetResource = AssetResource("ShortNumberMetadataProto_PF")

    public val PhoneNumberMetadataProto_ER: AssetResource = AssetResource("PhoneNumberMetadataProto_ER")

    public val ShortNumberMetadataProto_VE: AssetResource = AssetResource("ShortNumberMetadataProto_VE")

    public val ShortNumberMetadataProto_PH: AssetResource = AssetResource("ShortNumberMetadataProto_PH")

    public val ShortNumberMetadataProto_YT: AssetResource = AssetResource("ShortNumberMetadataProto_YT")

    public val ShortNumberMetadataProto_PG: AssetResource = AssetResource("ShortNumberMetadataProto_PG")

    public val PhoneNumberAlternateFormatsProto_54: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_54")

    public val PhoneNumberMetadataProto_LR: AssetResource = AssetResource("PhoneNumberMetadataProto_LR")

    public val ShortNumberMetadataProto_VC: AssetResource = AssetResource("ShortNumberMetadataProto_VC")

    public val ShortNumberMetadataProto_SO: AssetResource = AssetResource("ShortNumberMetadataProto_SO")

    public val ShortNumberMetadataProto_HU: AssetResource = AssetResource("ShortNumberMetadataProto_HU")

    public val PhoneNumberMetadataProto_CM: AssetResource = AssetResource("PhoneNumberMetadataProto_CM")

    public val ShortNumberMetadataProto_HR: AssetResource = AssetResource("ShortNumberMetadataProto_HR")

    public val PhoneNumberMetadataProto_CK: AssetResource = AssetResource("PhoneNumberMetadataProto_CK")

    public val PhoneNumberAlternateFormatsProto_55: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_55")

    public val PhoneNumberMetadataProto_CL: AssetResource = AssetResource("PhoneNumberMetadataProto_CL")

    public val PhoneNumberMetadataProto_LT: AssetResource = AssetResource("PhoneNumberMetadataProto_LT")

    public val PhoneNumberMetadataProto_JP: AssetResource = AssetResource("PhoneNumberMetadataProto_JP")

    public val PhoneNumberMetadataProto_XK: AssetResource = AssetResource("PhoneNumberMetadataProto_XK")

    public val PhoneNumberMetadataProto_CD: AssetResource = AssetResource("PhoneNumberMetadataProto_CD")

    public val PhoneNumberMetadataProto_CC: AssetResource = AssetResource("PhoneNumberMetadataProto_CC")

    public val ShortNumberMetadataProto_SI: AssetResource = AssetResource("ShortNumberMetadataProto_SI")

    public val ShortNumberMetadataProto_MQ: AssetResource = AssetResource("ShortNumberMetadataProto_MQ")

    public val PhoneNumberMetadataProto_RW: AssetResource = AssetResource("PhoneNumberMetadataProto_RW")

    public val ShortNumberMetadataProto_PA: AssetResource = AssetResource("ShortNumberMetadataProto_PA")

    public val PhoneNumberAlternateFormatsProto_90: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_90")

    public val PhoneNumberAlternateFormatsProto_64: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_64")

    public val PhoneNumberAlternateFormatsProto_31: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_31")

    public val PhoneNumberMetadataProto_FI: AssetResource = AssetResource("PhoneNumberMetadataProto_FI")

    public val PhoneNumberAlternateFormatsProto_39: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_39")

    public val PhoneNumberMetadataProto_EG: AssetResource = AssetResource("PhoneNumberMetadataProto_EG")

    public val PhoneNumberMetadataProto_EH: AssetResource = AssetResource("PhoneNumberMetadataProto_EH")

    public val PhoneNumberMetadataProto_FO: AssetResource = AssetResource("PhoneNumberMetadataProto_FO")

    public val ShortNumberMetadataProto_SZ: AssetResource = AssetResource("ShortNumberMetadataProto_SZ")

    public val PhoneNumberMetadataProto_LA: AssetResource = AssetResource("PhoneNumberMetadataProto_LA")

    public val PhoneNumberMetadataProto_ET: AssetResource = AssetResource("PhoneNumberMetadataProto_ET")

    public val PhoneNumberMetadataProto_CY: AssetResource = AssetResource("PhoneNumberMetadataProto_CY")

    public val ShortNumberMetadataProto_UY: AssetResource = AssetResource("ShortNumberMetadataProto_UY")

    public val ShortNumberMetadataProto_ST: AssetResource = AssetResource("ShortNumberMetadataProto_ST")

    public val PhoneNumberMetadataProto_FR: AssetResource = AssetResource("PhoneNumberMetadataProto_FR")

    public val PhoneNumberMetadataProto_RE: AssetResource = AssetResource("PhoneNumberMetadataProto_RE")

    public val ShortNumberMetadataProto_NP: AssetResource = AssetResource("ShortNumberMetadataProto_NP")

    public val PhoneNumberMetadataProto_LU: AssetResource = AssetResource("PhoneNumberMetadataProto_LU")

    public val PhoneNumberAlternateFormatsProto_62: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_62")

    public val ShortNumberMetadataProto_ZA: AssetResource = AssetResource("ShortNumberMetadataProto_ZA")

    public val ShortNumberMetadataProto_KH: AssetResource = AssetResource("ShortNumberMetadataProto_KH")

    public val ShortNumberMetadataProto_AZ: AssetResource = AssetResource("ShortNumberMetadataProto_AZ")

    public val ShortNumberMetadataProto_AS: AssetResource = AssetResource("ShortNumberMetadataProto_AS")

    public val ShortNumberMetadataProto_BI: AssetResource = AssetResource("ShortNumberMetadataProto_BI")

    public val ShortNumberMetadataProto_BN: AssetResource = AssetResource("ShortNumberMetadataProto_BN")

    public val ShortNumberMetadataProto_KZ: AssetResource = AssetResource("ShortNumberMetadataProto_KZ")

    public val ShortNumberMetadataProto_SH: AssetResource = AssetResource("ShortNumberMetadataProto_SH")

    public val ShortNumberMetadataProto_SN: AssetResource = AssetResource("ShortNumberMetadataProto_SN")

    /**
     * Every property in this object is a public val with a fixed string. The set of asset names
     * therefore cannot change at run time, and adding or removing an asset requires editing this
     * list.
     */
    public val ShortNumberMetadataProto_SR: AssetResource = AssetResource("ShortNumberMetadataProto_SR")
  }
}
