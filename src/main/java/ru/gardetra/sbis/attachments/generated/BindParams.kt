package ru.gardetra.sbis.attachments.generated

import java.util.UUID

/**
 * blObject and catalogId are required. cloudObjectId and the empty-file flag stay null unless the
 * four-argument constructor sets them.
 */
class BindParams {

  /**
   * название объекта
   */
  var blObject: String
  /**
   * идентификатор в таблице каталогов
   */
  var catalogId: UUID
  /**
   * идентификатор в таблице диск.обьекты
   */
  var cloudObjectId: UUID?
  /**
   * Можно пустое вложение.
   */
  var emptyFileAttachmentAvailable: Boolean?

  /**
   * @param blObject название объекта
   * @param catalogId идентификатор в таблице каталогов
   */
  constructor(blObject: String, catalogId: UUID) : this(blObject, catalogId, null, null) {
  }

  /**
   * @param blObject название объекта
   * @param catalogId идентификатор в таблице каталогов
   * @param cloudObjectId идентификатор в таблице диск.обьекты
   * @param emptyFileAttachmentAvailable Можно пустое вложение.
   */
  constructor(blObject: String, catalogId: UUID, cloudObjectId: UUID?,
      emptyFileAttachmentAvailable: Boolean?) {
    this.blObject = blObject
    this.catalogId = catalogId
    this.cloudObjectId = cloudObjectId
    this.emptyFileAttachmentAvailable = emptyFileAttachmentAvailable
  }

  /**
   * After the two-argument constructor this prints
   * "BindParams{blObject=X,catalogId=<uuid>,cloudObjectId=null,emptyFileAttachmentAvailable=null}".
   */
  override fun toString(): String {
    var __sbis_ret_val = "BindParams{" +
        "blObject=" + this.blObject
    __sbis_ret_val += ",catalogId=" + this.catalogId
    __sbis_ret_val += ",cloudObjectId=" + this.cloudObjectId
    __sbis_ret_val += ",emptyFileAttachmentAvailable=" + this.emptyFileAttachmentAvailable
    __sbis_ret_val += "}"
    return __sbis_ret_val
  }
}
