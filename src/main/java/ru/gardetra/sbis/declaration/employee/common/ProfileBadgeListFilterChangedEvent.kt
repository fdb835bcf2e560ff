/*
 * Pairs a profile UUID with the badge filter newly chosen for it.
 */
package ru.gardetra.sbis.declaration.employee.common

import java.util.UUID

data class ProfileBadgeListFilterChangedEvent(
    var profileUuid: UUID,
    var filter: ProfileBadgeListFilter
)
