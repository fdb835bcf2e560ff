// Stand-in for the native core's binding of a CRUD error (the core is not here).
package ru.gardetra.sbis.service.generated

/**
 * Ошибка удаления сущности.
 */
open class EntityDeletingException : CrudException {

    constructor(errorCode: Int,
                errorMessage: String,
                errorUserMessage: String) : super(errorCode, errorMessage, errorUserMessage)

    override fun toString(): String {
        return super.toString() + " " + "EntityDeletingException{" + "}"
    }
}
