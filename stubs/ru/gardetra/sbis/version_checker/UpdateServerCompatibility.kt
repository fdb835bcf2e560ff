// Stand-in for the update server's verdict on the installed version: there is no update server
// here, so no verdict of critical incompatibility ever arrives.
package ru.gardetra.sbis.version_checker

import ru.gardetra.sbis.version_checker_decl.CriticalIncompatibilityProvider

class UpdateServerCompatibility : CriticalIncompatibilityProvider {

    override fun isApplicationCriticalIncompatibility(): Boolean = false
}
