/*
 * Registers a plugin that exposes three providers: printer cards and KKM cards, both built through
 * one shared PrestoDevicesCardInteractor, and a factory for sale nomenclature observable
 * collections. Each card provider can start from a device type and till number, creating the
 * device and then loading its card by the returned UUID. It can also start from a known device
 * UUID, loading that card directly. Either way the card is returned wrapped.
 */
package ru.gardetra.retail.presto_feature

import java.util.UUID

import ru.gardetra.retail.presto_feature.domain.PrestoDevicesCardInteractor
import ru.gardetra.retail.presto_feature.domain.PrestoSaleNomenclatureObservableCollectionImpl
import ru.gardetra.retail.presto_feature.model.PrestoPrinterCard
import ru.gardetra.retail.presto_feature.wrapper.KkmCardWrapper
import ru.gardetra.sbis.crud.devices.settings.contract.ProductionAreaCard
import ru.gardetra.sbis.crud.devices.settings.contract.kkm.KKMCardProvider
import ru.gardetra.sbis.crud.devices.settings.contract.printer.PrestoPrinterCardProvider
import ru.gardetra.sbis.crud.devices.settings.contract.printer.PrinterCardBase
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail_decl.presto.PrestoSaleNomenclatureObservableCollection
import ru.gardetra.sbis.retail_decl.presto.PrestoSaleNomenclatureObservableCollectionProvider

object PrestoFeaturePlugin : BasePlugin<Unit>() {

    /**
     * Created on the first call into either card provider and then shared by both; Kotlin's
     * default lazy is synchronized, so concurrent first calls still build one instance.
     */
    private val prestoDevicesCardInteractor by lazy { PrestoDevicesCardInteractor() }

    private val prestoPrinterCardProvider = object : PrestoPrinterCardProvider {

        // Two synchronous steps in order: the device must exist before its printer card can be
        // fetched, and the fetched card is then wrapped in PrestoPrinterCard.
        override fun createPrinterCardFromDeviceType(deviceType: UUID, tillNumber: Long): PrinterCardBase {
            val uuid = prestoDevicesCardInteractor.createDeviceSync(deviceType, tillNumber)
            val card = prestoDevicesCardInteractor.getPrinterCardSync(uuid)
            return PrestoPrinterCard(printerCard = card)
        }

        override fun createPrinterCardFromDeviceUUID(deviceUUID: UUID): PrinterCardBase {
            val card = prestoDevicesCardInteractor.getPrinterCardSync(deviceUUID)
            return PrestoPrinterCard(printerCard = card)
        }
    }

    private val prestoKKmCardProvider = object : KKMCardProvider {
        // Same create-then-fetch order as the printer path, but the new UUID is kept alongside the
        // KKM card in KkmCardWrapper.
        override fun createDeviceCardSyncFromDeviceType(deviceType: UUID, tillNumber: Long): ProductionAreaCard {
            val uuid = prestoDevicesCardInteractor.createDeviceSync(deviceType, tillNumber)
            val card = prestoDevicesCardInteractor.getKKMCardSync(uuid)
            return KkmCardWrapper(uuid, card)
        }

        override fun createDeviceCardSyncFromDeviceUUID(deviceUUID: UUID): ProductionAreaCard {
            val card = prestoDevicesCardInteractor.getKKMCardSync(deviceUUID)
            return KkmCardWrapper(deviceUUID, card)
        }
    }

    private val prestoSaleNomenclatureObservableCollectionProvider = object : PrestoSaleNomenclatureObservableCollectionProvider {
        override fun createPrestoSaleNomenclatureObservableCollection(): PrestoSaleNomenclatureObservableCollection {
            return PrestoSaleNomenclatureObservableCollectionImpl.create()
        }
    }

    override val dependency: Dependency = Dependency.Builder().build()


    override val customizationOptions: Unit = Unit

    /**
     * Each wrapper's lambda returns the same provider object, so every lookup of a feature class
     * gets the one instance held by this singleton.
     */
    override val api: Set<FeatureWrapper<out Feature>> =
        setOf(
            FeatureWrapper(PrestoPrinterCardProvider::class.java) { prestoPrinterCardProvider },
            FeatureWrapper(KKMCardProvider::class.java) { prestoKKmCardProvider },
            FeatureWrapper(PrestoSaleNomenclatureObservableCollectionProvider::class.java) {prestoSaleNomenclatureObservableCollectionProvider}
        )

    /**
     * Nothing runs here; the interactor is built lazily when a provider is first used.
     */
    override fun initialize() {
    }
}
