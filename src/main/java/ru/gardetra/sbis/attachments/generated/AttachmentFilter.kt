package ru.gardetra.sbis.attachments.generated

import java.util.UUID

/**
 * Every field is public and mutable. The no-argument constructor gives empty lists, a default
 * Navigation and null for everything else.
 */
class AttachmentFilter {

  /**
   * id in PLR ModuleClient
   */
  var ids: ArrayList<Long>
  /**
   * guid in PLR ModuleClient
   */
  var uuids: ArrayList<UUID>
  /**
   * исключить вложения по их гуидам
   */
  var notUuids: ArrayList<UUID>
  /**
   * реквизит ИдентификаторДСВ в PLR ModuleClient
   */
  var catalogIds: ArrayList<UUID>
  /**
   * список id объектов для фильтрации
   */
  var diskObjects: ArrayList<String>
  var objectName: String?
  /**
   * идентификатор объекта в облаке, например {АйДи файла, НазваниеВладельца, ИндексРедкции}
   */
  var cloudObjectId: String?
  /**
   * выборка из нескольких id облачных вложений
   */
  var cloudIds: ArrayList<String>
  /**
   * folder is a UUID while cloudFolder is a String; either may be null independently.
   */
  var folder: UUID?
  var cloudFolder: String?
  /**
   * Шаблон для фильтрации по названию
   */
  var title: String?
  /**
   * Вкладка "Корзина"
   */
  var isDeleted: Boolean?
  /**
   * строим дерево и берём все данные полностью, по умолчанию false
   */
  var all: Boolean?
  /**
   * получаем все которые неподписаны, прикрепляются, у которых ошибки подписи
   */
  var forSync: Boolean?
  /**
   * "все каталоги" - без папок, "все рассылки" - без папок, "все подписки" - без группировок
   */
  var withoutFolders: Boolean?
  /**
   * Для приоритетного окружения
   */
  var isNecessary: Boolean?
  /**
   * Является ли загружаемым файлом
   */
  var isUploading: Boolean?
  /**
   * Является ли прикрепляемым файлом
   */
  var isAttaching: Boolean?
  /**
   * Является ли служебным файлом
   */
  var isService: Boolean?
  /**
   * status attachment in PLR ModuleClient
   */
  var syncState: Short?
  var treeKind: String?
  var addEmployeeAttachments: Boolean?
  /**
   * номер текущей страницы, размер страницы, сортировки
   */
  var nav: Navigation
  /**
   * isHidden is a plain Boolean?, separate from hiddenState, and both may be set at once.
   */
  var isHidden: Boolean?
  var additionalParameters: ArrayList<AdditionalParameter>
  /**
   * hidden/showed files that attached to object
   */
  var hiddenState: HiddenState?
  /**
   * спецсортировка ПФ
   */
  var orderByPrintForm: Boolean?
  /**
   * Выборка с учетом GUID в RPC DbManager
   */
  var guids: ArrayList<UUID>
  /**
   * признак необязательности вложения. Если не заполнено или null - фильтр не работает, если нет - выбираютсят
   обязательные файлы, есть - все что были выбраны.
   */
  var noRequired: Boolean?

  /**
   * @param ids id in PLR ModuleClient
   * @param uuids guid in PLR ModuleClient
   * @param notUuids исключить вложения по их гуидам
   * @param catalogIds реквизит ИдентификаторДСВ в PLR ModuleClient
   * @param diskObjects список id объектов для фильтрации
   * @param cloudIds выборка из нескольких id облачных вложений
   * @param nav номер текущей страницы, размер страницы, сортировки
   * @param guids Выборка с учетом GUID в RPC DbManager
   */
  constructor(ids: ArrayList<Long>, uuids: ArrayList<UUID>, notUuids: ArrayList<UUID>,
      catalogIds: ArrayList<UUID>, diskObjects: ArrayList<String>, objectName: String?,
      cloudObjectId: String?, cloudIds: ArrayList<String>, folder: UUID?, cloudFolder: String?,
      title: String?, isDeleted: Boolean?, all: Boolean?, forSync: Boolean?,
      withoutFolders: Boolean?, isNecessary: Boolean?, isUploading: Boolean?,
      isAttaching: Boolean?, isService: Boolean?, syncState: Short?, treeKind: String?,
      addEmployeeAttachments: Boolean?, nav: Navigation, isHidden: Boolean?,
      additionalParameters: ArrayList<AdditionalParameter>, hiddenState: HiddenState?,
      orderByPrintForm: Boolean?, guids: ArrayList<UUID>, noRequired: Boolean?) {
    // Lists are stored by reference, not copied, so a caller that later mutates a list it passed
    // in also changes this filter.
    this.ids = ids
    this.uuids = uuids
    this.notUuids = notUuids
    this.catalogIds = catalogIds
    this.diskObjects = diskObjects
    this.objectName = objectName
    this.cloudObjectId = cloudObjectId
    this.cloudIds = cloudIds
    this.folder = folder
    this.cloudFolder = cloudFolder
    this.title = title
    this.isDeleted = isDeleted
    this.all = all
    this.forSync = forSync
    this.withoutFolders = withoutFolders
    this.isNecessary = isNecessary
    this.isUploading = isUploading
    this.isAttaching = isAttaching
    this.isService = isService
    this.syncState = syncState
    this.treeKind = treeKind
    this.addEmployeeAttachments = addEmployeeAttachments
    this.nav = nav
    this.isHidden = isHidden
    this.additionalParameters = additionalParameters
    this.hiddenState = hiddenState
    this.orderByPrintForm = orderByPrintForm
    this.guids = guids
    this.noRequired = noRequired
  }

  /**
   * Arguments are positional across all 29 parameters: the 8 list fields get fresh empty lists,
   * nav gets Navigation(), and the other 20 get null. A new field needs its default added here in
   * the matching slot.
   */
  constructor() : this(ArrayList(), ArrayList(), ArrayList(), ArrayList(),
      ArrayList(), null, null, ArrayList(), null, null, null, null, null, null, null,
      null, null, null, null, null, null, null, Navigation(), null, ArrayList(),
      null, null, ArrayList(), null) {
  }

  /**
   * Fields print in declaration order as name=value, joined by commas. Null prints as "null" and
   * lists use their own toString, so a default filter starts
   * "AttachmentFilter{ids=[],uuids=[],notUuids=[]".
   */
  override fun toString(): String {
    var __sbis_ret_val = "AttachmentFilter{" +
        "ids=" + this.ids
    __sbis_ret_val += ",uuids=" + this.uuids
    __sbis_ret_val += ",notUuids=" + this.notUuids
    __sbis_ret_val += ",catalogIds=" + this.catalogIds
    __sbis_ret_val += ",diskObjects=" + this.diskObjects
    __sbis_ret_val += ",objectName=" + this.objectName
    __sbis_ret_val += ",cloudObjectId=" + this.cloudObjectId
    __sbis_ret_val += ",cloudIds=" + this.cloudIds
    __sbis_ret_val += ",folder=" + this.folder
    __sbis_ret_val += ",cloudFolder=" + this.cloudFolder
    __sbis_ret_val += ",title=" + this.title
    __sbis_ret_val += ",isDeleted=" + this.isDeleted
    __sbis_ret_val += ",all=" + this.all
    __sbis_ret_val += ",forSync=" + this.forSync
    __sbis_ret_val += ",withoutFolders=" + this.withoutFolders
    __sbis_ret_val += ",isNecessary=" + this.isNecessary
    __sbis_ret_val += ",isUploading=" + this.isUploading
    __sbis_ret_val += ",isAttaching=" + this.isAttaching
    __sbis_ret_val += ",isService=" + this.isService
    __sbis_ret_val += ",syncState=" + this.syncState
    __sbis_ret_val += ",treeKind=" + this.treeKind
    __sbis_ret_val += ",addEmployeeAttachments=" + this.addEmployeeAttachments
    __sbis_ret_val += ",nav=" + this.nav
    __sbis_ret_val += ",isHidden=" + this.isHidden
    __sbis_ret_val += ",additionalParameters=" + this.additionalParameters
    __sbis_ret_val += ",hiddenState=" + this.hiddenState
    __sbis_ret_val += ",orderByPrintForm=" + this.orderByPrintForm
    __sbis_ret_val += ",guids=" + this.guids
    __sbis_ret_val += ",noRequired=" + this.noRequired
    __sbis_ret_val += "}"
    return __sbis_ret_val
  }
}
