/*
 * Describes one bound bank card: masked and hashed holder details, bank code and name, limits,
 * flags and agreements. Every field has a default, so a missing field still builds the object.
 * Most flags are strings; card_level starts at -1 and the Long limits start at 0. is_selected is
 * the only var, so it can be changed after construction, and @Parcelize writes it along with the
 * rest.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * BankCard.kt
 *
 * @Description:银行卡信息
 */

@Parcelize
class BankCard(
    val status: String = "",
    val msg: String = "",
    val bind_card_id: String = "",
    val card_no: String = "",
    val card_no_mask: String = "",
    val card_type: String = "",
    val card_type_name: String = "",
    val front_bank_code: String = "",
    val true_name_mask: String = "",
    val certificate_num_mask: String = "",
    val certificate_type: String = "",
    val mobile_mask: String = "",
    val front_bank_code_name: String = "",
    val icon_url: String = "",
    val card_level: Int = -1,
    val perday_limit: Long = 0L,
    val perpay_limit: Long = 0L,
    val need_pwd: String = "",
    val need_send_sms: String = "",
    val need_repaire: String = "",
    val bind_time: Long = 0L,
    val mark: String = "",
    val certificate_num_hash: String = "",
    val mobile_hash: String = "",

    val user_agreement: List<UserAgreement> = emptyList(),

    val display_items_value: DisplayItem = DisplayItem(),
    var is_selected: Boolean = false
) : Parcelable {

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
