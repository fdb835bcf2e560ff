// Stand-in for the native core's binding of an attachments list result (the core is not here).
package ru.gardetra.sbis.attachments.generated

class ListResultOfFileInfoMapOfStringString(
    var result: ArrayList<FileInfo>
)
