package io.michaelrocks.libphonenumber

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Top-level holder for the resource containers. In this file it holds only the assets container.
 */
object MR {

    /**
     * Holds one AssetResource per asset and exposes the whole set through the ResourceContainer
     * contract. Since this is an object, each entry is built once, when the object is initialized,
     * and every caller shares the same instances. Adding an asset takes two edits: a declaration
     * here and an entry in values(). Without the second edit the new entry is never returned.
     */
    object assets : ResourceContainer<AssetResource> {
        /**
         * The string passed to AssetResource is the name the resource carries; the property name
         * matters only inside this file. In every declaration here the two are spelled
         * identically. Keeping them equal lets the values() list be read as a list of asset names.
         * Editing one without the other makes the list misleading.
         */
        private val ShortNumberMetadataProto_MA: AssetResource = AssetResource("ShortNumberMetadataProto_MA")
        private val ShortNumberMetadataProto_BE: AssetResource = AssetResource("ShortNumberMetadataProto_BE")
        /**
         * PhoneNumberMetadataProto_ names end either in two uppercase letters, as in
         * PhoneNumberMetadataProto_TW, or in three digits, as in PhoneNumberMetadataProto_808.
         * Code that parses the suffix must accept both forms.
         */
        private val PhoneNumberMetadataProto_TW: AssetResource = AssetResource("PhoneNumberMetadataProto_TW")
        private val ShortNumberMetadataProto_BB: AssetResource = AssetResource("ShortNumberMetadataProto_BB")
        private val ShortNumberMetadataProto_MF: AssetResource = AssetResource("ShortNumberMetadataProto_MF")
        private val ShortNumberMetadataProto_AM: AssetResource = AssetResource("ShortNumberMetadataProto_AM")
        private val ShortNumberMetadataProto_GT: AssetResource = AssetResource("ShortNumberMetadataProto_GT")
        private val PhoneNumberMetadataProto_QA: AssetResource = AssetResource("PhoneNumberMetadataProto_QA")
        private val ShortNumberMetadataProto_NI: AssetResource = AssetResource("ShortNumberMetadataProto_NI")
        private val ShortNumberMetadataProto_AD: AssetResource = AssetResource("ShortNumberMetadataProto_AD")
        private val ShortNumberMetadataProto_MO: AssetResource = AssetResource("ShortNumberMetadataProto_MO")
        private val ShortNumberMetadataProto_NG: AssetResource = AssetResource("ShortNumberMetadataProto_NG")
        private val ShortNumberMetadataProto_AC: AssetResource = AssetResource("ShortNumberMetadataProto_AC")
        private val ShortNumberMetadataProto_MH: AssetResource = AssetResource("ShortNumberMetadataProto_MH")
        private val ShortNumberMetadataProto_BL: AssetResource = AssetResource("ShortNumberMetadataProto_BL")
        private val ShortNumberMetadataProto_NU: AssetResource = AssetResource("ShortNumberMetadataProto_NU")
        private val ShortNumberMetadataProto_GH: AssetResource = AssetResource("ShortNumberMetadataProto_GH")
        private val ShortNumberMetadataProto_MZ: AssetResource = AssetResource("ShortNumberMetadataProto_MZ")
        private val PhoneNumberMetadataProto_TK: AssetResource = AssetResource("PhoneNumberMetadataProto_TK")
        private val ShortNumberMetadataProto_HK: AssetResource = AssetResource("ShortNumberMetadataProto_HK")
        private val ShortNumberMetadataProto_NR: AssetResource = AssetResource("ShortNumberMetadataProto_NR")
        private val ShortNumberMetadataProto_BY: AssetResource = AssetResource("ShortNumberMetadataProto_BY")
        private val PhoneNumberMetadataProto_TL: AssetResource = AssetResource("PhoneNumberMetadataProto_TL")
        private val PhoneNumberMetadataProto_RU: AssetResource = AssetResource("PhoneNumberMetadataProto_RU")
        private val ShortNumberMetadataProto_KM: AssetResource = AssetResource("ShortNumberMetadataProto_KM")
        private val ShortNumberMetadataProto_MT: AssetResource = AssetResource("ShortNumberMetadataProto_MT")
        private val ShortNumberMetadataProto_GF: AssetResource = AssetResource("ShortNumberMetadataProto_GF")
        /**
         * PhoneNumberAlternateFormatsProto_ names end only in digits, and the length varies from
         * one digit to three. Compare PhoneNumberAlternateFormatsProto_7, _58 and _373 in
         * values(). A parser that expects a fixed width would misread these.
         */
        private val PhoneNumberAlternateFormatsProto_373: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_373")
        private val ShortNumberMetadataProto_MS: AssetResource = AssetResource("ShortNumberMetadataProto_MS")
        /**
         * This is a digit-suffixed entry in the PhoneNumberMetadataProto_ family. Its suffix has
         * the same form as those in the PhoneNumberAlternateFormatsProto_ family, so the family
         * prefix, not the suffix, decides which kind of data an entry is.
         */
        private val PhoneNumberMetadataProto_808: AssetResource = AssetResource("PhoneNumberMetadataProto_808")
        private val ShortNumberMetadataProto_BW: AssetResource = AssetResource("ShortNumberMetadataProto_BW")
        private val PhoneNumberAlternateFormatsProto_380: AssetResource = AssetResource("PhoneNumberAlternateFormatsProto_380")
        private val ShortNumberMetadataProto_GA: AssetResource = AssetResource("ShortNumberMetadataProto_GA")
        private val ShortNumberMetadataProto_AX: AssetResource = AssetResource("ShortNumberMetadataProto_AX")
        private val ShortNumberMetadataProto_NF: AssetResource = AssetResource("ShortNumberMetadataProto_NF")
        private val ShortNumberMetadataProto_BM: AssetResource = AssetResource("ShortNumberMetadataProto_BM")
        private val ShortNumberMetadataProto_KP: AssetResource = AssetResource("ShortNumberMetadataProto_KP")
        private val ShortNumberMetadataProto_NA: AssetResource = AssetResource("ShortNumberMetadataProto_NA")
        private val ShortNumberMetadataProto_AE: AssetResource = AssetResource("ShortNumberMetadataProto_AE")
        private val ShortNumberMetadataProto_MN: AssetResource = AssetResource("ShortNumberMetadataProto_MN")

        /**
         * Every call builds a new list, because the body is an expression rather than a stored
         * property. Callers that iterate often may want to keep the result. The order is neither
         * sorted nor grouped by family, so look entries up by name, never by index or position.
         * Every property in this object is private and is read only here, so an entry left out of
         * this list cannot be reached from outside the object.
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
