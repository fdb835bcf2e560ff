// Stand-in for the native core's pricing binding: a page of a list request.
package ru.gardetra.sbis.pricing.generated

data class Navigation(val page: Long, val pageSize: Long) {
    constructor(page: Int, pageSize: Int) : this(page.toLong(), pageSize.toLong())
}
