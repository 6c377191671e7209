package io.michaelrocks.libphonenumber

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * This is the platform-side counterpart of an expected declaration in common code. The object name
 * and the names of its nested members must match that declaration, so renaming only one side
 * breaks the build. Kotlin creates the object on first access, not when the program starts.
 */
actual object MR {
    /**
     * Holds one AssetResource per bundled file. Only the string passed to the AssetResource
     * constructor identifies the file. The property name is never passed on, so renaming a
     * property leaves the lookup unchanged, while editing a string points the entry at a different
     * file.
     */
    public actual object assets : ResourceContainer<AssetResource> {
    /**
     * Every name here follows one of three patterns: PhoneNumberMetadataProto_,
     * ShortNumberMetadataProto_ or PhoneNumberAlternateFormatsProto_, followed by a suffix. The
     * same suffix can appear under more than one prefix, as SO does here and again with
     * PhoneNumberMetadataProto_SO. Those are different strings and so different assets, and both
     * must be kept.
     */
    private val ShortNumberMetadataProto_SO: AssetResource = AssetResource("ShortNumberMetadataProto_SO")

    /**
     * Entries are in no sorted order, and that is harmless. Kotlin runs these initializers in
     * textual order, but each one only builds an AssetResource from a literal and reads no other
     * entry. Moving lines around therefore changes nothing.
     */
    private val PhoneNumberMetadataProto_IQ: AssetResource = AssetResource("PhoneNumberMetadataProto_IQ")

    private val ShortNumberMetadataProto_SH: AssetResource = AssetResource("ShortNumberMetadataProto_SH")

    private val PhoneNumberMetadataProto_CD: AssetResource = AssetResource("PhoneNumberMetadataProto_CD")

    /**
     * Longer declarations wrap the constructor call onto the next line. The literal still carries
     * the whole name, prefix and suffix together, so it must not be split or assembled from pieces
     * when an entry is edited.
     */
    private val PhoneNumberAlternateFormatsProto_30: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_30")

    private val PhoneNumberMetadataProto_FR: AssetResource = AssetResource("PhoneNumberMetadataProto_FR")

    private val ShortNumberMetadataProto_PG: AssetResource = AssetResource("ShortNumberMetadataProto_PG")

    private val PhoneNumberMetadataProto_LR: AssetResource = AssetResource("PhoneNumberMetadataProto_LR")

    private val PhoneNumberAlternateFormatsProto_90: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_90")

    private val PhoneNumberMetadataProto_CV: AssetResource = AssetResource("PhoneNumberMetadataProto_CV")

    private val PhoneNumberAlternateFormatsProto_64: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_64")

    private val ShortNumberMetadataProto_SZ: AssetResource = AssetResource("ShortNumberMetadataProto_SZ")

    private val PhoneNumberMetadataProto_ID: AssetResource = AssetResource("PhoneNumberMetadataProto_ID")

    private val PhoneNumberAlternateFormatsProto_63: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_63")

    private val PhoneNumberMetadataProto_EH: AssetResource = AssetResource("PhoneNumberMetadataProto_EH")

    private val PhoneNumberMetadataProto_LU: AssetResource = AssetResource("PhoneNumberMetadataProto_LU")

    private val ShortNumberMetadataProto_PR: AssetResource = AssetResource("ShortNumberMetadataProto_PR")

    private val PhoneNumberAlternateFormatsProto_55: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_55")

    private val ShortNumberMetadataProto_ST: AssetResource = AssetResource("ShortNumberMetadataProto_ST")

    private val PhoneNumberMetadataProto_CX: AssetResource = AssetResource("PhoneNumberMetadataProto_CX")

    private val PhoneNumberMetadataProto_JE: AssetResource = AssetResource("PhoneNumberMetadataProto_JE")

    private val PhoneNumberMetadataProto_IM: AssetResource = AssetResource("PhoneNumberMetadataProto_IM")

    private val ShortNumberMetadataProto_VE: AssetResource = AssetResource("ShortNumberMetadataProto_VE")

    private val PhoneNumberMetadataProto_FI: AssetResource = AssetResource("PhoneNumberMetadataProto_FI")

    private val PhoneNumberAlternateFormatsProto_52: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_52")

    private val ShortNumberMetadataProto_SS: AssetResource = AssetResource("ShortNumberMetadataProto_SS")

    private val ShortNumberMetadataProto_SI: AssetResource = AssetResource("ShortNumberMetadataProto_SI")

    private val PhoneNumberMetadataProto_LA: AssetResource = AssetResource("PhoneNumberMetadataProto_LA")

    private val PhoneNumberAlternateFormatsProto_31: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_31")

    private val ShortNumberMetadataProto_PF: AssetResource = AssetResource("ShortNumberMetadataProto_PF")

    /**
     * Suffixes of the PhoneNumberAlternateFormatsProto_ pattern vary in length, from one digit to
     * three here. The property name repeats the string exactly, so each suffix has to be copied in
     * full, in both places.
     */
    private val PhoneNumberAlternateFormatsProto_856: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_856")

    private val ShortNumberMetadataProto_SN: AssetResource = AssetResource("ShortNumberMetadataProto_SN")

    private val ShortNumberMetadataProto_PA: AssetResource = AssetResource("ShortNumberMetadataProto_PA")

    private val PhoneNumberAlternateFormatsProto_36: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_36")

    private val ShortNumberMetadataProto_PH: AssetResource = AssetResource("ShortNumberMetadataProto_PH")

    private val PhoneNumberMetadataProto_ER: AssetResource = AssetResource("PhoneNumberMetadataProto_ER")

    private val PhoneNumberMetadataProto_CK: AssetResource = AssetResource("PhoneNumberMetadataProto_CK")

    private val ShortNumberMetadataProto_SG: AssetResource = AssetResource("ShortNumberMetadataProto_SG")

    private val ShortNumberMetadataProto_UY: AssetResource = AssetResource("ShortNumberMetadataProto_UY")

    private val PhoneNumberMetadataProto_CL: AssetResource = AssetResource("PhoneNumberMetadataProto_CL")

    private val PhoneNumberMetadataProto_IL: AssetResource = AssetResource("PhoneNumberMetadataProto_IL")

    private val PhoneNumberMetadataProto_EG: AssetResource = AssetResource("PhoneNumberMetadataProto_EG")

    private val ShortNumberMetadataProto_SR: AssetResource = AssetResource("ShortNumberMetadataProto_SR")

    private val PhoneNumberMetadataProto_FO: AssetResource = AssetResource("PhoneNumberMetadataProto_FO")

    private val PhoneNumberAlternateFormatsProto_54: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_54")

    private val ShortNumberMetadataProto_VC: AssetResource = AssetResource("ShortNumberMetadataProto_VC")

    /**
     * Suffixes are not only two letters; some, like this one, are three digits. The val name
     * copies the string exactly. Because no two strings here are equal, no two vals share a name.
     * A repeated name in this object would be a conflicting declaration and would not compile.
     * When adding an entry whose string already exists, the existing one should be kept rather
     * than duplicated.
     */
    private val PhoneNumberMetadataProto_979: AssetResource = AssetResource("PhoneNumberMetadataProto_979")

    private val PhoneNumberMetadataProto_CY: AssetResource = AssetResource("PhoneNumberMetadataProto_CY")

    private val PhoneNumberMetadataProto_LT: AssetResource = AssetResource("PhoneNumberMetadataProto_LT")

    private val PhoneNumberMetadataProto_JM: AssetResource = AssetResource("PhoneNumberMetadataProto_JM")

    private val ShortNumberMetadataProto_ZA: AssetResource = AssetResource("ShortNumberMetadataProto_ZA")

    private val PhoneNumberAlternateFormatsProto_62: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_62")

    private val ShortNumberMetadataProto_PS: AssetResource = AssetResource("ShortNumberMetadataProto_PS")

    private val PhoneNumberMetadataProto_CW: AssetResource = AssetResource("PhoneNumberMetadataProto_CW")

    private val PhoneNumberAlternateFormatsProto_91: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_91")

    private val PhoneNumberMetadataProto_LS: AssetResource = AssetResource("PhoneNumberMetadataProto_LS")

    private val ShortNumberMetadataProto_PT: AssetResource = AssetResource("ShortNumberMetadataProto_PT")

    private val PhoneNumberMetadataProto_IE: AssetResource = AssetResource("PhoneNumberMetadataProto_IE")

    private val PhoneNumberMetadataProto_BZ: AssetResource = AssetResource("PhoneNumberMetadataProto_BZ")

    private val ShortNumberMetadataProto_TO: AssetResource = AssetResource("ShortNumberMetadataProto_TO")

    private val PhoneNumberMetadataProto_KG: AssetResource = AssetResource("PhoneNumberMetadataProto_KG")

    private val PhoneNumberMetadataProto_AU: AssetResource = AssetResource("PhoneNumberMetadataProto_AU")

    private val PhoneNumberMetadataProto_GL: AssetResource = AssetResource("PhoneNumberMetadataProto_GL")

    private val PhoneNumberMetadataProto_MY: AssetResource = AssetResource("PhoneNumberMetadataProto_MY")

    private val ShortNumberMetadataProto_TH: AssetResource = AssetResource("ShortNumberMetadataProto_TH")

    private val PhoneNumberMetadataProto_AR: AssetResource = AssetResource("PhoneNumberMetadataProto_AR")

    private val PhoneNumberAlternateFormatsProto_675: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_675")

    private val PhoneNumberMetadataProto_GB: AssetResource = AssetResource("PhoneNumberMetadataProto_GB")

    private val PhoneNumberAlternateFormatsProto_49: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_49")

    private val PhoneNumberMetadataProto_KI: AssetResource = AssetResource("PhoneNumberMetadataProto_KI")

    private val PhoneNumberMetadataProto_MP: AssetResource = AssetResource("PhoneNumberMetadataProto_MP")

    private val PhoneNumberMetadataProto_DM: AssetResource = AssetResource("PhoneNumberMetadataProto_DM")

    private val PhoneNumberMetadataProto_BT: AssetResource = AssetResource("PhoneNumberMetadataProto_BT")

    private val PhoneNumberMetadataProto_GE: AssetResource = AssetResource("PhoneNumberMetadataProto_GE")

    private val PhoneNumberMetadataProto_BS: AssetResource = AssetResource("PhoneNumberMetadataProto_BS")

    private val PhoneNumberMetadataProto_DJ: AssetResource = AssetResource("PhoneNumberMetadataProto_DJ")

    private val PhoneNumberAlternateFormatsProto_7: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_7")

    private val PhoneNumberMetadataProto_MW: AssetResource = AssetResource("PhoneNumberMetadataProto_MW")

    private val PhoneNumberMetadataProto_KN: AssetResource = AssetResource("PhoneNumberMetadataProto_KN")

    private val PhoneNumberMetadataProto_GW: AssetResource = AssetResource("PhoneNumberMetadataProto_GW")

    private val ShortNumberMetadataProto_TT: AssetResource = AssetResource("ShortNumberMetadataProto_TT")

    private val PhoneNumberMetadataProto_BA: AssetResource = AssetResource("PhoneNumberMetadataProto_BA")

    private val PhoneNumberMetadataProto_ME: AssetResource = AssetResource("PhoneNumberMetadataProto_ME")

    private val PhoneNumberMetadataProto_HT: AssetResource = AssetResource("PhoneNumberMetadataProto_HT")

    private val PhoneNumberMetadataProto_AI: AssetResource = AssetResource("PhoneNumberMetadataProto_AI")

    private val PhoneNumberMetadataProto_GP: AssetResource = AssetResource("PhoneNumberMetadataProto_GP")

    private val PhoneNumberMetadataProto_BF: AssetResource = AssetResource("PhoneNumberMetadataProto_BF")

    private val PhoneNumberMetadataProto_MK: AssetResource = AssetResource("PhoneNumberMetadataProto_MK")

    private val PhoneNumberMetadataProto_KR: AssetResource = AssetResource("PhoneNumberMetadataProto_KR")

    private val PhoneNumberMetadataProto_BO: AssetResource = AssetResource("PhoneNumberMetadataProto_BO")

    private val ShortNumberMetadataProto_TZ: AssetResource = AssetResource("ShortNumberMetadataProto_TZ")

    private val PhoneNumberMetadataProto_GY: AssetResource = AssetResource("PhoneNumberMetadataProto_GY")

    private val PhoneNumberMetadataProto_BH: AssetResource = AssetResource("PhoneNumberMetadataProto_BH")

    private val PhoneNumberMetadataProto_ML: AssetResource = AssetResource("PhoneNumberMetadataProto_ML")

    private val PhoneNumberMetadataProto_AG: AssetResource = AssetResource("PhoneNumberMetadataProto_AG")

    private val PhoneNumberMetadataProto_NC: AssetResource = AssetResource("PhoneNumberMetadataProto_NC")

    private val PhoneNumberMetadataProto_GD: AssetResource = AssetResource("PhoneNumberMetadataProto_GD")

    private val PhoneNumberAlternateFormatsProto_84: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_84")

    private val PhoneNumberMetadataProto_MV: AssetResource = AssetResource("PhoneNumberMetadataProto_MV")

    private val PhoneNumberMetadataProto_BR: AssetResource = AssetResource("PhoneNumberMetadataProto_BR")

    private val PhoneNumberMetadataProto_DK: AssetResource = AssetResource("PhoneNumberMetadataProto_DK")

    private val ShortNumberMetadataProto_TG: AssetResource = AssetResource("ShortNumberMetadataProto_TG")

    private val PhoneNumberMetadataProto_AZ: AssetResource = AssetResource("PhoneNumberMetadataProto_AZ")

    private val ShortNumberMetadataProto_XK: AssetResource = AssetResource("ShortNumberMetadataProto_XK")

    private val PhoneNumberMetadataProto_KH: AssetResource = AssetResource("PhoneNumberMetadataProto_KH")

    private val PhoneNumberMetadataProto_MQ: AssetResource = AssetResource("PhoneNumberMetadataProto_MQ")

    private val PhoneNumberMetadataProto_DE: AssetResource = AssetResource("PhoneNumberMetadataProto_DE")

    private val PhoneNumberMetadataProto_MX: AssetResource = AssetResource("PhoneNumberMetadataProto_MX")

    private val PhoneNumberMetadataProto_AS: AssetResource = AssetResource("PhoneNumberMetadataProto_AS")

    private val ShortNumberMetadataProto_WF: AssetResource = AssetResource("ShortNumberMetadataProto_WF")

    private val PhoneNumberMetadataProto_HN: AssetResource = AssetResource("PhoneNumberMetadataProto_HN")

    private val ShortNumberMetadataProto_RW: AssetResource = AssetResource("ShortNumberMetadataProto_RW")

    private val ShortNumberMetadataProto_TN: AssetResource = AssetResource("ShortNumberMetadataProto_TN")

    private val PhoneNumberMetadataProto_NP: AssetResource = AssetResource("PhoneNumberMetadataProto_NP")

    private val PhoneNumberMetadataProto_AT: AssetResource = AssetResource("PhoneNumberMetadataProto_AT")

    private val PhoneNumberMetadataProto_GM: AssetResource = AssetResource("PhoneNumberMetadataProto_GM")

    private val PhoneNumberMetadataProto_MM: AssetResource = AssetResource("PhoneNumberMetadataProto_MM")

    private val ShortNumberMetadataProto_RE: AssetResource = AssetResource("ShortNumberMetadataProto_RE")

    private val PhoneNumberMetadataProto_BI: AssetResource = AssetResource("PhoneNumberMetadataProto_BI")

    private val PhoneNumberMetadataProto_AF: AssetResource = AssetResource("PhoneNumberMetadataProto_AF")

    private val ShortNumberMetadataProto_WS: AssetResource = AssetResource("ShortNumberMetadataProto_WS")

    private val PhoneNumberMetadataProto_BN: AssetResource = AssetResource("PhoneNumberMetadataProto_BN")

    private val PhoneNumberMetadataProto_NE: AssetResource = AssetResource("PhoneNumberMetadataProto_NE")

    private val PhoneNumberMetadataProto_GQ: AssetResource = AssetResource("PhoneNumberMetadataProto_GQ")

    private val PhoneNumberMetadataProto_NL: AssetResource = AssetResource("PhoneNumberMetadataProto_NL")

    private val PhoneNumberMetadataProto_HU: AssetResource = AssetResource("PhoneNumberMetadataProto_HU")

    private val PhoneNumberMetadataProto_BG: AssetResource = AssetResource("PhoneNumberMetadataProto_BG")

    private val ShortNumberMetadataProto_TR: AssetResource = AssetResource("ShortNumberMetadataProto_TR")

    private val PhoneNumberMetadataProto_KZ: AssetResource = AssetResource("PhoneNumberMetadataProto_KZ")

    private val PhoneNumberMetadataProto_MC: AssetResource = AssetResource("PhoneNumberMetadataProto_MC")

    private val PhoneNumberMetadataProto_HR: AssetResource = AssetResource("PhoneNumberMetadataProto_HR")

    private val PhoneNumberMetadataProto_AO: AssetResource = AssetResource("PhoneNumberMetadataProto_AO")

    private val PhoneNumberMetadataProto_MD: AssetResource = AssetResource("PhoneNumberMetadataProto_MD")

    private val ShortNumberMetadataProto_JP: AssetResource = AssetResource("ShortNumberMetadataProto_JP")

    private val ShortNumberMetadataProto_LI: AssetResource = AssetResource("ShortNumberMetadataProto_LI")

    private val PhoneNumberMetadataProto_SA: AssetResource = AssetResource("PhoneNumberMetadataProto_SA")

    private val ShortNumberMetadataProto_ET: AssetResource = AssetResource("ShortNumberMetadataProto_ET")

    private val ShortNumberMetadataProto_CM: AssetResource = AssetResource("ShortNumberMetadataProto_CM")

    private val ShortNumberMetadataProto_ES: AssetResource = AssetResource("ShortNumberMetadataProto_ES")

    /**
     * Another digit suffix under the PhoneNumberMetadataProto_ prefix. It is declared the same way
     * as the letter suffixes and needs no different handling.
     */
    private val PhoneNumberMetadataProto_888: AssetResource = AssetResource("PhoneNumberMetadataProto_888")

    private val PhoneNumberMetadataProto_YT: AssetResource = AssetResource("PhoneNumberMetadataProto_YT")

    private val ShortNumberMetadataProto_IQ: AssetResource = AssetResource("ShortNumberMetadataProto_IQ")

    private val ShortNumberMetadataProto_CC: AssetResource = AssetResource("ShortNumberMetadataProto_CC")

    private val PhoneNumberMetadataProto_SO: AssetResource = AssetResource("PhoneNumberMetadataProto_SO")

    private val PhoneNumberMetadataProto_881: AssetResource = AssetResource("PhoneNumberMetadataProto_881")

    private val ShortNumberMetadataProto_FR: AssetResource = AssetResource("ShortNumberMetadataProto_FR")

    private val PhoneNumberMetadataProto_PG: AssetResource = AssetResource("PhoneNumberMetadataProto_PG")

    private val PhoneNumberMetadataProto_SH: AssetResource = AssetResource("PhoneNumberMetadataProto_SH")

    private val ShortNumberMetadataProto_CD: AssetResource = AssetResource("ShortNumberMetadataProto_CD")

    private val ShortNumberMetadataProto_ID: AssetResource = AssetResource("ShortNumberMetadataProto_ID")

    private val ShortNumberMetadataProto_LR: AssetResource = AssetResource("ShortNumberMetadataProto_LR")

    private val ShortNumberMetadataProto_CV: AssetResource = AssetResource("ShortNumberMetadataProto_CV")

    private val PhoneNumberMetadataProto_SZ: AssetResource = AssetResource("PhoneNumberMetadataProto_SZ")

    private val PhoneNumberMetadataProto_PR: AssetResource = AssetResource("PhoneNumberMetadataProto_PR")

    private val ShortNumberMetadataProto_EH: AssetResource = AssetResource("ShortNumberMetadataProto_EH")

    private val ShortNumberMetadataProto_LU: AssetResource = AssetResource("ShortNumberMetadataProto_LU")

    private val PhoneNumberMetadataProto_ST: AssetResource = AssetResource("PhoneNumberMetadataProto_ST")

    private val ShortNumberMetadataProto_CX: AssetResource = AssetResource("ShortNumberMetadataProto_CX")

    private val ShortNumberMetadataProto_JE: AssetResource = AssetResource("ShortNumberMetadataProto_JE")

    private val PhoneNumberAlternateFormatsProto_505: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_505")

    private val PhoneNumberMetadataProto_SS: AssetResource = AssetResource("PhoneNumberMetadataProto_SS")

    private val ShortNumberMetadataProto_IM: AssetResource = AssetResource("ShortNumberMetadataProto_IM")

    private val PhoneNumberMetadataProto_VE: AssetResource = AssetResource("PhoneNumberMetadataProto_VE")

    private val ShortNumberMetadataProto_FI: AssetResource = AssetResource("ShortNumberMetadataProto_FI")

    private val PhoneNumberMetadataProto_PF: AssetResource = AssetResource("PhoneNumberMetadataProto_PF")

    private val PhoneNumberMetadataProto_SI: AssetResource = AssetResource("PhoneNumberMetadataProto_SI")

    private val ShortNumberMetadataProto_LA: AssetResource = AssetResource("ShortNumberMetadataProto_LA")

    private val PhoneNumberMetadataProto_PA: AssetResource = AssetResource("PhoneNumberMetadataProto_PA")

    private val PhoneNumberAlternateFormatsProto_595: AssetResource =
        AssetResource("PhoneNumberAlternateFormatsProto_595")

    private val PhoneNumberMetadataProto_SN: AssetResource = AssetResource("PhoneNumberMetadataProto_SN")

    private val ShortNumberMetadataProto_CK: AssetResource = AssetResource("ShortNumberMetadataProto_CK")

    private val ShortNumberMetadataProto_ER: AssetResource = AssetResource("ShortNumberMetadataProto_ER")

    private val PhoneNumberMetadataProto_SG: AssetResource = AssetResource("PhoneNumberMetadataProto_SG")

    private val PhoneNumberMetadataProto_PH: AssetResource = AssetResource("PhoneNumberMetadataProto_PH")

    private val PhoneNumberMetadataProto_UY: AssetResource = AssetResource("PhoneNumberMetadataProto_UY")

    /**
     * The last entry has no special role. New entries can go anywhere inside this object, since
     * neither order nor position is used.
     */
    private val ShortNumberMetadataProto_CL: AssetResource = AssetResource("ShortNumberMetadataProto_CL")
    }
}
