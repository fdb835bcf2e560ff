// Stand-in for the native core's binding of the refusal reason facade (the core and its database are not here).
package ru.gardetra.sbis.sale.mobile.generated

/**
 * Причины отмены чека и возврата в памяти процесса. В каждом виде одна причина по умолчанию,
 * её не удалить. Удаление скрывает причину, восстановление делает её снова видимой.
 */
class RefusalReasonFacade private constructor() {

    private val reasons = ArrayList<RefusalReasonModel>()
    private var lastId = 0

    init {
        create("Ошибка кассира", isReturn = false, isWriteOff = false, isDefault = true)
        create("Покупатель отказался от покупки", isReturn = false, isWriteOff = false)
        create("Возврат по требованию покупателя", isReturn = true, isWriteOff = false, isDefault = true)
        create("Брак", isReturn = true, isWriteOff = true)
    }

    @Synchronized
    fun list(filter: RefusalReasonFilter): RefusalReasonListResult =
        RefusalReasonListResult(ArrayList(reasons.filter { reason ->
            (filter.getByReturn() == null || filter.getByReturn() == reason.isReturn) &&
                (filter.getByVisible() == VisibilityType.ALL || reason.isVisible)
        }))

    @Synchronized
    fun create(name: String, isReturn: Boolean, isWriteOff: Boolean): RefusalReasonModel =
        create(name, isReturn, isWriteOff, isDefault = false)

    /** Меняет название и признак списания; отдаёт сохранённую причину. */
    @Synchronized
    fun update(id: Int, name: String, isWriteOff: Boolean): RefusalReasonModel =
        replace(id) { it.copy(name = name, isWriteOff = isWriteOff) }

    /** Скрывает причину. */
    @Synchronized
    fun delete(id: Int): RefusalReasonModel {
        if (find(id).isDefault) throw SaleMobileException(0, errorUserMessage = "Причину по умолчанию удалить нельзя")
        return replace(id) { it.copy(isVisible = false) }
    }

    @Synchronized
    fun restore(id: Int): RefusalReasonModel = replace(id) { it.copy(isVisible = true) }

    private fun create(name: String, isReturn: Boolean, isWriteOff: Boolean, isDefault: Boolean): RefusalReasonModel =
        RefusalReasonModel(++lastId, name, isReturn, isVisible = true, isWriteOff = isWriteOff, isDefault = isDefault)
            .also { reasons.add(it) }

    private fun find(id: Int): RefusalReasonModel =
        reasons.firstOrNull { it.id == id } ?: throw SaleMobileException(0, errorUserMessage = "Причина отказа не найдена")

    private fun replace(id: Int, change: (RefusalReasonModel) -> RefusalReasonModel): RefusalReasonModel {
        val index = reasons.indexOf(find(id))
        return change(reasons[index]).also { reasons[index] = it }
    }

    companion object {
        private val instance by lazy { RefusalReasonFacade() }

        @JvmStatic
        fun instance(): RefusalReasonFacade = instance
    }
}
