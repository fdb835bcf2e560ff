package ru.gardetra.retail.cashboxescommon.events.navigator.contract

/** Событие для экранов. */
interface Event
