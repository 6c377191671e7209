package io.michaelrocks.libphonenumber

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails

// The nested assets object holds the asset resource handles for the phone number and short number
// metadata files.
public object MR {
  /**
   * This object lists one asset handle per metadata file. Each handle is built from a bare file
   * name with no folder or extension, so the string must match the asset's file name exactly,
   * including case.
   */
  public object assets : ResourceContainer<AssetResource> {
    /**
     * ResourceContainer requires this override. It is built with no arguments, so it carries no
     * platform-specific data of its own.
     */
    override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

    /**
     * Names follow the pattern prefix_suffix. The prefix names the kind of metadata and the suffix
     * picks the entry, here a two-letter region code. The entries are in no sorted order, so find
     * an entry by its name, never by its position in the list.
     */
    public val ShortNumberMetadataProto_MA: AssetResource = AssetResource("ShortNumberMetadataProto_MA")

    public val ShortNumberMetadataProto_BE: AssetResource = AssetResource("ShortNumberMetadataProto_BE")

    /**
     * Only some regions have a PhoneNumberMetadataProto handle in this object. Code that builds a
     * name from a region code may find no matching property.
     */
    public val PhoneNumberMetadataProto_TW: AssetResource = AssetResource("PhoneNumberMetadataProto_TW")

    public val ShortNumberMetadataProto_BB: AssetResource = AssetResource("ShortNumberMetadataProto_BB")

    public val ShortNumberMetadataProto_MF: AssetResource = AssetResource("ShortNumberMetadataProto_MF")

    public val ShortNumberMetadataProto_AM: AssetResource = AssetResource("ShortNumberMetadataProto_AM")

    public val ShortNumberMetadataProto_GT: AssetResource = AssetResource("ShortNumberMetadataProto_GT")

    public val PhoneNumberMetadataProto_QA: AssetResource = AssetResource("PhoneNumberMetadataProto_QA")

    public val ShortNumberMetadataProto_NI: AssetResource = AssetResource("ShortNumberMetadataProto_NI")

    public val ShortNumberMetadataProto_AD: AssetResource = AssetResource("ShortNumberMetadataProto_AD")

    public val ShortNumberMetadataProto_MO: AssetResource = AssetResource("ShortNumberMetadataProto_MO")

    public val ShortNumberMetadataProto_NG: AssetResource = AssetResource("ShortNumberMetadataProto_NG")

    public val ShortNumberMetadataProto_AC: AssetResource = AssetResource("ShortNumberMetadataProto_AC")

    public val ShortNumberMetadataProto_MH: AssetResource = AssetResource("ShortNumberMetadataProto_MH")

    public val ShortNumberMetadataProto_BL: AssetResource = AssetResource("ShortNumberMetadataProto_BL")

    public val ShortNumberMetadataProto_NU: AssetResource = AssetResource("ShortNumberMetadataProto_NU")

    public val ShortNumberMetadataProto_GH: AssetResource = AssetResource("ShortNumberMetadataProto_GH")

    public val ShortNumberMetadataProto_MZ: AssetResource = AssetResource("ShortNumberMetadataProto_MZ")

    public val PhoneNumberMetadataProto_TK: AssetResource = AssetResource("PhoneNumberMetadataProto_TK")

    public val ShortNumberMetadataProto_HK: AssetResource = AssetResource("ShortNumberMetadataProto_HK")

    public val ShortNumberMetadataProto_NR: AssetResource = AssetResource("ShortNumberMetadataProto_NR")

    public val ShortNumberMetadataProto_BY: AssetResource = AssetResource("ShortNumberMetadataProto_BY")

    public val PhoneNumberMetadataProto_TL: AssetResource = AssetResource("PhoneNumberMetadataProto_TL")

    public val PhoneNumberMetadataProto_RU: AssetResource = AssetResource("PhoneNumberMetadataProto_RU")

    public val ShortNumberMetadataProto_KM: AssetResource = AssetResource("ShortNumberMetadataProto_KM")

    public val ShortNumberMetadataProto_MT: AssetResource = AssetResource("ShortNumberMetadataProto_MT")

    public val ShortNumberMetadataProto_GF: AssetResource = AssetResource("ShortNumberMetadataProto_GF")

    /**
     * PhoneNumberAlternateFormatsProto entries end in digits rather than letters. Code that splits
     * a name at the underscore must accept both suffix forms.
     */
    public val PhoneNumberAlternateFormatsProto_373: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_373")

    public val ShortNumberMetadataProto_MS: AssetResource = AssetResource("ShortNumberMetadataProto_MS")

    /**
     * A PhoneNumberMetadataProto name can also end in digits. The kind of suffix therefore cannot
     * be inferred from the prefix alone.
     */
    public val PhoneNumberMetadataProto_808: AssetResource = AssetResource("PhoneNumberMetadataProto_808")

    public val ShortNumberMetadataProto_BW: AssetResource = AssetResource("ShortNumberMetadataProto_BW")

    public val PhoneNumberAlternateFormatsProto_380: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_380")

    public val ShortNumberMetadataProto_GA: AssetResource = AssetResource("ShortNumberMetadataProto_GA")

    public val ShortNumberMetadataProto_AX: AssetResource = AssetResource("ShortNumberMetadataProto_AX")

    public val ShortNumberMetadataProto_NF: AssetResource = AssetResource("ShortNumberMetadataProto_NF")

    public val ShortNumberMetadataProto_BM: AssetResource = AssetResource("ShortNumberMetadataProto_BM")

    public val ShortNumberMetadataProto_KP: AssetResource = AssetResource("ShortNumberMetadataProto_KP")

    public val ShortNumberMetadataProto_NA: AssetResource = AssetResource("ShortNumberMetadataProto_NA")

    public val ShortNumberMetadataProto_AE: AssetResource = AssetResource("ShortNumberMetadataProto_AE")

    public val ShortNumberMetadataProto_EG: AssetResource = AssetResource("ShortNumberMetadataProto_EG")

    public val PhoneNumberMetadataProto_SR: AssetResource = AssetResource("PhoneNumberMetadataProto_SR")

    public val PhoneNumberAlternateFormatsProto_352: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_352")

    public val ShortNumberMetadataProto_IL: AssetResource = AssetResource("ShortNumberMetadataProto_IL")

    public val ShortNumberMetadataProto_CY: AssetResource = AssetResource("ShortNumberMetadataProto_CY")

    public val ShortNumberMetadataProto_FO: AssetResource = AssetResource("ShortNumberMetadataProto_FO")

    public val PhoneNumberMetadataProto_VC: AssetResource = AssetResource("PhoneNumberMetadataProto_VC")

    public val PhoneNumberMetadataProto_PS: AssetResource = AssetResource("PhoneNumberMetadataProto_PS")

    public val ShortNumberMetadataProto_JM: AssetResource = AssetResource("ShortNumberMetadataProto_JM")

    public val ShortNumberMetadataProto_LT: AssetResource = AssetResource("ShortNumberMetadataProto_LT")

    public val PhoneNumberMetadataProto_ZA: AssetResource = AssetResource("PhoneNumberMetadataProto_ZA")

    public val PhoneNumberMetadataProto_PT: AssetResource = AssetResource("PhoneNumberMetadataProto_PT")

    public val ShortNumberMetadataProto_IE: AssetResource = AssetResource("ShortNumberMetadataProto_IE")

    public val ShortNumberMetadataProto_CW: AssetResource = AssetResource("ShortNumberMetadataProto_CW")

    public val ShortNumberMetadataProto_LS: AssetResource = AssetResource("ShortNumberMetadataProto_LS")
  }

}
