package ru.gardetra.sbis.retail_decl.cashboxes

/** Результат проверки кода маркировки; его разбирает тот, кто его выдал. */
interface MarkingCodeValidationInfo
