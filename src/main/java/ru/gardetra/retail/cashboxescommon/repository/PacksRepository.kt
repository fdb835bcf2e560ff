package ru.gardetra.retail.cashboxescommon.repository

import javax.inject.Inject

/** Упаковки номенклатуры. */
class PacksRepository @Inject constructor()
