/*
 * Mutable holder of preview parameters in which only fileId is required; it overrides toString but
 * not equals, so two instances compare by identity.
 */
package ru.gardetra.sbis.attachments.generated

/** Данные для предпросмотра. */
class PreviewInfo(
        /** идентификатор файла */
        var fileId: String,
        var blObject: String?,
        var fileHash: String?,
        var versionId: String?,
        var previewWidth: Int?,
        var encrypted: Boolean,
        var isAdaptiveMobileForm: Boolean
) {
    /**
     * Sets every nullable field to null and both flags to false.
     */
    constructor() : this("", null, null, null, null, false, false)
    override fun toString(): String {
        return "PreviewInfo{fileId=$fileId,blObject=$blObject,fileHash=$fileHash,versionId=$versionId,previewWidth=$previewWidth,encrypted=$encrypted,isAdaptiveMobileForm=$isAdaptiveMobileForm}"
    }
}
