package ru.gardetra.sbis.business.common.utils

import java.util.UUID

/** Идентификатор не нулевой (00000000-0000-0000-0000-000000000000). */
fun UUID.isNotNil(): Boolean = leastSignificantBits != 0L || mostSignificantBits != 0L
