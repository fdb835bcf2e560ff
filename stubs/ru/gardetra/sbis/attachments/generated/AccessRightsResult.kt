// Stand-in for the native core's attachments record AccessRightsResult (the core is not here; no caller reads it).
package ru.gardetra.sbis.attachments.generated

class AccessRightsResult
