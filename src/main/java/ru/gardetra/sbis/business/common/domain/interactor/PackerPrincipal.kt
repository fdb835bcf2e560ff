package ru.gardetra.sbis.business.common.domain.interactor

/** Получатель общего результата packer'а, различаемый по классу своего фильтра. */
interface PackerPrincipal<FILTER> {

    val filterClass: Class<FILTER>
}
