// Stand-in for the native core's attachments record AccessSubject (the core is not here; no caller reads it).
package ru.gardetra.sbis.attachments.generated

class AccessSubject
