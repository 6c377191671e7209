package io.michaelrocks.libphonenumber

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * MR cannot be instantiated, since its only constructor is private. It serves only as a namespace,
 * so callers reach the asset handles through the nested type as MR.assets, never through an MR
 * instance.
 */
public class MR private constructor() {
  // Asset resource handles, each exposed through a read-only property.
  public class assets : ResourceContainer<AssetResource> {
    /**
     * Each getter has no backing field and reads the matching companion entry. Every instance of
     * assets therefore returns the same AssetResource object for a given name, so extra instances
     * add no handles and identity comparison works across them. A new entry needs both a getter
     * here and a companion value, because a getter that names a missing companion member does not
     * compile.
     */
    public val PhoneNumberMetadataProto_OM: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_OM

    public val PhoneNumberMetadataProto_IT: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_IT

    public val ShortNumberMetadataProto_PL: AssetResource
      public get() = Companion.ShortNumberMetadataProto_PL

    public val ShortNumberMetadataProto_VU: AssetResource
      public get() = Companion.ShortNumberMetadataProto_VU

    public val ShortNumberMetadataProto_UZ: AssetResource
      public get() = Companion.ShortNumberMetadataProto_UZ

    public val ShortNumberMetadataProto_SC: AssetResource
      public get() = Companion.ShortNumberMetadataProto_SC

    /**
     * Three name families share this container: PhoneNumberMetadataProto_,
     * ShortNumberMetadataProto_ and PhoneNumberAlternateFormatsProto_. Every alternate-formats
     * suffix shown is numeric. The other two families use letter suffixes, and
     * PhoneNumberMetadataProto_ also takes some numeric ones.
     */
    public val PhoneNumberAlternateFormatsProto_255: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_255

    public val PhoneNumberMetadataProto_CO: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_CO

    public val PhoneNumberMetadataProto_LK: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_LK

    public val ShortNumberMetadataProto_PK: AssetResource
      public get() = Companion.ShortNumberMetadataProto_PK

    public val PhoneNumberMetadataProto_CH: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_CH

    public val ShortNumberMetadataProto_SD: AssetResource
      public get() = Companion.ShortNumberMetadataProto_SD

    public val PhoneNumberMetadataProto_MA: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MA

    public val PhoneNumberMetadataProto_BE: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_BE

    public val PhoneNumberMetadataProto_GT: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_GT

    public val PhoneNumberMetadataProto_AM: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_AM

    public val ShortNumberMetadataProto_QA: AssetResource
      public get() = Companion.ShortNumberMetadataProto_QA

    public val PhoneNumberMetadataProto_NI: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_NI

    public val ShortNumberMetadataProto_TW: AssetResource
      public get() = Companion.ShortNumberMetadataProto_TW

    public val PhoneNumberMetadataProto_BB: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_BB

    public val PhoneNumberMetadataProto_MF: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MF

    public val PhoneNumberMetadataProto_MO: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MO

    public val PhoneNumberMetadataProto_AD: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_AD

    public val PhoneNumberMetadataProto_MH: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MH

    public val PhoneNumberMetadataProto_BL: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_BL

    public val PhoneNumberMetadataProto_NG: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_NG

    public val PhoneNumberMetadataProto_AC: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_AC

    public val PhoneNumberMetadataProto_MZ: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MZ

    public val PhoneNumberMetadataProto_NU: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_NU

    public val PhoneNumberMetadataProto_GH: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_GH

    /**
     * Entries are neither grouped by family nor sorted, and alternate-formats names sit between
     * metadata names. Find an entry by its full name, not by its position in the list.
     */
    public val PhoneNumberAlternateFormatsProto_43: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_43

    public val PhoneNumberAlternateFormatsProto_676: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_676

    public val PhoneNumberMetadataProto_BY: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_BY

    public val ShortNumberMetadataProto_RU: AssetResource
      public get() = Companion.ShortNumberMetadataProto_RU

    public val ShortNumberMetadataProto_TL: AssetResource
      public get() = Companion.ShortNumberMetadataProto_TL

    public val PhoneNumberAlternateFormatsProto_44: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_44

    public val PhoneNumberMetadataProto_NR: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_NR

    public val PhoneNumberMetadataProto_HK: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_HK

    public val PhoneNumberMetadataProto_GF: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_GF

    public val PhoneNumberMetadataProto_MT: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MT

    public val PhoneNumberMetadataProto_KM: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_KM

    public val PhoneNumberMetadataProto_AX: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_AX

    public val PhoneNumberMetadataProto_GA: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_GA

    public val PhoneNumberMetadataProto_MS: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MS

    public val PhoneNumberAlternateFormatsProto_81: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_81

    public val PhoneNumberMetadataProto_BW: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_BW

    public val PhoneNumberMetadataProto_BM: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_BM

    public val PhoneNumberMetadataProto_KP: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_KP

    public val PhoneNumberMetadataProto_NF: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_NF

    public val PhoneNumberMetadataProto_KW: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_KW

    public val PhoneNumberMetadataProto_MN: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MN

    public val PhoneNumberMetadataProto_BJ: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_BJ

    public val PhoneNumberMetadataProto_NA: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_NA

    public val PhoneNumberMetadataProto_AE: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_AE

    public val PhoneNumberAlternateFormatsProto_27: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_27

    public val PhoneNumberMetadataProto_GU: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_GU

    public val PhoneNumberMetadataProto_AL: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_AL

    public val PhoneNumberMetadataProto_MG: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MG

    public val ShortNumberMetadataProto_TV: AssetResource
      public get() = Companion.ShortNumberMetadataProto_TV

    public val ShortNumberMetadataProto_RO: AssetResource
      public get() = Companion.ShortNumberMetadataProto_RO

    public val PhoneNumberMetadataProto_DZ: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_DZ

    public val PhoneNumberMetadataProto_GR: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_GR

    public val PhoneNumberMetadataProto_NO: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_NO

    public val PhoneNumberMetadataProto_BD: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_BD

    public val PhoneNumberMetadataProto_KY: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_KY

    public val ShortNumberMetadataProto_TC: AssetResource
      public get() = Companion.ShortNumberMetadataProto_TC

    public val PhoneNumberMetadataProto_DO: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_DO

    public val PhoneNumberMetadataProto_MR: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MR

    public val PhoneNumberMetadataProto_NZ: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_NZ

    public val PhoneNumberAlternateFormatsProto_679: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_679

    public val PhoneNumberMetadataProto_GG: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_GG

    public val PhoneNumberMetadataProto_MU: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_MU

    public val PhoneNumberMetadataProto_BQ: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_BQ

    public val ShortNumberMetadataProto_TD: AssetResource
      public get() = Companion.ShortNumberMetadataProto_TD

    public val PhoneNumberMetadataProto_KE: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_KE

    public val ShortNumberMetadataProto_TM: AssetResource
      public get() = Companion.ShortNumberMetadataProto_TM

    public val PhoneNumberMetadataProto_AW: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_AW

    public val PhoneNumberMetadataProto_GN: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_GN

    public val ShortNumberMetadataProto_TJ: AssetResource
      public get() = Companion.ShortNumberMetadataProto_TJ

    public val ShortNumberMetadataProto_RS: AssetResource
      public get() = Companion.ShortNumberMetadataProto_RS

    public val PhoneNumberMetadataProto_GI: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_GI

    public val PhoneNumberMetadataProto_UG: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_UG

    public val ShortNumberMetadataProto_CR: AssetResource
      public get() = Companion.ShortNumberMetadataProto_CR

    public val ShortNumberMetadataProto_JO: AssetResource
      public get() = Companion.ShortNumberMetadataProto_JO

    public val ShortNumberMetadataProto_LV: AssetResource
      public get() = Companion.ShortNumberMetadataProto_LV

    public val PhoneNumberAlternateFormatsProto_359: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_359

    public val ShortNumberMetadataProto_CU: AssetResource
      public get() = Companion.ShortNumberMetadataProto_CU

    public val PhoneNumberMetadataProto_SY: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_SY

    public val PhoneNumberAlternateFormatsProto_506: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_506

    public val PhoneNumberMetadataProto_ZM: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_ZM

    public val PhoneNumberAlternateFormatsProto_350: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_350

    public val ShortNumberMetadataProto_EE: AssetResource
      public get() = Companion.ShortNumberMetadataProto_EE

    public val ShortNumberMetadataProto_IN: AssetResource
      public get() = Companion.ShortNumberMetadataProto_IN

    public val ShortNumberMetadataProto_FJ: AssetResource
      public get() = Companion.ShortNumberMetadataProto_FJ

    public val PhoneNumberAlternateFormatsProto_995: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_995

    public val ShortNumberMetadataProto_FM: AssetResource
      public get() = Companion.ShortNumberMetadataProto_FM

    public val PhoneNumberMetadataProto_VA: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_VA

    public val PhoneNumberMetadataProto_YE: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_YE

    public val ShortNumberMetadataProto_CI: AssetResource
      public get() = Companion.ShortNumberMetadataProto_CI

    public val PhoneNumberMetadataProto_SE: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_SE

    /**
     * This metadata entry ends in digits rather than letters, as 870, 882 and 883 below also do.
     * Any code that builds a property or asset name from a suffix has to accept both forms within
     * one family.
     */
    public val PhoneNumberMetadataProto_878: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_878

    public val PhoneNumberMetadataProto_SB: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_SB

    public val ShortNumberMetadataProto_CN: AssetResource
      public get() = Companion.ShortNumberMetadataProto_CN

    public val PhoneNumberMetadataProto_PM: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_PM

    public val ShortNumberMetadataProto_LC: AssetResource
      public get() = Companion.ShortNumberMetadataProto_LC

    public val PhoneNumberMetadataProto_SK: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_SK

    public val ShortNumberMetadataProto_CG: AssetResource
      public get() = Companion.ShortNumberMetadataProto_CG

    public val ShortNumberMetadataProto_IR: AssetResource
      public get() = Companion.ShortNumberMetadataProto_IR

    public val PhoneNumberMetadataProto_SL: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_SL

    public val PhoneNumberMetadataProto_882: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_882

    public val PhoneNumberMetadataProto_SV: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_SV

    public val ShortNumberMetadataProto_CZ: AssetResource
      public get() = Companion.ShortNumberMetadataProto_CZ

    public val ShortNumberMetadataProto_EC: AssetResource
      public get() = Companion.ShortNumberMetadataProto_EC

    public val PhoneNumberMetadataProto_PY: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_PY

    public val PhoneNumberAlternateFormatsProto_351: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_351

    public val ShortNumberMetadataProto_LY: AssetResource
      public get() = Companion.ShortNumberMetadataProto_LY

    public val PhoneNumberMetadataProto_VG: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_VG

    public val ShortNumberMetadataProto_FK: AssetResource
      public get() = Companion.ShortNumberMetadataProto_FK

    public val PhoneNumberMetadataProto_PW: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_PW

    public val PhoneNumberMetadataProto_VN: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_VN

    public val PhoneNumberMetadataProto_UA: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_UA

    public val PhoneNumberMetadataProto_SX: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_SX

    public val PhoneNumberAlternateFormatsProto_358: AssetResource
      public get() = Companion.PhoneNumberAlternateFormatsProto_358

    public val PhoneNumberMetadataProto_VI: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_VI

    public val ShortNumberMetadataProto_IS: AssetResource
      public get() = Companion.ShortNumberMetadataProto_IS

    public val ShortNumberMetadataProto_CA: AssetResource
      public get() = Companion.ShortNumberMetadataProto_CA

    public val PhoneNumberMetadataProto_SM: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_SM

    public val PhoneNumberMetadataProto_883: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_883

    public val PhoneNumberMetadataProto_PE: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_PE

    public val ShortNumberMetadataProto_IT: AssetResource
      public get() = Companion.ShortNumberMetadataProto_IT

    /**
     * The suffix OM also appears in PhoneNumberMetadataProto_OM at the top, and the same holds for
     * IT, UZ and SC. Only the family prefix separates these pairs, so it must stay in both the
     * property name and the asset string.
     */
    public val ShortNumberMetadataProto_OM: AssetResource
      public get() = Companion.ShortNumberMetadataProto_OM

    public val PhoneNumberMetadataProto_US: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_US

    public val PhoneNumberMetadataProto_SJ: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_SJ

    public val ShortNumberMetadataProto_CF: AssetResource
      public get() = Companion.ShortNumberMetadataProto_CF

    public val ShortNumberMetadataProto_LB: AssetResource
      public get() = Companion.ShortNumberMetadataProto_LB

    public val PhoneNumberMetadataProto_ZW: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_ZW

    public val PhoneNumberMetadataProto_870: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_870

    public val PhoneNumberMetadataProto_SC: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_SC

    public val PhoneNumberMetadataProto_UZ: AssetResource
      public get() = Companion.PhoneNumberMetadataProto_UZ

    /**
     * The companion is private to assets, so its internal members are reachable only from inside
     * assets, and internal opens nothing further. All outside access goes through the public
     * getters above, which keeps handle creation in this one place.
     */
    private companion object {
      /**
       * Each handle is built once, when the companion is initialized, and is then shared by every
       * getter and instance. The string argument is the only data the AssetResource receives, so
       * it alone identifies the asset, and the property name is just the accessor. In every entry
       * shown the string matches the property name exactly, prefix and suffix case included.
       * Renaming only the property leaves the asset unchanged, while editing only the string
       * changes which asset the handle names. Each initializer uses just its own literal, so
       * reordering entries changes no value.
       */
      internal val PhoneNumberMetadataProto_OM: AssetResource =
          AssetResource("PhoneNumberMetadataProto_OM")

      internal val PhoneNumberMetadataProto_IT: AssetResource =
          AssetResource("PhoneNumberMetadataProto_IT")

      internal val ShortNumberMetadataProto_PL: AssetResource =
          AssetResource("ShortNumberMetadataProto_PL")

      internal val ShortNumberMetadataProto_VU: AssetResource =
          AssetResource("ShortNumberMetadataProto_VU")

      internal val ShortNumberMetadataProto_UZ: AssetResource =
          AssetResource("ShortNumberMetadataProto_UZ")

      internal val ShortNumberMetadataProto_SC: AssetResource =
          AssetResource("ShortNumberMetadataProto_SC")

      internal val PhoneNumberAlternateFormatsProto_255: AssetResource =
          AssetResource("PhoneNumberAlternateFormatsProto_255")

      internal val PhoneNumberMetadataProto_CO: AssetResource =
          AssetResource("PhoneNumberMetadataProto_CO")

      internal val PhoneNumberMetadataProto_LK: AssetResource =
          AssetResource("PhoneNumberMetadataProto_LK")

      internal val ShortNumberMetadataProto_PK: AssetResource =
          AssetResource("ShortNumberMetadataProto_PK")

      internal val PhoneNumberMetadataProto_CH: AssetResource =
          AssetResource("PhoneNumberMetadataProto_CH")

      internal val ShortNumberMetadataProto_SD: AssetResource =
          AssetResource("ShortNumberMetadataProto_SD")

      internal val PhoneNumberMetadataProto_MA: AssetResource =
          AssetResource("PhoneNumberMetadataProto_MA")

      internal val PhoneNumberMetadataProto_BE: AssetResource =
          AssetResource("PhoneNumberMetadataProto_BE")

      internal val PhoneNumberMetadataProto_GT: AssetResource =
          AssetResource("PhoneNumberMetadataProto_GT")

      internal val PhoneNumberMetadataProto_AM: AssetResource =
          AssetResource("PhoneNumberMetadataProto_AM")

      internal val ShortNumberMetadataProto_QA: AssetResource =
          AssetResource("ShortNumberMetadataProto_QA")

      internal val PhoneNumberMetadataProto_NI: AssetResource =
          AssetResource("PhoneNumberMetadataProto_NI")

      internal val ShortNumberMetadataProto_TW: AssetResource =
          AssetResource("ShortNumberMetadataProto_TW")

      internal val PhoneNumberMetadataProto_BB: AssetResource =
          AssetResource("PhoneNumberMetadataProto_BB")

      internal val PhoneNumberMetadataProto_MF: AssetResource =
          AssetResource("PhoneNumberMetadataProto_MF")

      internal val PhoneNumberMetadataProto_MO: AssetResource =
          AssetResource("PhoneNumberMetadataProto_MO")

      internal val PhoneNumberMetadataProto_AD: AssetResource =
          AssetResource("PhoneNumberMetadataProto_AD")

      internal val PhoneNumberMetadataProto_MH: AssetResource =
          AssetResource("PhoneNumberMetadataProto_MH")

      internal val PhoneNumberMetadataProto_BL: AssetResource =
          AssetResource("PhoneNumberMetadataProto_BL")

      internal val PhoneNumberMetadataProto_NG: AssetResource =
          AssetResource("PhoneNumberMetadataProto_NG")

      internal val PhoneNumberMetadataProto_AC: AssetResource =
          AssetResource("PhoneNumberMetadataProto_AC")

      internal val PhoneNumberMetadataProto_MZ: AssetResource =
          AssetResource("PhoneNumberMetadataProto_MZ")

      internal val PhoneNumberMetadataProto_NU: AssetResource =
          AssetResource("PhoneNumberMetadataProto_NU")

      internal val PhoneNumberMetadataProto_GH: AssetResource =
          AssetResource("PhoneNumberMetadataProto_GH")

      internal val PhoneNumberAlternateFormatsProto_43: AssetResource =
          AssetResource("PhoneNumberAlternateFormatsProto_43")

      internal val PhoneNumberAlternateFormatsProto_676: AssetResource =
          AssetResource("PhoneNumberAlternateFormatsProto_676")

      internal val PhoneNumberMetadataProto_BY: AssetResource =
          AssetResource("PhoneNumberMetadataProto_BY")

      internal val ShortNumberMetadataProto_RU: AssetResource =
          AssetResource("ShortNumberMetadataProto_RU")

      internal val ShortNumberMetadataProto_TL: AssetResource =
          AssetResource("ShortNumberMetadataProto_TL")

      internal val PhoneNumberAlternateFormatsProto_44: AssetResource =
          AssetResource("PhoneNumberAlternateFormatsProto_44")

      internal val PhoneNumberMetadataProto_NR: AssetResource =
          AssetResource("PhoneNumberMetadataProto_NR")

      internal val PhoneNumberMetadataProto_HK: AssetResource =
          AssetResource("PhoneNumberMetadataProto_HK")
    }
  }
}
