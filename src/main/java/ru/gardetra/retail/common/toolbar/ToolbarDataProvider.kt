/*
 * Contract for a section that supplies the ToolbarData its toolbar displays.
 */
package ru.gardetra.retail.common.toolbar

interface ToolbarDataProvider {
    fun providerToolbarData(): ToolbarData
}
