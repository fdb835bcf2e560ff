// Stand-in for the native core's attachments record FileInfo (the core is not here; no caller reads it).
package ru.gardetra.sbis.attachments.generated

class FileInfo
