/*
 * Declares an empty interface with no members, so implementers take on no obligations.
 */
package ru.gardetra.retail.cashboxescommon.shift

interface ShiftRegisterView {
}
