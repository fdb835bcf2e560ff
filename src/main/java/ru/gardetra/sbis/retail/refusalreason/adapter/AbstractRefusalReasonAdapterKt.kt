/*
 * Payload keys matched by string value in onBindViewHolder's partial bind, so each one must stay
 * distinct.
 */
@file:JvmName("AbstractRefusalReasonAdapterKt")

package ru.gardetra.sbis.retail.refusalreason.adapter

const val HIDE_EDIT_ITEM_PAYLOAD = "HIDE_EDIT_ITEM_PAYLOAD"

const val SET_EDIT_ITEM_EDITABLE_STATE_PAYLOAD = "SET_EDIT_ITEM_EDITABLE_STATE_PAYLOAD"

const val SET_EDIT_ITEM_ERROR_STATE_PAYLOAD = "SET_EDIT_ITEM_ERROR_STATE_PAYLOAD"

const val SHOW_EDIT_ITEM_PAYLOAD = "SHOW_EDIT_ITEM_PAYLOAD"
