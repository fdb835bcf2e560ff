package ru.gardetra.sbis.salesimple.ui.blocks.pricelist

import ru.gardetra.sbis.declaration.salesimple.model.ModelWithState

/**
 * Состояние для загрузки прайс-листа.
 *
 * @property state текущее состояние.
 *
 * @see ModelWithState
 */
internal class PriceBlockItemsLoadingEvent(val state: ModelWithState<PriceBlockItems>)
