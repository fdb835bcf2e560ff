/*
 * The two external system kinds, MOTP and CRPT, in the local model.
 */
package ru.gardetra.retail.cashboxescommon.model

enum class OfdExternalSystemType {
    MOTP,
    CRPT
}
